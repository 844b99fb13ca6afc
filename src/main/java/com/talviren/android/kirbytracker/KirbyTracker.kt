/*
 * Queues playback, display and click tracking events and forwards them to KirbyApi for sending.
 * Each public send method first checks isEnabled on the calling thread, then hands a block to
 * doInBackground together with a single-thread executor. Inside that block, the playback methods
 * read the previous event from KirbyPreviousEventProvider, and every method encodes or filters its
 * fields, stamps the current time in seconds and calls the matching KirbyApi method. One KirbyApi
 * instance, built in the constructor from the device UUID, a base URL and an HTTP client provider,
 * is shared by all six send methods. Display and click events also carry a device type derived
 * lazily from the screen's smallest width.
 */
package com.talviren.android.kirbytracker

import android.content.Context
import com.talviren.android.kirbytracker.internal.KirbyApi
import com.talviren.android.kirbytracker.internal.KirbyPreviousEventProvider
import com.talviren.android.kirbytracker.internal.utils.HttpClientProvider
import com.talviren.android.kirbytracker.internal.utils.KirbyThreadFactory
import com.talviren.android.kirbytracker.internal.utils.UserAgentProvider
import com.talviren.android.kirbytracker.internal.utils.UuidProvider
import com.talviren.android.kirbytracker.internal.utils.doInBackground
import com.talviren.android.kirbytracker.model.ContentType
import com.talviren.android.kirbytracker.model.EventType
import com.talviren.android.kirbytracker.model.KirbyEnvironment
import com.talviren.android.kirbytracker.model.KirbySource
import com.talviren.android.kirbytracker.model.KirbyTrackableAodItem
import com.talviren.android.kirbytracker.model.KirbyTrackableClickItem
import com.talviren.android.kirbytracker.model.KirbyTrackableDisplayItem
import com.talviren.android.kirbytracker.model.KirbyTrackableLiveItem
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Send the events to tracker service.
 * @property isEnabled enable this tracker
 * @param context a context
 * @param kirbySource the [KirbySource]
 * @param kirbyEnvironment the [KirbyEnvironment]
 */
class KirbyTracker(
    context: Context,
    kirbySource: KirbySource,
    kirbyEnvironment: KirbyEnvironment,
    logEnabled: Boolean
) {

    /**
     * Each send method passes this executor to doInBackground. A single-thread executor runs
     * whatever is submitted to it one task at a time, in submission order, so events handed to it
     * are not processed concurrently with each other.
     */
    private val executor = Executors.newSingleThreadExecutor(KirbyThreadFactory())

    /**
     * Starts as false, so every send method returns without doing anything until a caller sets
     * this to true. The synchronized getter and setter use the tracker's monitor, so a change made
     * on one thread is seen by the check on another. The check runs before the block is queued,
     * which means an event queued just before disabling is still sent.
     */
    @get:Synchronized
    @set:Synchronized
    var isEnabled = false

    /**
     * Computed on first access, which happens inside a display or click block, and then kept for
     * the tracker's lifetime. Later configuration changes do not alter it. Example:
     * smallestScreenWidthDp 600 gives "tablet", and 411 gives "mobile".
     */
    private val deviceType: String by lazy {
        val smallestScreenWidthDp = context.resources.configuration.smallestScreenWidthDp
        if (smallestScreenWidthDp >= TABLET_MINIMUM_WIDTH) DEVICE_TYPE_TABLET else DEVICE_TYPE_MOBILE
    }

    /**
     * The same provider serves both the deviceUuid passed to KirbyApi at construction and each
     * later getDeviceId call.
     */
    private val uuidProvider = UuidProvider(context)
    /**
     * Queried at the start of each playback block for the event that came before the given item.
     * Its result may be null, and the code below handles that with safe calls.
     */
    private val previousEventProvider = KirbyPreviousEventProvider()
    /**
     * Built eagerly, so the UUID lookup and user-agent lookup happen in the constructor on the
     * caller's thread, not on the executor.
     */
    private val kirbyApi = KirbyApi(
        source = kirbySource,
        deviceUuid = uuidProvider.getUuid(),
        // the stand-in server's url while the system property "standin.url" holds it
        baseUrl = System.getProperty("standin.url") ?: kirbyEnvironment.baseUrl,
        kirbyClientProvider = HttpClientProvider(
            userAgent = UserAgentProvider.get(context),
            isLogginEnabled = logEnabled
        )
    )

    /**
     * Method to track live play from start or resume.
     * @param kirbyTrackableLiveItem the item to track
     */
    fun sendLivePlay(kirbyTrackableLiveItem: KirbyTrackableLiveItem) {
        // Checked on the caller's thread. When the tracker is disabled, nothing is queued at all.
        if (!isEnabled) return

        doInBackground(executor) {
            // When no previous event is returned, previousLiveEvent becomes null and is passed to
            // KirbyApi as null.
            val previousEventType = previousEventProvider.getPreviousEventType(kirbyTrackableLiveItem)
            val liveEvent: String = kirbyTrackableLiveItem.eventType.value
            val previousLiveEvent: String? = previousEventType?.eventType?.value

            // Sends no cursor positions, only event types, identifiers and labels. The timestamp
            // is read when the block runs, not when sendLivePlay was called.
            kirbyApi.sendLivePlay(
                diffusionId = kirbyTrackableLiveItem.diffusionId,
                showId = kirbyTrackableLiveItem.showId,
                category = kirbyTrackableLiveItem.category,
                subCategory = kirbyTrackableLiveItem.subCategory,
                stationId = kirbyTrackableLiveItem.stationId,
                localeId = kirbyTrackableLiveItem.stationLocaleId,
                userId = kirbyTrackableLiveItem.userUuid,
                eventType = liveEvent,
                previousEventType = previousLiveEvent,
                timestamp = localTimestampInSeconds,
                contentType = kirbyTrackableLiveItem.contentType.value,
                mediaLabel = kirbyTrackableLiveItem.mediaLabel,
                channelName = kirbyTrackableLiveItem.channelName,
                showName = kirbyTrackableLiveItem.showName,
                diffusionName = kirbyTrackableLiveItem.diffusionName,
                webRadioStationId = kirbyTrackableLiveItem.webRadioId,
                businessReference = kirbyTrackableLiveItem.businessRef,
                versionCode = kirbyTrackableLiveItem.versionCode,
                versionName = kirbyTrackableLiveItem.versionName,
                consents = kirbyTrackableLiveItem.consents
            )
        }
    }

    /**
     * Method to track live play from timeshift.
     * @param kirbyTrackableLiveItem the item to track
     */
    fun sendLiveTimeshiftPlay(kirbyTrackableLiveItem: KirbyTrackableLiveItem) {
        // Same early exit as the other send methods: nothing is queued while disabled.
        if (!isEnabled) return

        doInBackground(executor) {
            val previousEventType = previousEventProvider.getPreviousEventType(kirbyTrackableLiveItem)
            val liveEvent: String = kirbyTrackableLiveItem.eventType.value
            val previousLiveEvent: String? = previousEventType?.eventType?.value

            // Both cursor positions go through filterPlaybackPositionWhenEventTypeMove, while the
            // seek positions do not. Example: a MOVE with playback 120, seekFrom 120 and seekTo
            // 300 sends null, null, 120 and 300. A PLAY at 45 whose previous event was at 30 sends
            // 45 and 30 as the cursors.
            kirbyApi.sendLiveTimeshiftPlay(
                diffusionId = kirbyTrackableLiveItem.diffusionId,
                showId = kirbyTrackableLiveItem.showId,
                category = kirbyTrackableLiveItem.category,
                subCategory = kirbyTrackableLiveItem.subCategory,
                stationId = kirbyTrackableLiveItem.stationId,
                localeId = kirbyTrackableLiveItem.stationLocaleId,
                userId = kirbyTrackableLiveItem.userUuid,
                positionCursor = filterPlaybackPositionWhenEventTypeMove(
                    eventType = kirbyTrackableLiveItem.eventType,
                    position = kirbyTrackableLiveItem.mediaPlaybackPositionSec
                ),
                previousPositionCursor = filterPlaybackPositionWhenEventTypeMove(
                    eventType = kirbyTrackableLiveItem.eventType,
                    position = previousEventType?.mediaPlaybackPositionSec
                ),
                previousPosition = kirbyTrackableLiveItem.seekFromPositionSec,
                newPosition = kirbyTrackableLiveItem.seekToPositionSec,
                eventType = liveEvent,
                previousEventType = previousLiveEvent,
                timestamp = localTimestampInSeconds,
                contentType = kirbyTrackableLiveItem.contentType.value,
                mediaLabel = kirbyTrackableLiveItem.mediaLabel,
                channelName = kirbyTrackableLiveItem.channelName,
                showName = kirbyTrackableLiveItem.showName,
                diffusionName = kirbyTrackableLiveItem.diffusionName,
                businessReference = kirbyTrackableLiveItem.businessRef,
                versionCode = kirbyTrackableLiveItem.versionCode,
                versionName = kirbyTrackableLiveItem.versionName
            )
        }
    }

    /**
     * Method to track aod event.
     * @param kirbyTrackableAodItem the item to track
     */
    fun sendAodPlay(kirbyTrackableAodItem: KirbyTrackableAodItem) {
        if (!isEnabled) return

        // Same flow as the live methods, but driven by an AOD item that also carries a duration
        // and an extract flag.
        doInBackground(executor) {
            val previousEventType = previousEventProvider.getPreviousEventType(kirbyTrackableAodItem)
            val aodEvent: String = kirbyTrackableAodItem.eventType.value
            val previousAodEvent: String? = previousEventType?.eventType?.value

            // contentType is fixed to ContentType.AUDIO here, whatever the item holds, whereas the
            // live methods take the item's own contentType.
            kirbyApi.sendAodPlay(
                magnetoId = kirbyTrackableAodItem.magnetothequeId,
                diffusionId = kirbyTrackableAodItem.diffusionId,
                showId = kirbyTrackableAodItem.showId,
                category = kirbyTrackableAodItem.category,
                subCategory = kirbyTrackableAodItem.subCategory,
                stationId = kirbyTrackableAodItem.stationId,
                localeId = kirbyTrackableAodItem.stationLocaleId,
                userId = kirbyTrackableAodItem.userUuid,
                duration = kirbyTrackableAodItem.durationSec,
                cursorPosition = filterPlaybackPositionWhenEventTypeMove(
                    eventType = kirbyTrackableAodItem.eventType,
                    position = kirbyTrackableAodItem.mediaPlaybackPositionSec
                ),
                previousCursorPosition = filterPlaybackPositionWhenEventTypeMove(
                    eventType = kirbyTrackableAodItem.eventType,
                    position = previousEventType?.mediaPlaybackPositionSec
                ),
                previousPosition = kirbyTrackableAodItem.seekFromPositionSec,
                newPosition = kirbyTrackableAodItem.seekToPositionSec,
                eventType = aodEvent,
                previousEventType = previousAodEvent,
                timestamp = localTimestampInSeconds,
                contentType = ContentType.AUDIO.value,
                mediaLabel = kirbyTrackableAodItem.mediaLabel,
                channelName = kirbyTrackableAodItem.channelName,
                showName = kirbyTrackableAodItem.showName,
                diffusionName = kirbyTrackableAodItem.diffusionName,
                businessReference = kirbyTrackableAodItem.businessRef,
                isExtract = kirbyTrackableAodItem.isExtract,
                versionCode = kirbyTrackableAodItem.versionCode,
                versionName = kirbyTrackableAodItem.versionName,
                consents = kirbyTrackableAodItem.consents
            )
        }
    }

    /**
     * Method to track aod event.
     * @param kirbyTrackableAodItem the item to track
     */
    fun sendAodTimeshiftPlay(kirbyTrackableAodItem: KirbyTrackableAodItem) {
        if (!isEnabled) return

        doInBackground(executor) {
            val previousEventType = previousEventProvider.getPreviousEventType(kirbyTrackableAodItem)
            val aodEvent: String = kirbyTrackableAodItem.eventType.value
            val aodPreviousEvent: String? = previousEventType?.eventType?.value

            // Same arguments as sendAodPlay except that isExtract and consents are not passed.
            kirbyApi.sendAodTimeshiftPlay(
                magnetoId = kirbyTrackableAodItem.magnetothequeId,
                diffusionId = kirbyTrackableAodItem.diffusionId,
                showId = kirbyTrackableAodItem.showId,
                category = kirbyTrackableAodItem.category,
                subCategory = kirbyTrackableAodItem.subCategory,
                stationId = kirbyTrackableAodItem.stationId,
                localeId = kirbyTrackableAodItem.stationLocaleId,
                userId = kirbyTrackableAodItem.userUuid,
                duration = kirbyTrackableAodItem.durationSec,
                cursorPosition = filterPlaybackPositionWhenEventTypeMove(
                    eventType = kirbyTrackableAodItem.eventType,
                    position = kirbyTrackableAodItem.mediaPlaybackPositionSec
                ),
                previousCursorPosition = filterPlaybackPositionWhenEventTypeMove(
                    eventType = kirbyTrackableAodItem.eventType,
                    position = previousEventType?.mediaPlaybackPositionSec
                ),
                previousPosition = kirbyTrackableAodItem.seekFromPositionSec,
                newPosition = kirbyTrackableAodItem.seekToPositionSec,
                eventType = aodEvent,
                previousEventType = aodPreviousEvent,
                timestamp = localTimestampInSeconds,
                contentType = ContentType.AUDIO.value,
                mediaLabel = kirbyTrackableAodItem.mediaLabel,
                channelName = kirbyTrackableAodItem.channelName,
                showName = kirbyTrackableAodItem.showName,
                diffusionName = kirbyTrackableAodItem.diffusionName,
                businessReference = kirbyTrackableAodItem.businessRef,
                versionCode = kirbyTrackableAodItem.versionCode,
                versionName = kirbyTrackableAodItem.versionName
            )
        }
    }

    /**
     * Method to track display item.
     * @param kirbyTrackableDisplayItem the item to track
     */
    fun sendElementDisplay(kirbyTrackableDisplayItem: KirbyTrackableDisplayItem) {
        if (!isEnabled) return

        doInBackground(executor) {
            // URLEncoder form-encodes the path, so '/' becomes %2F and a space becomes '+'.
            // Example: "a b/c" is sent as "a+b%2Fc". Encoding happens on the executor, not on the
            // caller's thread.
            val encodedPath: String = URLEncoder.encode(kirbyTrackableDisplayItem.path, Charsets.UTF_8.name())

            // The event type is always DISPLAY, whatever the item holds. Reading deviceType here
            // may trigger its one-time lazy computation.
            kirbyApi.sendElementDisplay(
                userId = kirbyTrackableDisplayItem.userUuid,
                device = deviceType,
                recoUuidList = kirbyTrackableDisplayItem.recoUuidList,
                path = encodedPath,
                elementType = kirbyTrackableDisplayItem.elementType.value,
                matrixElementId = kirbyTrackableDisplayItem.elementId.value,
                eventType = EventType.DISPLAY.value,
                timestamp = localTimestampInSeconds
            )
        }
    }

    /**
     * Method to track click item.
     * @param kirbyTrackableClickItem the item to track
     */
    fun sendElementClick(kirbyTrackableClickItem: KirbyTrackableClickItem) {
        if (!isEnabled) return

        doInBackground(executor) {
            // The destination URL is encoded the same way as the path, so characters such as ':',
            // '/', '?' and '=' are all percent-escaped before being passed as destUrl.
            val encoded = URLEncoder.encode(kirbyTrackableClickItem.destinationUrl, Charsets.UTF_8.name())
            // Passed through unchanged as recoStationId, including when it is null.
            val matrixReference: Int? = kirbyTrackableClickItem.matrixStationId
            val encodedPath: String = URLEncoder.encode(kirbyTrackableClickItem.path, Charsets.UTF_8.name())

            // The event type is always CLICK. The encoded destination and path are the values
            // computed above, not the raw item fields.
            kirbyApi.sendElementClick(
                userId = kirbyTrackableClickItem.userUuid,
                device = deviceType,
                destUrl = encoded,
                recoStationId = matrixReference,
                path = encodedPath,
                matrixPosition = kirbyTrackableClickItem.matrixPosition,
                matrixElementId = kirbyTrackableClickItem.elementId.value,
                eventType = EventType.CLICK.value,
                timestamp = localTimestampInSeconds
            )
        }
    }

    /**
     * Delegates to the UUID provider on every call, on the caller's thread.
     */
    fun getDeviceId(): String = uuidProvider.getUuid()


    /**
     * Integer division truncates toward zero. Example: 1_700_000_999 ms gives 1_700_000 s. Because
     * each block reads this getter only when it runs, a backed-up executor produces timestamps
     * later than the original call.
     */
    private val localTimestampInSeconds get() = System.currentTimeMillis() / 1000

    /**
     * Returns no media position (null) for [EventType.MOVE] events, the given position otherwise.
     */
    private fun filterPlaybackPositionWhenEventTypeMove(
        eventType: EventType,
        position: Int?
    ) = when (eventType) {
        EventType.MOVE -> null
        else -> position
    }

    companion object {
        /**
         * These two strings are the only values deviceType can take.
         */
        private const val DEVICE_TYPE_TABLET = "tablet"
        private const val DEVICE_TYPE_MOBILE = "mobile"
        /**
         * A smallest width of 600 dp or more counts as a tablet; the comparison is inclusive.
         */
        private const val TABLET_MINIMUM_WIDTH = 600
    }
}
