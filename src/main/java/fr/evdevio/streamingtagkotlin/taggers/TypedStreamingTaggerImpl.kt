/*
 * Narrows the return type of every fluent setter to TypedStreamingTaggerImpl, so chained calls on
 * a subclass keep this type instead of falling back to StreamingTaggerImpl or the interface. Each
 * override delegates to the parent setter, which changes the shared userInfoProvider, then returns
 * the same instance through self(). Adding a setter to the parent needs a matching override here
 * to keep the narrowed chain.
 */
package fr.evdevio.streamingtagkotlin.taggers

import fr.evdevio.streamingtagkotlin.taggers.builders.StreamingTaggerBuilder

abstract class TypedStreamingTaggerImpl(streamingTaggerBuilder: StreamingTaggerBuilder) :
    StreamingTaggerImpl(streamingTaggerBuilder) {
    public override fun setCast(cast: Boolean): TypedStreamingTaggerImpl {
        super.setCast(cast)
        return self()
    }

    public override fun setMediaDiffMode(mediaDiffMode: String): TypedStreamingTaggerImpl {
        super.setMediaDiffMode(mediaDiffMode)
        return self()
    }

    public override fun setMediaContentId(mediaContentId: String) : TypedStreamingTaggerImpl{
        super.setMediaContentId(mediaContentId)
        return self()
    }

    public override fun setMediaChannel(mediaChannel: String): TypedStreamingTaggerImpl {
        super.setMediaChannel(mediaChannel)
        return self()
    }

    public override fun setNetMeasurement(netMeasurement: String): TypedStreamingTaggerImpl {
        super.setNetMeasurement(netMeasurement)
        return self()
    }

    public override fun setMultiLevel11(multiLevel11: String): TypedStreamingTaggerImpl {
        super.setMultiLevel11(multiLevel11)
        return self()
    }

    public override fun setMultiLevels(multiLevels: List<*>): TypedStreamingTaggerImpl {
        super.setMultiLevels(multiLevels)
        return self()
    }

    /**
     * Returns this unchanged, and every override above ends with it.
     */
    private fun self(): TypedStreamingTaggerImpl {
        return this
    }
}
