/*
 * Builds the tagging pipeline from a builder. It validates the configuration, copies the builder's
 * values into a UserInfoProviderImpl, and adds live-timeshifting or replay callbacks depending on
 * the builder subtype. It then creates an AuthImpl, a SessionManager from these, and finally a
 * Behavior. After construction, the fluent setters only change the userInfoProvider, either
 * entries of its customerValues map or its multiLevels list, and each setter returns the same
 * instance. getBehavior is the internal access point to the built behavior.
 */
package fr.evdevio.streamingtagkotlin.taggers

import fr.evdevio.streamingtagkotlin.auth.AuthImpl
import fr.evdevio.streamingtagkotlin.behaviors.Behavior
import fr.evdevio.streamingtagkotlin.behaviors.BehaviorBuilder
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.exception.TaggerDisabledException
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import fr.evdevio.streamingtagkotlin.providers.environment.EnvironmentDataProvider
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProviderImpl
import fr.evdevio.streamingtagkotlin.session.SessionManager
import fr.evdevio.streamingtagkotlin.taggers.builders.StreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.builders.manual.LiveStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.builders.manual.ReplayStreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.configuration.validator.TagConfigurationValidator

abstract class StreamingTaggerImpl(streamingTaggerBuilder: StreamingTaggerBuilder) :
    StreamingTagger {
    private var behavior: Behavior? = null

    private val environmentDataProvider: EnvironmentDataProvider

    internal val userInfoProvider : UserInfoProvider

    private val streamingType: StreamingType

    private val sessionManager: SessionManager

    init {
        this.environmentDataProvider = streamingTaggerBuilder.environmentDataProvider

        // Validation runs before the non-null assertions below. If any of streamingType, serial,
        // consentType or streamName is still null, the constructor throws a NullPointerException.
        TagConfigurationValidator.validate(streamingTaggerBuilder)

        this.streamingType = streamingTaggerBuilder.streamingType!!

        this.userInfoProvider = UserInfoProviderImpl(
            streamingTaggerBuilder.streamingType!!,
            streamingTaggerBuilder.serial!!,
            streamingTaggerBuilder.consentType!!,
            streamingTaggerBuilder.implementation,
            streamingTaggerBuilder.streamName!!
        )
        // The setters later change customerValues and replace multiLevels on this provider.
        userInfoProvider.customerValues = streamingTaggerBuilder.customerValues
        userInfoProvider.fallbackCollectUrl = streamingTaggerBuilder.fallbackCollectURL
        userInfoProvider.multiLevels = streamingTaggerBuilder.multiLevels

        // A live builder sets the offset callback only for LIVE_TIMESHIFTING. A replay builder
        // always sets the position callback and the length, where a null length becomes 0. Any
        // other builder subtype sets neither.
        if (streamingTaggerBuilder is LiveStreamingTaggerBuilder) {
            if (this.streamingType == StreamingType.LIVE_TIMESHIFTING) {
                userInfoProvider.offsetCallback =
                    streamingTaggerBuilder.offsetCallback
            }
        } else if (streamingTaggerBuilder is ReplayStreamingTaggerBuilder) {
            userInfoProvider.positionCallback =
                streamingTaggerBuilder.positionCallback
            userInfoProvider.streamLength =
                streamingTaggerBuilder.streamLength ?: 0
        }

        val authGtmManager: AuthImpl
        // A null, empty or whitespace-only authUrl selects the no-argument AuthImpl. Otherwise the
        // URL is stored on the provider and passed to AuthImpl.
        if (!streamingTaggerBuilder.authUrl.isNullOrBlank()) {
            userInfoProvider.authUrl = streamingTaggerBuilder.authUrl
            authGtmManager = AuthImpl(userInfoProvider.authUrl!!)
        } else {
            authGtmManager = AuthImpl()
        }
        // The order is required: the session manager needs the fully configured provider and the
        // auth manager, and the behavior is built from the session manager.
        this.sessionManager = SessionManager(
            authGtmManager,
            streamingTaggerBuilder.environmentDataProvider,
            userInfoProvider
        )
        this.behavior = BehaviorBuilder(
        ).build(
            sessionManager,
            userInfoProvider
        )
    }

    override fun setCast(cast: Boolean): StreamingTaggerImpl {
        // True stores "1" under IS_CASTING. False removes the key rather than storing another
        // value, so the parameter disappears from customerValues.
        if (cast) this.userInfoProvider.customerValues[HitParamType.IS_CASTING] = "1" else this.userInfoProvider.customerValues.remove(
            HitParamType.IS_CASTING
        )
        return this
    }

    /**
     * Each of these setters overwrites any earlier value stored under the same HitParamType key.
     */
    override fun setMediaDiffMode(mediaDiffMode: String): StreamingTaggerImpl {
        this.userInfoProvider.customerValues[HitParamType.MEDIA_DIFF_MODE] = mediaDiffMode
        return this
    }

    override fun setMediaContentId(mediaContentId: String): StreamingTaggerImpl {
        this.userInfoProvider.customerValues[HitParamType.MEDIA_CONTENT_ID] = mediaContentId
        return this
    }

    override fun setMediaChannel(mediaChannel: String): StreamingTaggerImpl {
        this.userInfoProvider.customerValues[HitParamType.MEDIA_CHANNEL] = mediaChannel
        return this
    }

    override fun setNetMeasurement(netMeasurement: String): StreamingTaggerImpl {
        this.userInfoProvider.customerValues[HitParamType.NET_MEASUREMENT] = netMeasurement
        return this
    }

    override fun setMultiLevel11(multiLevel11: String): StreamingTaggerImpl {
        this.userInfoProvider.customerValues[HitParamType.MULTI_LEVEL11] = multiLevel11
        return this
    }

    override fun setMultiLevels(multiLevels: List<*>): StreamingTaggerImpl {
        // Replaces the whole list and converts each element with toString, turning null into an
        // empty string, e.g. [1, null, "x"] becomes ["1", "", "x"].
        this.userInfoProvider.multiLevels = multiLevels.map { it?.toString() ?: "" }
        return this
    }

    /**
     * Throws TaggerDisabledException when behavior is null instead of returning a nullable value.
     */
    internal fun getBehavior(): Behavior {
        if (behavior == null) throw TaggerDisabledException()
        return behavior!!
    }

    companion object {
    }
}
