package fr.evdevio.streamingtagkotlin.taggers.manual

import fr.evdevio.streamingtagkotlin.taggers.builders.manual.LiveStreamingTaggerBuilder

/**
 * Manual tagger of a live stream (plain or timeshifting).
 */
class LiveStreamingTagger(liveStreamingTaggerBuilder: LiveStreamingTaggerBuilder) :
    ManualStreamingTagger(liveStreamingTaggerBuilder)
