package fr.evdevio.streamingtagkotlin.taggers.builders

import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.taggers.StreamingTagger
import java.util.AbstractMap
import java.util.EnumMap

/**
 * Builder abstract class used to configure a StreamingTagger's mandatory and optional parameters.
 * Contains the builder abstract pattern build() method.
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class StreamingTaggerBuilder(
    /**
     * All builders instances are linked to the same mobile data provider instance.
     */
    internal val environmentDataProvider: EnvironmentDataProvider,
    implementation: Implementation,
    streamingType: StreamingType
) {
    /**
     * Declared as a read-only List, so callers cannot add to it; nothing in this class adds to it
     * either.
     */
    val multiLevels: List<String> = ArrayList()

    /**
     * This default never survives construction, because init below overwrites it with the
     * constructor argument. The private setter means only the constructor fixes the
     * implementation.
     */
    internal var implementation: Implementation = Implementation.MANUAL
        private set

    /**
     * Config Parameters common to every streaming types builders
     */
    internal var serial: String? = null
        /**
         * Stays null if withSerial is never called; build() performs no check here.
         */
        private set

    internal var consentType: ConsentType? = null
        private set

    internal var streamName: String? = null
        private set

    internal var fallbackCollectURL: String? = null
        private set

    internal var authUrl: String? = null
        private set

    /**
     * Holds one value per HitParamType key, so a repeated with... call replaces the earlier value.
     * EnumMap iterates in the enum's declaration order and rejects null keys.
     */
    internal val customerValues: AbstractMap<HitParamType, String> = EnumMap(HitParamType::class.java)

    /**
     * Unlike the other fields, this has no private setter, so subclasses can change it after
     * construction, as LiveStreamingTaggerBuilder does with LIVE_TIMESHIFTING.
     */
    internal var streamingType: StreamingType

    /**
     * Runs after the property initializers above, so the constructor arguments win over the
     * declared defaults.
     */
    init {
        this.implementation = implementation
        this.streamingType = streamingType
    }

    /**
     * Defines the serial of the constructed Tagger.
     * @param serial Dynamic media serial String
     */
    open fun withSerial(serial: String): StreamingTaggerBuilder {
        this.serial = serial
        return this
    }

    /**
     * Defines the eventual consent type of the constructed Tagger.
     *
     * @param consentType consent type as described in [ConsentType].
     */
    open fun withConsentType(consentType: ConsentType): StreamingTaggerBuilder {
        this.consentType = consentType
        return this
    }

    /**
     * Defines stream name of the constructed Tagger.
     *
     * @param streamName customer defined stream name.
     */
    open fun withStreamName(streamName: String): StreamingTaggerBuilder {
        this.streamName = streamName
        return this
    }

    /**
     * Defines if the constructed Tagger is for casted content or not.
     *
     * @param cast define if the tagger is for casted content or not.
     */
    open fun withCast(cast: Boolean): StreamingTaggerBuilder {
        // The flag is held only when true. Passing false removes any earlier "1" rather than
        // storing "0", so the map has no IS_CASTING entry.
        if (cast) {
            customerValues[HitParamType.IS_CASTING] = "1"
        } else {
            customerValues.remove(HitParamType.IS_CASTING)
        }
        return this
    }

    /**
     * Defines stream category of the constructed Tagger.
     *
     * @param streamCategory customer defined stream category.
     */
    open fun withStreamCategory(streamCategory: String): StreamingTaggerBuilder {
        // The string is stored as given, with no check for empty or blank values.
        customerValues[HitParamType.STREAM_CATEGORY] = streamCategory
        return this
    }

    /**
     * Defines media provider of the constructed Tagger.
     *
     * @param mediaProvider customer defined media provider.
     */
    open fun withMediaProvider(mediaProvider: String): StreamingTaggerBuilder {
        customerValues[HitParamType.MEDIA_PROVIDER] = mediaProvider
        return this
    }

    /**
     * Defines level1 of the constructed Tagger.
     *
     * @param level1 customer defined level 1.
     */
    open fun withLevel1(level1: String): StreamingTaggerBuilder {
        customerValues[HitParamType.LEVEL1] = level1
        return this
    }

    /**
     * Defines level2 of the constructed Tagger.
     *
     * @param level2 customer defined level 2.
     */
    open fun withLevel2(level2: String): StreamingTaggerBuilder {
        customerValues[HitParamType.LEVEL2] = level2
        return this
    }

    /**
     * Defines level 3 of the constructed Tagger.
     *
     * @param level3 customer defined level 3.
     */
    open fun withLevel3(level3: String): StreamingTaggerBuilder {
        customerValues[HitParamType.LEVEL3] = level3
        return this
    }

    /**
     * Defines level 4 of the constructed Tagger.
     *
     * @param level4 customer defined level 4.
     */
    open fun withLevel4(level4: String): StreamingTaggerBuilder {
        customerValues[HitParamType.LEVEL4] = level4
        return this
    }

    /**
     * Defines level 5 of the constructed Tagger.
     *
     * @param level5 customer defined level 5.
     */
    open fun withLevel5(level5: String): StreamingTaggerBuilder {
        customerValues[HitParamType.LEVEL5] = level5
        return this
    }

    /**
     * Defines media content id of the constructed Tagger.
     *
     * @param mediaContentId customer defined media content id.
     */
    open fun withMediaContentId(mediaContentId: String): StreamingTaggerBuilder {
        customerValues[HitParamType.MEDIA_CONTENT_ID] = mediaContentId
        return this
    }

    /**
     * Defines mediaDiffMode for the constructed Tagger.
     *
     * @param mediaDiffMode customer defined media diff mode.
     */
    open fun withMediaDiffMode(mediaDiffMode: String): StreamingTaggerBuilder {
        customerValues[HitParamType.MEDIA_DIFF_MODE] = mediaDiffMode
        return this
    }

    /**
     * Defines mediaChannel for the constructed Tagger.
     *
     * @param mediaChannel customer defined media channel.
     */
    open fun withMediaChannel(mediaChannel: String): StreamingTaggerBuilder {
        customerValues[HitParamType.MEDIA_CHANNEL] = mediaChannel
        return this
    }

    /**
     * Defines netMeasurement for the constructed Tagger.
     *
     * @param netMeasurement customer defined net measurement code.
     */
    open fun withNetMeasurement(netMeasurement: String): StreamingTaggerBuilder {
        customerValues[HitParamType.NET_MEASUREMENT] = netMeasurement
        return this
    }

    /**
     * Builder method to construct specified StreamingTagger.
     *
     * @return StreamingTagger instance that matches all the customers
     * specifications.
     */
    abstract fun build(): StreamingTagger
}
