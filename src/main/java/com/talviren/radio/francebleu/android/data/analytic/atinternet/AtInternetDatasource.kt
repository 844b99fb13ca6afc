/*
 * Wraps an AT Internet Tracker to send screen views, gestures and audio playback events. The
 * constructor starts configuration through setConfig with a callback. When the callback runs, it
 * creates the media player and raises the ready flag. Screen views and audio events check that
 * flag, and before it is set they are only logged as warnings. Gestures, level2 changes and
 * persistent properties skip that check. Each audio tracking method builds a RichMedia object from
 * MediaTrackingData and hands it to sendAudioEvent, which adds the device custom object and sends
 * play, pause or stop.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet

import android.util.SparseIntArray
import com.atinternet.tracker.MediaPlayer
import com.atinternet.tracker.Privacy
import com.atinternet.tracker.RichMedia
import com.atinternet.tracker.SetConfigCallback
import com.atinternet.tracker.Tracker
import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.GestureEvent
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.AudioEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.exception.DataException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("TooManyFunctions")
class AtInternetDatasource(
    private val tracker: Tracker,
    private val settingsDeviceProvider: SettingsDeviceProvider,
    private val timberProvider: TimberProvider,
) {

    /**
     * Assigned only in onTrackerConfigIsSet, so it is null until configuration ends and the audio
     * methods then have no media object to send.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Set to true only by the configuration callback and read by sendViewScreen and
     * sendAudioEvent, which refuse to send while it is false.
     */
    private var isTrackerReady: AtomicBoolean = AtomicBoolean(false)

    init {
        // If setConfig throws, the visitor-mode call is skipped too and the flag stays false.
        try {
            tracker.setConfig(
                CONFIGURATION,
                TrackerSetConfigCallback(this),
            )
            Privacy.setVisitorMode(Privacy.VisitorMode.OptIn)
        } catch (exception: Exception) {
            timberProvider.w(LOG_TAG, exception, "AtInternetTracker: error in constructor")
            isTrackerReady.set(false)
        }
    }

    /**
     * The gesture is built and its chapters are set in every case, but it is only sent when the
     * annotation matches one of the five listed kinds; otherwise nothing goes out.
     */
    fun sendGesture(event: GestureEvent) {
        tracker.Gestures()
            .add(event.name)
            .setChapter1(event.level2)
            .setChapter2(event.level3)
            .setChapter3(event.level7).apply {
                when (event.annotation) {
                    ClickEventAnnotation.TOUCH -> sendTouch()
                    ClickEventAnnotation.NAVIGATION -> sendNavigation()
                    ClickEventAnnotation.EXIT -> sendExit()
                    ClickEventAnnotation.SEARCH -> sendSearch()
                    ClickEventAnnotation.DOWNLOAD -> sendDownload()
                    else -> {
                    }
                }
            }
    }

    /**
     * Writes level2 on the tracker context rather than on a single hit, unlike the per-screen
     * setLevel2 in sendViewScreen.
     */
    fun changeLevel2(pageLevel2: Int) {
        tracker.Context().apply {
            level2 = pageLevel2
        }
    }

    fun trackClipReplayAudioEvent(audioEvent: AudioEvent, mediaTrackingData: MediaTrackingData.Clip, level2: Int) {
        // A missing or non-numeric station id falls back to 0, e.g. "7" gives 7 and "7a" gives 0.
        val mediaLevel2 = mediaTrackingData.stationAtSiteId.toIntOrNull() ?: 0
        // The label is the date, a literal _||_ separator, then the time with hyphens, formatted
        // in the French locale; a null start time gives an empty label.
        val mediaStartDateLabel = buildMediaLabel(
            MEDIA_EVENT_AOD_NAME_DATE_PATTERN,
            mediaTrackingData.startTimeMs,
        )
        // Joins the show title slug and the business reference slug with the separator; a null
        // part is slugified from an empty string instead.
        val nameSuffix = buildString {
            append(AnalyticUtil.slugify(mediaTrackingData.showTitle.orEmpty()))
            append(MEDIA_EVENT_AOD_SEPARATOR)
            append(AnalyticUtil.slugify(mediaTrackingData.businessReference.orEmpty()))
        }

        // When mediaPlayer is still null, audio is null and sendAudioEvent sends nothing for it.
        val audio = mediaPlayer?.Audios()?.add(
            mediaStartDateLabel,
            MEDIA_EVENT_AOD_REPLAY_CHAPTER1_VALUE,
            nameSuffix,
            AnalyticUtil.slugify(mediaTrackingData.mediaTitle.orEmpty()),
            level2,
        )?.setMediaLevel2(mediaLevel2)
        sendAudioEvent(
            audioEvent,
            MEDIA_EVENT_AOD_REPLAY_REFRESH_DURATION,
            audio,
        )
    }

    /**
     * Differs from replay by its chapter value, a null second chapter and a refresh value of 10
     * instead of 60.
     */
    fun trackClipExtractAudioEvent(audioEvent: AudioEvent, mediaTrackingData: MediaTrackingData.Clip, level2: Int) {
        val mediaLevel2 = mediaTrackingData.stationAtSiteId.toIntOrNull() ?: 0
        val mediaStartDateLabel = buildMediaLabel(
            MEDIA_EVENT_AOD_NAME_DATE_PATTERN,
            mediaTrackingData.startTimeMs,
        )

        val audio = mediaPlayer?.Audios()?.add(
            mediaStartDateLabel,
            MEDIA_EVENT_AOD_CLIPS_CHAPTER1_VALUE,
            null,
            AnalyticUtil.slugify(mediaTrackingData.mediaTitle.orEmpty()),
            level2,
        )?.setMediaLevel2(mediaLevel2)
        sendAudioEvent(
            audioEvent,
            MEDIA_EVENT_AOD_EXTRACT_REFRESH_DURATION,
            audio,
        )
    }

    /**
     * Live media carry a date-only label, no chapters beyond the first and no level2 argument,
     * unlike the clip methods.
     */
    fun trackLiveAudioEvent(audioEvent: AudioEvent, mediaTrackingData: MediaTrackingData.Live) {
        val mediaStartDateLabel = buildMediaLabel(
            MEDIA_EVENT_LIVE_NAME_DATE_PATTERN,
            mediaTrackingData.startTimeMs,
        )
        val mediaLevel2 = mediaTrackingData.stationAtSiteId.toIntOrNull() ?: 0

        val audio = mediaPlayer?.LiveAudios()
            ?.add(
                mediaStartDateLabel,
                MEDIA_EVENT_LIVE_CHAPTER1_VALUE,
                null,
                null,
            )
            ?.setMediaLevel2(mediaLevel2)
        sendAudioEvent(
            audioEvent,
            MEDIA_EVENT_LIVE_REFRESH_DURATION,
            audio,
        )
    }

    /**
     * A new SimpleDateFormat is created per call, so no formatter instance is shared across
     * threads.
     */
    private fun buildMediaLabel(format: String, time: Long?): String {
        return time?.let {
            SimpleDateFormat(format, Locale.FRANCE).format(Date(time))
        } ?: ""
    }

    private fun onTrackerConfigIsSet() {
        timberProvider.v(LOG_TAG, "onTrackerConfigIsSet")
        // The player is assigned before the flag becomes true, so a caller that sees the flag set
        // also finds the player in place.
        mediaPlayer = tracker.Players()?.add()
        isTrackerReady.set(true)
    }

    /**
     * Holds the datasource weakly, so the pending callback does not keep it alive; if it has been
     * collected, setConfigEnd does nothing.
     */
    private class TrackerSetConfigCallback(tracker: AtInternetDatasource) : SetConfigCallback {
        private val trackerRef = WeakReference(tracker)
        override fun setConfigEnd() {
            trackerRef.get()?.onTrackerConfigIsSet()
        }
    }

    /**
     * Passes true as the third argument, whereas sendViewScreen passes false for its per-screen
     * properties.
     */
    fun applyPersistentProperty(properties: Map<TrackingProperty, String>) {
        for (property in properties) {
            tracker.setProp(
                property.key.label,
                property.value,
                true,
            )
        }
    }

    fun sendViewScreen(screen: ScreenViewed) {
        try {
            if (!isTrackerReady.get()) {
                // Throwing here sends the not-ready case through the catch below, so it is logged
                // and the view is dropped.
                throw DataException(NOT_READY_MESSAGE)
            }

            configureCustomObjects()

            tracker.Screens()
                .add(
                    screen.page,
                    screen.chapter1,
                    screen.chapter2,
                    screen.chapter3,
                ).apply {
                    // Screens not marked as localized get level2 2 from
                    // SITE_INDICATOR_NON_LOCALIZED_CONTENT.
                    if (!screen.isLocalized) {
                        setLevel2(SITE_INDICATOR_NON_LOCALIZED_CONTENT.toInt())
                    }

                    // These properties are set on the tracker, not on the screen object, with
                    // false as the third argument, before sendView runs.
                    screen.properties?.let { properties ->
                        for (property in properties) {
                            tracker.setProp(
                                property.key.label,
                                property.value,
                                false,
                            )
                        }
                    }
                }?.sendView()
        } catch (e: Exception) {
            timberProvider.w(LOG_TAG, e, "Send view error: ")
        }
    }

    /**
     * The mediaPlayer parameter shadows the field of the same name; only the passed RichMedia is
     * used here.
     */
    private fun sendAudioEvent(event: AudioEvent, refresh: Long, mediaPlayer: RichMedia?) {
        try {
            if (!isTrackerReady.get()) {
                throw DataException(NOT_READY_MESSAGE)
            }

            configureCustomObjects()

            when (event) {
                AudioEvent.Play -> {
                    // Sends a single entry at key 0 holding the refresh value: 60 for live and
                    // replay, 10 for extracts.
                    mediaPlayer?.sendPlay(SparseIntArray().apply {
                        append(0, refresh.toInt())
                    })
                }
                AudioEvent.Pause -> mediaPlayer?.sendPause()
                AudioEvent.Stop -> mediaPlayer?.sendStop()
                else -> {
                }
            }
        } catch (e: Exception) {
            timberProvider.w(LOG_TAG, e, "sendAudioPlay error")
        }
    }

    /**
     * Runs before every screen view and audio event, adding one device object each time according
     * to the tablet check.
     */
    private fun configureCustomObjects() {
        if (settingsDeviceProvider.isTablet()) {
            tracker.CustomObjects()?.add(CONFIGURATION_TABLET)
        } else {
            tracker.CustomObjects()?.add(CONFIGURATION_SMART_PHONE)
        }
    }

    companion object {
        private const val LOG_TAG: String = "AtInternetTracker"

        private const val NOT_READY_MESSAGE: String =
            "AtInternet Tracker not ready exception"

        private const val MEDIA_EVENT_LIVE_NAME_DATE_PATTERN: String =
            "yyyy-MM-dd"
        private const val MEDIA_EVENT_LIVE_CHAPTER1_VALUE: String =
            "Live"
        private const val MEDIA_EVENT_LIVE_REFRESH_DURATION: Long =
            60

        private const val MEDIA_EVENT_AOD_NAME_DATE_PATTERN: String =
            "yyyy-MM-dd'_||_'HH-mm-ss"
        private const val MEDIA_EVENT_AOD_REPLAY_CHAPTER1_VALUE: String =
            "AOD-Reecoute"
        private const val MEDIA_EVENT_AOD_SEPARATOR: String =
            "_||_"
        private const val MEDIA_EVENT_AOD_REPLAY_REFRESH_DURATION: Long =
            60
        private const val MEDIA_EVENT_AOD_CLIPS_CHAPTER1_VALUE: String =
            "AOD-Extraits"
        private const val MEDIA_EVENT_AOD_EXTRACT_REFRESH_DURATION: Long =
            10

        private const val SITE_INDICATOR_NON_LOCALIZED_CONTENT: String = "2"

        private const val TRACKER_VALUE_PLATFORM: String = "app"
        private const val TRACKER_KEY_PLATFORM: String = "platform"

        private const val TRACKER_VALUE_DEVICE_SMARTPHONE: String = "smartphone"
        private const val TRACKER_VALUE_DEVICE_TABLET: String = "tablet"
        private const val TRACKER_KEY_DEVICE: String = "device"
        private const val TRACKER_KEY_CERTIF: String = "certif"
        private const val TRACKER_VALUE_DEVICE_APP_TABLET: String = "APPtablet"
        private const val TRACKER_VALUE_DEVICE_APP_SMARTPHONE: String = "APPsmartphone"

        /**
         * The smartphone and tablet maps share keys and platform value and differ only in their
         * two device values.
         */
        internal val CONFIGURATION_SMART_PHONE: Map<String, Any> = mapOf(
            TRACKER_KEY_DEVICE to TRACKER_VALUE_DEVICE_APP_SMARTPHONE,
            TRACKER_KEY_CERTIF to mapOf(
                TRACKER_KEY_DEVICE to TRACKER_VALUE_DEVICE_SMARTPHONE,
                TRACKER_KEY_PLATFORM to TRACKER_VALUE_PLATFORM,
            ),
        )

        internal val CONFIGURATION_TABLET: Map<String, Any> = mapOf(
            TRACKER_KEY_DEVICE to TRACKER_VALUE_DEVICE_APP_TABLET,
            TRACKER_KEY_CERTIF to mapOf(
                TRACKER_KEY_DEVICE to TRACKER_VALUE_DEVICE_TABLET,
                TRACKER_KEY_PLATFORM to TRACKER_VALUE_PLATFORM,
            ),
        )

        /**
         * Passed to setConfig in the constructor.
         */
        internal val CONFIGURATION = hashMapOf<String, Any>(
            "secure" to true,
            "log" to "logc286",
            "logSSL" to "logs1286",
            "site" to "604369",
        )
    }
}
