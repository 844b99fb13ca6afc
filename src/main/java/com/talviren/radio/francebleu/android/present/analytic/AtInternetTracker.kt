/*
 * Forwards the app's analytics calls (screen views, clicks, live and on-demand audio events,
 * station and app-link context) to an AT Internet Tracker. Construction starts an asynchronous
 * configuration, and its callback creates the media player and sets a readiness flag. Screen views
 * and audio events check that flag, attach a device custom object, build an SDK screen or media
 * object from chapters and a level-2 site value, and send it; any exception is logged, not
 * rethrown. A pending app link is stored in a field and used up by the next screen view that
 * reaches that step. Clicks, live-play gestures and station context go to the SDK without the
 * readiness check.
 */
package com.talviren.radio.francebleu.android.present.analytic

import android.content.Context
import android.os.Bundle
import com.atinternet.tracker.Audio
import com.atinternet.tracker.CustomVar
import com.atinternet.tracker.CustomVars
import com.atinternet.tracker.LiveAudio
import com.atinternet.tracker.MediaPlayer
import com.atinternet.tracker.RichMedia
import com.atinternet.tracker.SetConfigCallback
import com.atinternet.tracker.Tracker
import com.talviren.radio.francebleu.android.domain.analytic.mapper.ActualityScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.FavoriteNewEpisodesScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.FavoritesScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.FolderScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.HoroscopeFolderScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.HoroscopeScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.LocalActualitiesScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.PageForYouGenericScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.PodcastNativeListScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.ProgramGridScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.ShowScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.ShowsSearchScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.TabScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.mapper.VideoBottomSheetScreenViewedMapper
import com.talviren.radio.francebleu.android.domain.analytic.model.AodType
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEvent
import com.talviren.radio.francebleu.android.domain.analytic.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.domain.analytic.model.MediaTrackingData
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingClick
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.tracker.AnalyticTracker
import com.talviren.radio.francebleu.android.domain.analytic.tracker.AudioEvent
import com.talviren.radio.francebleu.android.domain.analytic.usecase.ScreenViewed
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.utils.TagUtils
import com.talviren.radio.francebleu.android.present.util.DeviceUtils
import com.talviren.radio.francebleu.android.present.util.extension.exhaustive
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import timber.log.Timber

class AtInternetTracker(context: Context, private val tracker: Tracker) : AnalyticTracker() {

    /**
     * Read once at construction; configureCustomObjects uses it to pick the tablet or smartphone
     * device map for every later send.
     */
    private val isTablet: Boolean = DeviceUtils.isTablet(context)
    /**
     * False until the SDK's configuration callback fires. Screen views and audio events sent
     * before then throw TrackerNotReadyException inside their try, so they are logged and dropped,
     * not queued.
     */
    private val isTrackerReady = AtomicBoolean(false)
    /**
     * Assigned in onTrackerConfigIsSet before the ready flag is raised. While it is null,
     * getLiveAudio and getAod return null and no media event is sent.
     */
    private var mediaPlayer: MediaPlayer? = null


    init {
        // The callback holds this instance only weakly, so a pending configuration does not keep
        // the tracker alive.
        try {
            tracker.setConfig(
                CONFIGURATION,
                TrackerSetConfigCallback(this)
            )
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).w(e, "AtInternetTracker: error in constructor")
            isTrackerReady.set(false)
        }
    }

    override fun trackScreen(screen: TrackingScreen) {
        // A null ScreenViewed from the mapper means no view is sent.
        getScreenViewed(screen)?.let(::sendViewScreen)
    }

    // Not tracked by this tracker.
    override fun trackRegionCode(code: String) {
    }

    // Not tracked by this tracker.
    override fun trackDepartmentCode(code: String) {
    }

    override fun trackClick(click: TrackingClick) {
        // The when covers each TrackingClick subtype and maps it to a fixed gesture name. A new
        // subtype must get a branch here, or this when stops compiling.
        val clickName = when (click) {
            is TrackingClick.LocalActualitiesSectionInHome -> HOME_CLICK_CAROUSEL
            is TrackingClick.FeedbackClick.ReactToLive -> FEEDBACK_CLICK_REACT_TO_LIVE
            is TrackingClick.FeedbackClick.Poll -> FEEDBACK_CLICK_POLL
            is TrackingClick.FeedbackClick.Message -> FEEDBACK_CLICK_MESSAGE
            is TrackingClick.FeedbackClick.Call -> FEEDBACK_CLICK_CALL
            is TrackingClick.FeedbackClick.Facebook -> FEEDBACK_CLICK_FACEBOOK
            is TrackingClick.FeedbackClick.Twitter -> FEEDBACK_CLICK_TWITTER
            is TrackingClick.FeedbackClick.Email -> FEEDBACK_CLICK_EMAIL
            is TrackingClick.EngageOpen.Poll -> ENGAGE_CLICK_OPEN_POLL
            is TrackingClick.EngageOpen.Vocal -> ENGAGE_CLICK_OPEN_VOCAL
            is TrackingClick.EngageOpen.Combined -> ENGAGE_CLICK_OPEN_COMBINED
            is TrackingClick.EngageParticipate.Poll -> ENGAGE_CLICK_PARTICIPATE_POLL
            is TrackingClick.EngageParticipate.Vocal -> ENGAGE_CLICK_PARTICIPATE_VOCAL
        }
        // No readiness check and no try here, unlike screen views: if Gestures() or add returns
        // null, the safe calls skip the send. The click's type decides which SDK send method is
        // used.
        tracker.Gestures()?.add(clickName)?.let { gesture ->
            when (click.type) {
                ClickEventAnnotation.TOUCH -> gesture.sendTouch()
                ClickEventAnnotation.NAVIGATION -> gesture.sendNavigation()
                ClickEventAnnotation.DOWNLOAD -> gesture.sendDownload()
                ClickEventAnnotation.EXIT -> gesture.sendExit()
                ClickEventAnnotation.SEARCH -> gesture.sendSearch()
            }
        }
    }

    // Not tracked by this tracker.
    override fun trackTvStationId(tvStationId: String) {
    }

    override fun sendViewScreen(bundle: Bundle, station: BleuStation) {
        // This runs outside any try. A bundle without VIEW_SCREEN_PAGE throws a
        // NullPointerException to the caller instead of being logged.
        val page = bundle.getString("VIEW_SCREEN_PAGE")!!
        val chapter1 = bundle.getString("VIEW_SCREEN_CHAPTER")
        val chapter2 = bundle.getString("VIEW_SCREEN_CHAPTER_2")
        val chapter3 = bundle.getString("VIEW_SCREEN_CHAPTER_3")
        val geolocalized = bundle.getBoolean("VIEW_SCREEN_GEOLOCALIZED", false)

        // Only bundle keys x2 and x8 are copied, re-keyed as custom variable indices "2" and "8";
        // other site indicators in the bundle are ignored.
        val map = mutableMapOf<String, String>().apply {
            bundle.getString("x2")?.let { put("2", it) }
            bundle.getString("x8")?.let { put("8", it) }
        }

        sendViewScreen(
            page = page,
            chapter1 = chapter1,
            chapter2 = chapter2,
            chapter3 = chapter3,
            geolocalized = geolocalized,
            map
        )

    }

    /**
     * Shared path for both public sendViewScreen overloads. It checks readiness, adds the device
     * custom object, builds the screen, applies level 2, attaches custom variables and the pending
     * app link, then sends.
     */
    private fun sendViewScreen(
        page: String,
        chapter1: String?,
        chapter2: String?,
        chapter3: String?,
        geolocalized: Boolean,
        map: Map<String, String> = emptyMap(),
    ) {
        try {
            // When not ready, the throw skips every step below, including the app-link step, so a
            // stored link survives until a later view succeeds in reaching it.
            if (!isTrackerReady.get()) {
                throw TrackerNotReadyException()
            }
            configureCustomObjects()
            val screen = tracker.Screens().add(
                page,
                chapter1,
                chapter2,
                chapter3
            )

            // A non-geolocalized screen gets level 2 set to 2. A geolocalized one keeps whatever
            // level 2 the SDK applies, such as the context value from trackStationId.
            if (!geolocalized) {
                screen.setLevel2("2".toInt())
            }

            val customVars: CustomVars? = screen?.CustomVars()
            // Each entry becomes an App custom variable whose index is the key parsed as an Int
            // and whose value is wrapped in brackets, so {"8": "abc"} adds index 8 with "[abc]".
            // Empty values are skipped. A non-numeric key throws NumberFormatException, which the
            // catch logs, and the view is never sent.
            map.forEach {
                val key = it.key
                val value = it.value

                val isNotNulOrEmpty = value.isNotEmpty()
                if (isNotNulOrEmpty && customVars != null) {
                    customVars.add(
                        key.toInt(),
                        "[${value}]", CustomVar.CustomVarType.App
                    )
                }
            }

            // The stored link goes into custom variable 1 and is cleared at once, so it is
            // attached to a single view only. A null or blank link adds nothing.
            val isEmptySiteLink = lastAppLink.isNullOrBlank()
            if (!isEmptySiteLink) {
                customVars?.add("1".toInt(), "[${lastAppLink}]", CustomVar.CustomVarType.App)
                lastAppLink = null
            }

            screen?.sendView()
        } catch (e: Exception) {
            // All failures end here (not ready, SDK errors, bad keys), so callers never see an
            // exception from this path.
            Timber.tag(LOG_TAG).w(e, "Send view error: ")
        }
    }

    override fun sendViewScreen(screenViewed: ScreenViewed) {
        with(screenViewed) {
            // Chapters, page and indicators come straight from the mapped ScreenViewed;
            // isLocalized drives the level-2 override above.
            sendViewScreen(
                page = page,
                chapter1 = chapter1,
                chapter2 = chapter2,
                chapter3 = chapter3,
                geolocalized = isLocalized,
                map = siteIndicators
            )
        }
    }

    override fun trackStationId(station: BleuStation) {
        // Sets level 2 on the tracker context. An atSiteId that does not parse as an Int, such as
        // an empty string, sends 0.
        tracker.Context().setLevel2(station.atSiteId.toIntOrNull() ?: 0)
    }

    override fun sendClick(clickEvent: ClickEvent) {
        // Unlike trackClick, the name and all three chapters come from the event itself. A null
        // gesture from the SDK means nothing is sent.
        tracker.Gestures()?.add(clickEvent.name)?.let { gesture ->
            gesture.apply {
                setChapter1(clickEvent.chapter1)
                setChapter2(clickEvent.chapter2)
                setChapter3(clickEvent.chapter3)
                when (clickEvent.type) {
                    ClickEventAnnotation.TOUCH -> sendTouch()
                    ClickEventAnnotation.NAVIGATION -> sendNavigation()
                    ClickEventAnnotation.DOWNLOAD -> sendDownload()
                    ClickEventAnnotation.EXIT -> sendExit()
                    ClickEventAnnotation.SEARCH -> sendSearch()
                }
            }
        }
    }

    /**
     * Turns the media data into name, chapters, level 2 and refresh duration, then hands off to
     * sendAudioEvent. Each val is assigned exactly once in every branch, and the compiler enforces
     * that through the exhaustive when.
     */
    override fun trackAudioEvent(
        audioEvent: AudioEvent,
        mediaTrackingData: MediaTrackingData,
        mediaIndex: Int
    ) {
        val refreshDuration: Long
        val chapter1: String
        val chapter2: String?
        val chapter3: String?
        val levelTwo: Int
        // Stays empty when the media has no start time.
        var gestureName = ""
        when (mediaTrackingData) {
            is MediaTrackingData.Live -> {
                levelTwo = mediaTrackingData.stationAtSiteId.toIntOrNull() ?: 0
                // Live names carry only the start date, formatted with the French locale, for
                // example year-month-day joined by hyphens.
                gestureName =
                    mediaTrackingData.startTimeMs?.let {
                        SimpleDateFormat(
                            MEDIA_EVENT_LIVE_NAME_DATE_PATTERN,
                            Locale.FRANCE
                        ).format(Date(it))
                    } ?: ""
                refreshDuration = MEDIA_EVENT_LIVE_REFRESH_DURATION
                chapter1 = MEDIA_EVENT_LIVE_CHAPTER1_VALUE
                chapter2 = null
                chapter3 = null
            }
            is MediaTrackingData.Clip -> {
                levelTwo = mediaTrackingData.stationAtSiteId.toIntOrNull() ?: 0
                // Clip names carry the date and the time, joined by the same literal used as
                // MEDIA_EVENT_AOD_SEPARATOR.
                gestureName =
                    mediaTrackingData.startTimeMs?.let {
                        SimpleDateFormat(
                            MEDIA_EVENT_AOD_NAME_DATE_PATTERN,
                            Locale.FRANCE
                        ).format(Date(it))
                    } ?: ""
                when (mediaTrackingData.aodType) {
                    AodType.Replay -> {
                        refreshDuration = MEDIA_EVENT_AOD_REPLAY_REFRESH_DURATION
                        chapter1 = MEDIA_EVENT_AOD_REPLAY_CHAPTER1_VALUE
                        // Chapter 2 for a replay is slug(showTitle) + "_||_" +
                        // slug(businessReference); null titles and references are slugified as
                        // empty strings.
                        chapter2 = TagUtils.newSlugify(mediaTrackingData.showTitle.orEmpty()) +
                                MEDIA_EVENT_AOD_SEPARATOR +
                                TagUtils.newSlugify(mediaTrackingData.businessReference.orEmpty())
                        chapter3 = TagUtils.newSlugify(
                            mediaTrackingData.mediaTitle.orEmpty()
                        )
                    }
                    // Extracts have no chapter 2 and use the shorter refresh duration.
                    AodType.Extract -> {
                        refreshDuration = MEDIA_EVENT_AOD_EXTRACT_REFRESH_DURATION
                        chapter1 = MEDIA_EVENT_AOD_CLIPS_CHAPTER1_VALUE
                        chapter2 = null
                        chapter3 = TagUtils.newSlugify(
                            mediaTrackingData.mediaTitle.orEmpty()
                        )
                    }
                }
            }
        }.exhaustive

        // The runtime class is passed instead of the data, and sendAudioEvent picks the live or
        // on-demand SDK object from it.
        sendAudioEvent(
            audioEvent,
            mediaTrackingData::class,
            levelTwo,
            gestureName,
            chapter1,
            chapter2,
            chapter3,
            refreshDuration,
            mediaIndex
        )
    }

    /**
     * Written by sendAppLink and read and cleared by the next screen view that gets past the
     * readiness check. A second link stored before that overwrites the first.
     */
    private var lastAppLink: String? = null

    override fun sendAppLink(url: String) {
        lastAppLink = url
    }

    override fun trackLivePlay(gestureName: String?, stationName: String) {
        // Gesture name is the slugified input, or null when none is given; the chapters are fixed.
        // No readiness check is done, and a null from Gestures() skips the send.
        tracker.Gestures()?.add(gestureName?.let { name -> TagUtils.slugify(name) })
            ?.setChapter1(GESTURE_LIVE_PLAY_CHAPTER1)
            ?.setChapter2(GESTURE_LIVE_PLAY_CHAPTER2)
            ?.setChapter3(GESTURE_LIVE_PLAY_CHAPTER3)
            ?.sendTouch()
    }

    //region Utils
    private fun onTrackerConfigIsSet() {
        Timber.tag(LOG_TAG).v("onTrackerConfigIsSet")
        // Created before the flag is set, so any call that sees the tracker ready also finds the
        // player set unless Players() or add returned null.
        mediaPlayer = tracker.Players()?.add()
        isTrackerReady.set(true)
    }

    /**
     * Builds a fresh mapper on each call. The three for-you screens share one mapper and differ
     * only in the indicator string passed to it.
     */
    private fun getScreenViewed(screen: TrackingScreen): ScreenViewed? {
        return when (screen) {
            is TrackingScreen.Diffusion,
            is TrackingScreen.Article -> ActualityScreenViewedMapper(DateTextUtils)(screen)
            TrackingScreen.Favorites -> FavoritesScreenViewedMapper()()
            TrackingScreen.FavoriteNewEpisodes -> FavoriteNewEpisodesScreenViewedMapper()()
            is TrackingScreen.Folder -> FolderScreenViewedMapper()(screen)
            is TrackingScreen.ForYou -> PageForYouGenericScreenViewedMapper()(
                getTitleTrackRegionIndicator(
                    screen.region
                )
            )
            TrackingScreen.ForYouOnboarding -> PageForYouGenericScreenViewedMapper()(
                GENERIC_FOR_YOU_ONBOARDING_INDICATOR
            )
            TrackingScreen.ForYouRegions -> PageForYouGenericScreenViewedMapper()(
                GENERIC_FOR_YOU_REGIONS_INDICATOR
            )
            TrackingScreen.Horoscope -> HoroscopeScreenViewedMapper()()
            is TrackingScreen.HoroscopeFolder -> HoroscopeFolderScreenViewedMapper()(screen)
            is TrackingScreen.Live -> TabScreenViewedMapper()(screen)
            is TrackingScreen.Replay -> TabScreenViewedMapper()(screen)
            is TrackingScreen.LocalActualities -> LocalActualitiesScreenViewedMapper()(screen)
            is TrackingScreen.ProgramGrid -> ProgramGridScreenViewedMapper()(screen)
            is TrackingScreen.Show -> ShowScreenViewedMapper()(screen)
            TrackingScreen.ShowsSearch -> ShowsSearchScreenViewedMapper()()
            is TrackingScreen.VideoBottomSheet -> VideoBottomSheetScreenViewedMapper(DateTextUtils)(
                screen
            )
            is TrackingScreen.PodcastNativeList -> PodcastNativeListScreenViewedMapper()(screen)
        }
    }

    private fun getTitleTrackRegionIndicator(region: String): String {
        // A region such as "bretagne" gives "actus_regionales_bretagne".
        return "$GENERIC_FOR_YOU_ROOT_INDICATOR$region"
    }

    private fun sendAudioEvent(
        audioEvent: AudioEvent,
        mediaTrackingType: KClass<out MediaTrackingData>,
        levelTwo: Int,
        gestureName: String,
        chapter1: String,
        chapter2: String?,
        chapter3: String?,
        refreshDuration: Long,
        mediaIndex: Int
    ) {
        try {
            if (!isTrackerReady.get()) {
                throw TrackerNotReadyException()
            }
            configureCustomObjects()
            // Only Live and Clip classes produce a media object; any other class gives null, and
            // the event is then silently skipped.
            val mediaEvent: RichMedia? = when (mediaTrackingType) {
                MediaTrackingData.Live::class -> {
                    getLiveAudio(
                        levelTwo,
                        gestureName,
                        chapter1,
                        chapter2,
                        chapter3
                    )
                }
                MediaTrackingData.Clip::class -> {
                    getAod(
                        levelTwo,
                        gestureName,
                        chapter1,
                        chapter2,
                        chapter3,
                        mediaIndex
                    )
                }
                else -> null
            }

            when (audioEvent) {
                // Play passes the refresh duration as an Int (60 for live and replay, 10 for
                // extracts). AudioEvent values other than Play, Pause and Stop send nothing.
                AudioEvent.Play -> mediaEvent?.sendPlay(refreshDuration.toInt())
                AudioEvent.Pause -> mediaEvent?.sendPause()
                AudioEvent.Stop -> mediaEvent?.sendStop()
                else -> Unit
            }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).w(e, "sendAudioPlay error")
        }
    }

    private fun getLiveAudio(
        levelTwo: Int,
        gestureName: String,
        chapter1: String,
        chapter2: String?,
        chapter3: String?
    ): LiveAudio? {
        // Calls add on every audio event and sets the media level 2 on the result. Returns null
        // when the player, its list or the added entry is null.
        return mediaPlayer?.LiveAudios()?.run {
            add(
                gestureName,
                chapter1,
                chapter2,
                chapter3
            )?.setMediaLevel2(levelTwo)
        }
    }

    private fun getAod(
        levelTwo: Int,
        gestureName: String,
        chapter1: String,
        chapter2: String?,
        chapter3: String?,
        mediaIndex: Int
    ): Audio? {
        // Same as getLiveAudio, but on-demand entries also take the media index.
        return mediaPlayer?.Audios()?.run {
            add(
                gestureName,
                chapter1,
                chapter2,
                chapter3,
                mediaIndex,
            )?.setMediaLevel2(levelTwo)
        }
    }

    private fun configureCustomObjects() {
        // Called before every screen view and audio event, so each hit carries the device map
        // chosen by isTablet at construction.
        if (isTablet) tracker.CustomObjects()?.add(CONFIGURATION_TABLET)
        else tracker.CustomObjects()?.add(CONFIGURATION_SMART_PHONE)
    }
    //endregion

    companion object {
        private val LOG_TAG = AtInternetTracker::class.java.simpleName

        private const val TRACKER_VALUE_DEVICE_TABLET = "tablet"
        private const val TRACKER_VALUE_DEVICE_SMARTPHONE = "smartphone"
        private const val TRACKER_VALUE_DEVICE_APP_SMARTPHONE = "APPsmartphone"
        private const val TRACKER_VALUE_DEVICE_APP_TABLET = "APPtablet"
        private const val TRACKER_VALUE_PLATFORM = "app"

        private const val TRACKER_KEY_DEVICE = "device"
        private const val TRACKER_KEY_PLATFORM = "platform"
        private const val TRACKER_KEY_CERTIF = "certif"

        // Clicks
        private const val HOME_CLICK_CAROUSEL = "carrousel"
        private const val FEEDBACK_CLICK_REACT_TO_LIVE = "intervenir"
        private const val FEEDBACK_CLICK_POLL = "intervenir_sondage"
        private const val FEEDBACK_CLICK_MESSAGE = "intervenir_message"
        private const val FEEDBACK_CLICK_CALL = "intervenir_appel"
        private const val FEEDBACK_CLICK_FACEBOOK = "intervenir_facebook"
        private const val FEEDBACK_CLICK_TWITTER = "intervenir_twitter"
        private const val FEEDBACK_CLICK_EMAIL = "intervenir_email"
        private const val ENGAGE_CLICK_OPEN_POLL = "engage_sondage"
        private const val ENGAGE_CLICK_OPEN_VOCAL = "engage_vocal"
        private const val ENGAGE_CLICK_OPEN_COMBINED = "engage_sondage_vocal"
        private const val ENGAGE_CLICK_PARTICIPATE_POLL = "engage_sondage_participation"
        private const val ENGAGE_CLICK_PARTICIPATE_VOCAL = "engage_vocal_participation"

        // Media Data AtInternet
        private const val MEDIA_EVENT_LIVE_CHAPTER1_VALUE = "Live"
        private const val MEDIA_EVENT_LIVE_NAME_DATE_PATTERN = "yyyy-MM-dd"
        private const val MEDIA_EVENT_AOD_CLIPS_CHAPTER1_VALUE = "AOD-Extraits"
        private const val MEDIA_EVENT_AOD_REPLAY_CHAPTER1_VALUE = "AOD-Reecoute"
        private const val MEDIA_EVENT_AOD_SEPARATOR = "_||_"
        /**
         * The quoted part is a literal in SimpleDateFormat, so the output contains the same
         * separator as MEDIA_EVENT_AOD_SEPARATOR.
         */
        private const val MEDIA_EVENT_AOD_NAME_DATE_PATTERN = "yyyy-MM-dd'_||_'HH-mm-ss"
        /**
         * Sent only with Play, through sendPlay after conversion to Int.
         */
        private const val MEDIA_EVENT_LIVE_REFRESH_DURATION = 60L
        private const val MEDIA_EVENT_AOD_EXTRACT_REFRESH_DURATION = 10L
        private const val MEDIA_EVENT_AOD_REPLAY_REFRESH_DURATION = 60L

        // Gesture
        private const val GESTURE_LIVE_PLAY_CHAPTER1 = "lecture"
        private const val GESTURE_LIVE_PLAY_CHAPTER2 = "direct"
        private const val GESTURE_LIVE_PLAY_CHAPTER3 = "a_la_une"

        private const val GENERIC_FOR_YOU_ROOT_INDICATOR = "actus_regionales_"
        private const val GENERIC_FOR_YOU_ONBOARDING_INDICATOR = "actus_regionales_onboarding"
        private const val GENERIC_FOR_YOU_REGIONS_INDICATOR = "actus_regionales_choix_regions"

        /**
         * Passed once to setConfig in init; the readiness flag depends on this configuration
         * completing.
         */
        private val CONFIGURATION = hashMapOf(
            "secure" to true,
            "log" to "logc286",
            "logSSL" to "logs1286",
            "site" to "YOUR_AT_INTERNET_SITE_ID"
        )

        /**
         * The device map nests a certif map holding device and platform keys. The top-level device
         * value differs from the one inside certif.
         */
        private val CONFIGURATION_SMART_PHONE = hashMapOf(
            TRACKER_KEY_DEVICE to TRACKER_VALUE_DEVICE_APP_SMARTPHONE,
            TRACKER_KEY_CERTIF to hashMapOf(
                TRACKER_KEY_DEVICE to TRACKER_VALUE_DEVICE_SMARTPHONE,
                TRACKER_KEY_PLATFORM to TRACKER_VALUE_PLATFORM
            )
        )

        private val CONFIGURATION_TABLET = hashMapOf(
            TRACKER_KEY_DEVICE to TRACKER_VALUE_DEVICE_APP_TABLET,
            TRACKER_KEY_CERTIF to hashMapOf(
                TRACKER_KEY_DEVICE to TRACKER_VALUE_DEVICE_TABLET,
                TRACKER_KEY_PLATFORM to TRACKER_VALUE_PLATFORM
            )
        )
    }

    private class TrackerNotReadyException : Exception("Tracker is not ready.")

    /**
     * Holds the tracker weakly. If the tracker has been collected when configuration ends, the
     * callback does nothing and no player is created.
     */
    private class TrackerSetConfigCallback(tracker: AtInternetTracker) : SetConfigCallback {
        private val trackerRef = WeakReference(tracker)
        override fun setConfigEnd() {
            trackerRef.get()?.onTrackerConfigIsSet()
        }
    }
}
