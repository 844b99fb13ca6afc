package fr.evdevio.streamingtagkotlin.taggers.manual

import fr.evdevio.streamingtagkotlin.taggers.builders.manual.ReplayStreamingTaggerBuilder

/**
 * Manual tagger of a replay stream.
 */
class ReplayStreamingTagger(replayStreamingTaggerBuilder: ReplayStreamingTaggerBuilder) :
    ManualStreamingTagger(replayStreamingTaggerBuilder)
