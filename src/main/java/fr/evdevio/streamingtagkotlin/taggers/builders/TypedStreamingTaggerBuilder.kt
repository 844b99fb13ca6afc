/*
 * Narrows every shared setter of StreamingTaggerBuilder so it returns the concrete builder type T.
 * A chain can then go on to subclass-only methods, as in withSerial(s).withTimeshiftingEnabled(cb)
 * on LiveStreamingTaggerBuilder. Each override delegates to the superclass setter, which stores
 * the value in a field or in customerValues, and then returns self().
 */
package fr.evdevio.streamingtagkotlin.taggers.builders

import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider

/**
 * [StreamingTaggerBuilder] implementation that add the chaining capacity when setting
 * parameters and storing it into objects attributes.
 *
 * @param T concrete builder type returned by the chained calls.
 */
abstract class TypedStreamingTaggerBuilder<T : TypedStreamingTaggerBuilder<T>>(
    environmentDataProvider: EnvironmentDataProvider,
    implementation: Implementation,
    streamingType: StreamingType
) : StreamingTaggerBuilder(environmentDataProvider, implementation, streamingType) {
    /**
     * The return type can be narrowed to T because T is bounded by this class and so is itself a
     * StreamingTaggerBuilder; the value is still stored by the superclass.
     */
    override fun withSerial(serial: String): T {
        super.withSerial(serial)
        return self()
    }

    override fun withConsentType(consentType: ConsentType): T {
        super.withConsentType(consentType)
        return self()
    }

    override fun withStreamName(streamName: String): T {
        super.withStreamName(streamName)
        return self()
    }

    /**
     * Passing false removes IS_CASTING from customerValues instead of storing a "0", so a later
     * false undoes an earlier true.
     */
    override fun withCast(cast: Boolean): T {
        super.withCast(cast)
        return self()
    }

    override fun withStreamCategory(streamCategory: String): T {
        super.withStreamCategory(streamCategory)
        return self()
    }

    override fun withMediaProvider(mediaProvider: String): T {
        super.withMediaProvider(mediaProvider)
        return self()
    }

    override fun withLevel1(level1: String): T {
        super.withLevel1(level1)
        return self()
    }

    override fun withLevel2(level2: String): T {
        super.withLevel2(level2)
        return self()
    }

    override fun withLevel3(level3: String): T {
        super.withLevel3(level3)
        return self()
    }

    override fun withLevel4(level4: String): T {
        super.withLevel4(level4)
        return self()
    }

    override fun withLevel5(level5: String): T {
        super.withLevel5(level5)
        return self()
    }

    override fun withMediaContentId(mediaContentId: String): T {
        super.withMediaContentId(mediaContentId)
        return self()
    }

    override fun withMediaDiffMode(mediaDiffMode: String): T {
        super.withMediaDiffMode(mediaDiffMode)
        return self()
    }

    override fun withMediaChannel(mediaChannel: String): T {
        super.withMediaChannel(mediaChannel)
        return self()
    }

    override fun withNetMeasurement(netMeasurement: String): T {
        super.withNetMeasurement(netMeasurement)
        return self()
    }

    /**
     * The cast holds only when a subclass names itself as T, as LiveStreamingTaggerBuilder does.
     * Otherwise a ClassCastException appears where the caller uses the returned value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun self(): T {
        return this as T
    }
}
