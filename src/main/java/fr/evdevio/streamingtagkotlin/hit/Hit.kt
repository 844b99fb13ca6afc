/*
 * Builds the tracking request URL for one streaming event. The secondary constructor takes the
 * stream fields from a user info provider. buildUrl then writes the event and session values into
 * sessionInfos and merges them with customer and environment values for each parameter type. It
 * filters the result by consent and appends it as sorted query parameters after the collect URI
 * and serial. The Uri and map fields use custom serializers so a hit can be serialized.
 */
package fr.evdevio.streamingtagkotlin.hit

import android.net.Uri

import fr.evdevio.streamingtagkotlin.auth.response.AuthResponse
import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.TransmissionType
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.technical.serializers.AbstractMapSerializer
import fr.evdevio.streamingtagkotlin.technical.serializers.UriSerializer

import java.util.AbstractMap
import java.util.EnumMap
import java.util.HashMap

import kotlin.random.Random

import kotlinx.serialization.Serializable

@Serializable
class Hit private constructor(
    private val previousPosition: Int,
    val streamingEvent: StreamingEvent,
    @Serializable(with = UriSerializer::class) private val collectUri: Uri,
    val serial: String,
    private val streamName: String,
    private val streamLength: Int,
    @Serializable(with = AbstractMapSerializer::class) private val customerValues: AbstractMap<HitParamType, String>,
    private val multiLevels: List<String>,
    @Serializable(with = AbstractMapSerializer::class) private val environmentInfos: AbstractMap<HitParamType, String>,
    @Serializable(with = AbstractMapSerializer::class) private val sessionInfos: AbstractMap<HitParamType, String>,
    private val consentType: ConsentType,
    val rank: Int,
    var authResponse: AuthResponse,
    private val transmissionType: TransmissionType = TransmissionType.STANDARD
    ) {
    /**
     * Neither field is set here; buildUrl reads creationTS to derive the TIMESTAMP parameter.
     */
    var disconnectedId: Int? = null
    var creationTS: Long? = null

    companion object {
        /**
         * Every parameter type is visited once in buildUrl, in ascending code order.
         */
        private val SORTED_HIT_PARAM_TYPES = HitParamType.values().sortedBy(HitParamType::code)
    }

    /**
     * sessionInfos starts as an empty EnumMap and is filled only by buildUrl.
     */
    constructor(
        userInfoProvider: UserInfoProvider,
        environmentInfos: AbstractMap<HitParamType, String>,
        streamingEvent: StreamingEvent,
        collectUri: Uri,
        rank: Int,
        previousPosition: Int,
        authResponse: AuthResponse,
        transmissionType: TransmissionType
    ) : this(
        previousPosition,
        streamingEvent,
        collectUri,
        userInfoProvider.serial,
        userInfoProvider.streamName,
        userInfoProvider.streamLength,
        userInfoProvider.customerValues,
        userInfoProvider.multiLevels,
        environmentInfos,
        EnumMap(HitParamType::class.java),
        userInfoProvider.consentType,
        rank,
        authResponse,
        transmissionType
    )

    fun buildUrl(): Uri {
        // Shifts the local creation time by the server offset, e.g. creationTS 5000 and offset 300
        // give 4700; this stays null while creationTS is unset.
        val timestamp = creationTS?.let { it - authResponse.serverTimestampOffset }

        // The cache breaker is drawn from 1 to 999999999 on every call, so two calls on the same
        // hit give different URLs.
        sessionInfos[HitParamType.CACHE_BREAKER] = Random.nextInt(1, 1000000000).toString()
        sessionInfos[HitParamType.POSITION] = streamingEvent.position.toString()

        // With no offset on the event, no OFFSET value is written.
        streamingEvent.offset?.let {
            sessionInfos[HitParamType.OFFSET] = it.toString()
        }

        sessionInfos[HitParamType.PREVIOUS_POSITION] = previousPosition.toString()
        sessionInfos[HitParamType.DURATION] = streamLength.toString()
        sessionInfos[HitParamType.EVENT_STATE] = streamingEvent.eventState.value.toString()
        sessionInfos[HitParamType.EVENT_TYPE] = streamingEvent.eventType.value
        sessionInfos[HitParamType.SESSION_ID] = authResponse.cmsVI
        sessionInfos[HitParamType.RANK] = rank.toString()
        sessionInfos[HitParamType.STREAM_NAME] = streamName
        sessionInfos[HitParamType.CONSENT_TYPE] = consentType.value

        val uriBuilder = Uri.Builder()
            .scheme(collectUri.scheme)
            .encodedAuthority(collectUri.authority)
            .encodedPath(collectUri.encodedPath)
            .appendPath(serial)
        // This goes into customerValues, which wins over the other maps during the merge.
        if (TransmissionType.STANDARD != transmissionType) {
            customerValues[HitParamType.TRANSMISSION_TYPE] = transmissionType.value
        }

        val prepared = HashMap<String, String?>()
        for (hitParamType in SORTED_HIT_PARAM_TYPES) {
            // Precedence is customerValues first, then environmentInfos, then sessionInfos.
            var value = customerValues.getOrElse(hitParamType) {
                environmentInfos.getOrElse(hitParamType) { sessionInfos[hitParamType] }
            }

            // Missing and blank values are treated alike and are not sent.
            val isNull = value?.isBlank() ?: true

            // DEVICE_ID and USER_ID are sent only under OPT_IN consent.
            if (!isNull && ((hitParamType != HitParamType.DEVICE_ID && hitParamType != HitParamType.USER_ID) || consentType == ConsentType.OPT_IN)) {
                prepared[hitParamType.code] = value
            }

            // A positive derived timestamp replaces any merged TIMESTAMP value; zero or negative
            // results keep the merged one.
            if (hitParamType == HitParamType.TIMESTAMP && timestamp != null && timestamp > 0) {
                prepared[hitParamType.code] = timestamp.toString()
            }

            // PLAYER_NAME is always sent as "1", whatever value was merged.
            if (hitParamType == HitParamType.PLAYER_NAME) {
                prepared[hitParamType.code] = "1"
            }
        }

        // Levels are numbered by their position in the list, blank ones included
        multiLevels
            .forEachIndexed { index: Int, multiLevel: String ->
                if (multiLevel.isNotBlank()) {
                    // For levels "a", " " and "c", only suffixes 1 and 3 are written.
                    prepared[HitParamType.MULTI_LEVELS.code + (index + 1)] = multiLevel
                }
            }

        // Keys sort as strings, so a level suffix 10 comes before suffix 2.
        prepared
            .entries
            .sortedBy { it.key }
            .forEach { uriBuilder.appendQueryParameter(it.key, it.value) }

        return uriBuilder.build()
    }
}
