/*
 * Turns tracking calls into HEAD requests on a Retrofit service built lazily from the base URL and
 * the injected HTTP client provider. Each public method copies its arguments into the matching
 * KirbyService call. It also adds the device UUID and source given at construction and replaces a
 * null category with a fixed default. The request then runs synchronously on the calling thread.
 * An IOException from the network is caught and written as a warning only when the provider has
 * logging enabled, so callers never see transport failures.
 */
package com.talviren.android.kirbytracker.internal

import android.util.Log
import com.talviren.android.kirbytracker.internal.utils.HttpClientProvider
import com.talviren.android.kirbytracker.model.KirbySource
import java.io.IOException
import retrofit2.Retrofit

@Suppress("LongParameterList")
internal class KirbyApi(
    private val source: KirbySource,
    private val deviceUuid: String,
    baseUrl: String,
    private val kirbyClientProvider: HttpClientProvider,
) {
    /**
     * Built on first use rather than at construction, so the HTTP client is only created once a
     * tracking call is made; Kotlin's default lazy is synchronized, so concurrent first calls
     * share one instance.
     */
    private val kirbyService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(kirbyClientProvider.buildHttpClient())
            .build().create(KirbyService::class.java)
    }

    /**
     * Sends a live listening event; consents is the only argument with a default, and a null value
     * leaves the consents header out of the request.
     */
    fun sendLivePlay(
        diffusionId: String?,
        showId: String?,
        category: String?,
        subCategory: String?,
        stationId: Int,
        localeId: Int?,
        userId: String?,
        eventType: String,
        previousEventType: String?,
        timestamp: Long,
        contentType: String?,
        mediaLabel: String?,
        channelName: String?,
        showName: String?,
        diffusionName: String?,
        webRadioStationId: String?,
        businessReference: String?,
        versionCode: Int,
        versionName: String,
        consents: String? = null,
    ) {
        try {
            // execute() blocks until the server answers or the call fails, and the returned
            // Response is discarded, so an HTTP error status neither throws nor is logged. A null
            // category becomes CATEGORY_DEFAULT_VALUE, and formatContenu is left to the service
            // default for live.
            kirbyService.sendLiveMediaStart(
                consents = consents,
                diffusionId = diffusionId,
                showId = showId,
                category = category ?: CATEGORY_DEFAULT_VALUE,
                subCategory = subCategory,
                stationId = stationId,
                localeId = localeId,
                deviceUuid = deviceUuid,
                userId = userId,
                source = source.toString(),
                eventType = eventType,
                previousEventType = previousEventType,
                timestamp = timestamp,
                contentType = contentType,
                mediaLabel = mediaLabel,
                channelName = channelName,
                showName = showName,
                diffusionName = diffusionName,
                webRadioId = webRadioStationId,
                businessReference = businessReference,
                versionCode = versionCode,
                versionName = versionName,
            ).execute()
        } catch (e: IOException) {
            // Only IOException is caught; any other exception thrown while building or running the
            // call reaches the caller.
            logWarning("sendLivePlay failed: ${e.message}")
        }
    }

    /**
     * Sends a live timeshift event without consents; by omitting formatContenu and
     * typeTimeshifting the call takes the service defaults "timeshifting" and "vrai".
     */
    @Suppress("UnusedParameter")
    fun sendLiveTimeshiftPlay(
        diffusionId: String?,
        showId: String?,
        category: String?,
        subCategory: String?,
        stationId: Int,
        localeId: Int?,
        userId: String?,
        positionCursor: Int?,
        previousPositionCursor: Int?,
        previousPosition: Int?,
        newPosition: Int?,
        eventType: String,
        previousEventType: String?,
        timestamp: Long,
        contentType: String?,
        mediaLabel: String?,
        channelName: String?,
        showName: String?,
        diffusionName: String?,
        businessReference: String?,
        versionCode: Int,
        versionName: String,
    ) {
        try {
            // Unlike sendLivePlay, no web radio ID is sent, and the four cursor and position
            // values are forwarded as given, with Retrofit dropping any that are null from the
            // query.
            kirbyService.sendLiveTimeshiftMediaStart(
                consents = null,
                diffusionId = diffusionId,
                showId = showId,
                category = category ?: CATEGORY_DEFAULT_VALUE,
                subCategory = subCategory,
                stationId = stationId,
                localeId = localeId,
                positionCursor = positionCursor,
                previousPositionCursor = previousPositionCursor,
                previousPosition = previousPosition,
                newPosition = newPosition,
                deviceUuid = deviceUuid,
                userId = userId,
                source = source.toString(),
                eventType = eventType,
                previousEventType = previousEventType,
                timestamp = timestamp,
                contentType = contentType,
                mediaLabel = mediaLabel,
                channelName = channelName,
                showName = showName,
                diffusionName = diffusionName,
                businessReference = businessReference,
                versionCode = versionCode,
                versionName = versionName,
            ).execute()
        } catch (e: IOException) {
            logWarning("sendLivePlay failed: ${e.message}")
        }
    }

    /**
     * Sends an AOD replay event whose broadcast format depends on isExtract; typeTimeshifting is
     * passed as null, so that parameter is absent from the query.
     */
    fun sendAodPlay(
        magnetoId: String?,
        diffusionId: String?,
        showId: String?,
        category: String?,
        subCategory: String?,
        stationId: Int,
        localeId: Int?,
        userId: String?,
        duration: Int?,
        cursorPosition: Int?,
        previousCursorPosition: Int?,
        previousPosition: Int?,
        newPosition: Int?,
        eventType: String,
        previousEventType: String?,
        timestamp: Long,
        contentType: String?,
        mediaLabel: String?,
        channelName: String?,
        showName: String?,
        diffusionName: String?,
        businessReference: String?,
        isExtract: Boolean,
        versionCode: Int,
        versionName: String,
        consents: String? = null,
    ) {
        try {
            // Example: isExtract = true sends format_contenu=aod-extrait, while false sends
            // aod-reecoute.
            val contentFormat = if (isExtract) {
                KirbyService.BROADCAST_TYPE_AOD_EXTRACT
            } else {
                KirbyService.BROADCAST_TYPE_AOD
            }

            // consents passes through from the caller here, while the timeshift variant below
            // always sends null.
            kirbyService.sendAodMediaStart(
                consents = consents,
                magnetoId = magnetoId,
                diffusionId = diffusionId,
                showId = showId,
                category = category ?: CATEGORY_DEFAULT_VALUE,
                subCategory = subCategory,
                stationId = stationId,
                localeId = localeId,
                duration = duration,
                cursorPosition = cursorPosition,
                previousCursorPosition = previousCursorPosition,
                previousPosition = previousPosition,
                newPosition = newPosition,
                deviceUuid = deviceUuid,
                userId = userId,
                source = source.toString(),
                eventType = eventType,
                previousEventType = previousEventType,
                formatContenu = contentFormat,
                timestamp = timestamp,
                contentType = contentType,
                mediaLabel = mediaLabel,
                channelName = channelName,
                showName = showName,
                diffusionName = diffusionName,
                businessReference = businessReference,
                versionCode = versionCode,
                versionName = versionName,
                typeTimeshifting = null,
            ).execute()
        } catch (e: IOException) {
            // Same failure handling as sendLivePlay: the warning is only written when logging is
            // enabled.
            logWarning("sendAodPlay failed: ${e.message}")
        }
    }

    // Same as sendAodPlay, always sent as an AOD replay with the timeshifting type set to false.
    @Suppress("UnusedParameter")
    fun sendAodTimeshiftPlay(
        magnetoId: String?,
        diffusionId: String?,
        showId: String?,
        category: String?,
        subCategory: String?,
        stationId: Int,
        localeId: Int?,
        userId: String?,
        duration: Int?,
        cursorPosition: Int?,
        previousCursorPosition: Int?,
        previousPosition: Int?,
        newPosition: Int?,
        eventType: String,
        previousEventType: String?,
        timestamp: Long,
        contentType: String?,
        mediaLabel: String?,
        channelName: String?,
        showName: String?,
        diffusionName: String?,
        businessReference: String?,
        versionCode: Int,
        versionName: String,
    ) {
        try {
            // No consents header is sent, and unlike sendAodPlay there is no isExtract choice for
            // the format.
            kirbyService.sendAodMediaStart(
                consents = null,
                magnetoId = magnetoId,
                diffusionId = diffusionId,
                showId = showId,
                category = category ?: CATEGORY_DEFAULT_VALUE,
                subCategory = subCategory,
                stationId = stationId,
                localeId = localeId,
                duration = duration,
                cursorPosition = cursorPosition,
                previousCursorPosition = previousCursorPosition,
                previousPosition = previousPosition,
                newPosition = newPosition,
                deviceUuid = deviceUuid,
                userId = userId,
                source = source.toString(),
                eventType = eventType,
                previousEventType = previousEventType,
                formatContenu = KirbyService.BROADCAST_TYPE_AOD,
                timestamp = timestamp,
                contentType = contentType,
                mediaLabel = mediaLabel,
                channelName = channelName,
                showName = showName,
                diffusionName = diffusionName,
                businessReference = businessReference,
                versionCode = versionCode,
                versionName = versionName,
                typeTimeshifting = KirbyService.VALUE_LIVE_TIMESHIFTING_FALSE,
            ).execute()
        } catch (e: IOException) {
            logWarning("sendAodPlay failed: ${e.message}")
        }
    }

    /**
     * Records that an element was shown; it carries no player fields, only the element, where it
     * was shown and the recommendation list.
     */
    fun sendElementDisplay(
        userId: String?,
        device: String?,
        recoUuidList: List<String>?,
        path: String,
        elementType: String,
        matrixElementId: String,
        eventType: String,
        timestamp: Long,
    ) {
        try {
            // Retrofit repeats matrix_reco_uuid_list once per list entry and omits it when the
            // list is null. path is inserted without encoding, so the caller must pass it already
            // URL-encoded.
            kirbyService.sendElementDisplay(
                consents = null,
                userId = userId,
                device = device,
                recoUuidList = recoUuidList,
                path = path,
                elementType = elementType,
                matrixElementId = matrixElementId,
                deviceUuid = deviceUuid,
                source = source.toString(),
                eventType = eventType,
                timestamp = timestamp,
            ).execute()
        } catch (e: IOException) {
            logWarning("sendElementDisplay failed: ${e.message}")
        }
    }

    /**
     * Records a click on the element at matrixPosition. destUrl and path are both inserted without
     * encoding and must be encoded by the caller, and a null destUrl or recoStationId is left out
     * of the query.
     */
    fun sendElementClick(
        userId: String?,
        device: String?,
        destUrl: String?,
        recoStationId: Int?,
        path: String,
        matrixPosition: Int,
        matrixElementId: String,
        eventType: String,
        timestamp: Long,
    ) {
        try {
            // Both element methods pass null consents, so neither sends the consents header.
            kirbyService.sendElementClick(
                consents = null,
                userId = userId,
                device = device,
                destUrl = destUrl,
                recoStationId = recoStationId,
                path = path,
                matrixPosition = matrixPosition,
                matrixElementId = matrixElementId,
                deviceUuid = deviceUuid,
                source = source.toString(),
                eventType = eventType,
                timestamp = timestamp,
            ).execute()
        } catch (e: IOException) {
            logWarning("sendElementClick failed: ${e.message}")
        }
    }

    /**
     * Every failure path funnels here; the text comes from the caught exception and reads "failed:
     * null" when the exception has no message.
     */
    private fun logWarning(message: String?) {
        // The same provider that builds the HTTP client decides whether warnings are written.
        if (kirbyClientProvider.isLogginEnabled) {
            Log.w(LOG_TAG, message)
        }
    }

    companion object {
        /**
         * The tag is the class simple name, KirbyApi.
         */
        private val LOG_TAG = KirbyApi::class.java.simpleName
        /**
         * Sent as the category whenever a caller passes null, in every player event method;
         * element events have no category.
         */
        private const val CATEGORY_DEFAULT_VALUE = "en_attendant_taxo"
    }
}
