/*
 * Fluent setters for a streaming tagger's casting flag, media metadata and multi-level values,
 * each returning a tagger so calls can be chained.
 */
package fr.evdevio.streamingtagkotlin.taggers

interface StreamingTagger  {
    fun setCast(cast: Boolean): StreamingTagger?
    fun setMediaDiffMode(mediaDiffMode: String): StreamingTagger
    fun setMediaContentId(mediaContentId: String): StreamingTagger
    fun setMediaChannel(mediaChannel: String): StreamingTagger
    fun setNetMeasurement(netMeasurement: String): StreamingTagger
    fun setMultiLevel11(multiLevel11: String): StreamingTagger
    fun setMultiLevels(multiLevels: List<*>): StreamingTaggerImpl
}
