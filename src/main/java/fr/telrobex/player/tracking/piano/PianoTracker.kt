/*
 * Turns the player's tracking events into Piano Analytics hits. invoke routes each event by its
 * type to a track method, which picks a feature name and builds that event's properties through
 * buildSpecificProperties. sendEvent then checks the hit with shouldSendEvent, adds the general
 * properties, sends it and restarts the keep-alive coroutine. Nothing reaches Piano until a
 * GATEWAY_END video init event has run init and set pianoAnalytics, configuration and
 * generalProperties; a VIDEO_SET event clears the per-session capping set. Some features are sent
 * once per session, some statuses once per tracker lifetime, and every sent hit pushes the next
 * keep-alive a full period away.
 */
package fr.telrobex.player.tracking.piano

import android.content.Context
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.init.FtvPianoTrackingData
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.NoRecommendationCause
import fr.telrobex.player.manager.TracksRepository
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.tracker.AccessibilityAction
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.tracking.tracker.DaiAction
import fr.telrobex.player.tracking.tracker.EcoModeEventType
import fr.telrobex.player.tracking.tracker.ErrorAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEventContext
import fr.telrobex.player.tracking.tracker.HighlightAction
import fr.telrobex.player.tracking.tracker.MediaEventType
import fr.telrobex.player.tracking.tracker.MidrollAction
import fr.telrobex.player.tracking.tracker.PiPAction
import fr.telrobex.player.tracking.tracker.RecommendationAction
import fr.telrobex.player.tracking.tracker.ReloadType
import fr.telrobex.player.tracking.tracker.SeekAction
import fr.telrobex.player.tracking.tracker.SettingsAction
import fr.telrobex.player.tracking.tracker.SkipIntroAction
import fr.telrobex.player.tracking.tracker.SkipRecapAction
import fr.telrobex.player.tracking.tracker.StartPlayerAction
import fr.telrobex.player.tracking.tracker.TimeshiftAction
import fr.telrobex.player.tracking.tracker.TunnelAction
import fr.telrobex.player.tracking.tracker.TvTunnelZappingAction
import fr.telrobex.player.tracking.tracker.VideoInitEventType
import fr.telrobex.player.tracking.tracker.ZappingAction
import fr.telrobex.player.tracking.tracker.ZoomAction
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.AnalyticsUtil
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.util.VersionUtil
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.Piano
import io.piano.analytics.Configuration
import io.piano.analytics.Event
import io.piano.analytics.PianoAnalytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Receives every FtvPlayerTrackEvent as a plain function, so it can be plugged in as an event
 * listener. It is also its own CoroutineScope over the given coroutineContext, which runs the
 * keep-alive jobs. ftvConsentState is read in two places: DISABLED stops init from enabling the
 * tracker, and ENABLED lets the user id into the general properties.
 */
@InternalApi
class PianoTracker(
    internal val context: Context,
    internal val attributes: FtvPlayerAttrs,
    private val ftvConsentState: FtvConsent.ConsentState,
    internal val loginRequired: Boolean?,
    override val coroutineContext: CoroutineContext,
) : Function1<FtvPlayerTrackEvent, Unit>, CoroutineScope {

    /**
     * Fixed event names, feature names, property keys and property values sent to Piano. Values
     * handed to buildSpecificProperties go through AnalyticsUtil.slugify before sending, unless a
     * caller sets slugifyStatus to false for the status.
     */
    companion object {
        /**
         * Event name that sendEvent uses when a caller gives none. The four names below are passed
         * explicitly by the keep-alive, player start, midroll and DAI senders.
         */
        const val EVENT_NAME_DEFAULT = "player.interaction"
        const val EVENT_NAME_KEEP_ALIVE = "player.keepalive"
        const val EVENT_NAME_START = "player.start"
        const val EVENT_NAME_MIDROLL = "player.midroll"
        const val EVENT_NAME_DAI = "player.dai"

        /**
         * Each feature name is both the slugified value of the feature property and the key that
         * shouldSendEvent checks against cappedFeatures and sessionCappedEvents.
         */
        const val FEATURE_PIP = "pip"
        /**
         * Used only by trackZoomEvent, whose status is fill or fit.
         */
        private const val FEATURE_ZOOM = "zoom"
        /**
         * The three start features are chosen from StartPlayerAction and are all sent under
         * EVENT_NAME_START.
         */
        const val FEATURE_START_WITHOUT_ADS = "lancement_sans_pub"
        const val FEATURE_START_BEFORE_ADS = "lancement_avant_pub"
        const val FEATURE_START_AFTER_ADS = "lancement_apres_pub"
        /**
         * Midroll features are sent under EVENT_NAME_MIDROLL. The without-ads one also covers
         * MidrollAction.ON_CAPPING.
         */
        const val FEATURE_MIDROLL_WITHOUT_ADS = "midroll_sans_pub"
        const val FEATURE_MIDROLL_BEFORE_ADS = "midroll_avant_pub"
        const val FEATURE_MIDROLL_AFTER_ADS = "midroll_apres_pub"
        /**
         * DAI features map to DAI_START and DAI_STOP and carry the video's daiType as status.
         */
        const val FEATURE_DAI_BEFORE_ADS = "dai_avant_pub"
        const val FEATURE_DAI_AFTER_ADS = "dai_apres_pub"
        private const val FEATURE_SHOW_SETTINGS = "affichage_parametres"
        /**
         * Speed and quality features carry statuses that PianoHelper preformats or that come
         * straight from the event, and these are sent without slugify.
         */
        const val FEATURE_SHOW_SETTINGS_SPEED = "affichage_vitesse_de_lecture"
        const val FEATURE_CLICK_SETTINGS_SPEED = "choix_vitesse_de_lecture"
        const val FEATURE_SHOW_QUALITY = "affichage_qualite"
        const val FEATURE_CLICK_QUALITY = "choix_qualite"
        /**
         * Sent only for ReloadType.SHOW.
         */
        const val FEATURE_SHOW_RELOAD = "affichage_interface_reload"
        /**
         * The tunnel display and scroll features are in cappedFeatures. The click and auto-next
         * features are sent every time.
         */
        const val FEATURE_SHOW_TUNNEL_AMORCE = "affichage_amorce_tunnel"
        const val FEATURE_SHOW_TUNNEL = "affichage_interface_tunnel"
        const val FEATURE_SCROLL_TUNNEL = "scroll_interface_tunnel"
        const val FEATURE_CLICK_TUNNEL = "choix_video_tunnel"
        const val FEATURE_AUTO_NEXT_TUNNEL = "enchainement_auto_tunnel"
        const val FEATURE_PREV_NEXT = "next_previous_tunnel"
        /**
         * Zapping display and scroll features are capped per session. The swipe and the click that
         * show metadata share one capped feature.
         */
        const val FEATURE_SHOW_ZAPETTE = "affichage_zapette"
        const val FEATURE_SCROLL_ZAPETTE = "scroll_zapette"
        const val FEATURE_CLICK_ZAPETTE = "clic_zapette"
        const val FEATURE_SHOW_ZAPETTE_METADATA = "affichage_metadonnees_zapette"
        const val FEATURE_SCROLL_ZAPETTE_METADATA = "scroll_metadonnees_zapette"
        const val FEATURE_CLICK_ZAPETTE_METADATA = "clic_metadonnees_zapette"
        /**
         * Accessibility features cover the settings panel, a subtitle choice, an audio choice and
         * the device accessibility settings; each is built in trackAccessibilityEvent.
         */
        const val FEATURE_ACCESSIBILITY_SETTINGS = "affichage_sous_titres_audio"
        const val FEATURE_ACCESSIBILITY_SUBTITLES = "choix_sous_titres"
        const val FEATURE_ACCESSIBILITY_AUDIO = "choix_audio"
        const val FEATURE_DEVICE_ACCESSIBILITY_SETTINGS = "parametres_accessibilite"
        /**
         * FEATURE_SEEK covers end-of-drag seeks and button seeks on videos that are not
         * timeshiftable. The timeshifting seek feature serves button seeks on timeshiftable videos
         * and TimeshiftAction seeks.
         */
        const val FEATURE_SEEK = "seek"
        const val FEATURE_SEEK_TIMESHIFTING = "timeshifting_seek"
        const val FEATURE_BACK_TO_PROGRAM_START_TIMESHIFTING = "timeshifting_debut_du_programme"
        const val FEATURE_BACK_TO_LIVE_TIMESHIFTING = "timeshifting_retour_au_direct"
        const val FEATURE_DEFERRED_TIMESHIFTING = "timeshifting_passage_differe"

        /**
         * Sent when the retry screen is shown, with the error code as status.
         */
        const val FEATURE_ERROR_RETRY = "reessayer"
        const val FEATURE_DOWNLOAD_ERROR = "erreur_telechargement"

        const val FEATURE_BACK = "back"
        /**
         * Keep-alive hits are sent with no properties at all, not even the general ones.
         */
        const val FEATURE_KEEP_ALIVE = "keep_alive"
        const val FEATURE_SHOW_SKIP_INTRO = "affichage_skip_intro"
        const val FEATURE_CLICK_SKIP_INTRO = "clic_skip_intro"
        const val FEATURE_SHOW_SKIP_RECAP = "affichage_skip_previously"
        const val FEATURE_CLICK_SKIP_RECAP = "clic_skip_previously"
        const val FEATURE_SHOW_COMING_NEXT = "affichage_coming_next"
        const val FEATURE_CLICK_COMING_NEXT = "clic_coming_next"
        /**
         * Display and click of the recommendation screen; both go through
         * trackRecommendationEvent.
         */
        const val FEATURE_RECOMMENDATION_DISPLAY = "affichage_interface_reco"
        const val FEATURE_RECOMMENDATION_CLICK = "choix_interface_reco"

        /**
         * TV tunnel zapping display and scroll are capped per session. The click also carries a
         * tab property.
         */
        const val FEATURE_TV_SHOW_TUNNEL_ZAPPING = "affichage_zapette_tunnel_tv"
        const val FEATURE_TV_SCROLL_TUNNEL_ZAPPING = "scroll_zapette_tunnel_tv"
        const val FEATURE_TV_CLICK_TUNNEL_ZAPPING = "clic_zapette_tunnel_tv"
        /**
         * Highlight display is capped per session. Pin and tile clicks mark only the first click
         * of the tracker's lifetime.
         */
        const val FEATURE_HIGHLIGHT_DISPLAYED = "affichage_tempsforts"
        const val FEATURE_HIGHLIGHT_TILE_CLICK = "clic_tempsforts"
        const val FEATURE_HIGHLIGHT_PIN_CLICK = "clic_marqueur_tempsforts"

        // Propriétés spécifiques
        const val PROPERTY_FEATURE = "feature"
        /**
         * Set only when a caller passes a featureStatus. It is slugified unless slugifyStatus is
         * false.
         */
        const val PROPERTY_FEATURE_STATUS = "feature_status"
        /**
         * Takes the interaction values listed below and is always slugified.
         */
        const val PROPERTY_INTERACTION = "interaction"
        /**
         * General properties are built once in buildGeneralProperties and merged into every hit
         * except keep-alive.
         */
        const val PROPERTY_PLAYER_VERSION = "player_version"
        const val PROPERTY_APP_VERSION = "app_version"
        /**
         * Added only with ENABLED consent and a non-null configured user id.
         */
        const val PROPERTY_USER_ID = "user_id"
        const val PROPERTY_SITE = "site_id"
        const val PROPERTY_PAGE = "page"
        const val PROPERTY_PAGE_TYPE = "page_type"
        const val PROPERTY_ORIGIN_PAGE = "origin_page"
        const val PROPERTY_ORIGIN_PAGE_TYPE = "origin_page_type"
        const val PROPERTY_LOGIN_STATUS = "visitor_login_status"
        const val PROPERTY_SEASON = "season"
        const val PROPERTY_TAB = "tab"
        const val PROPERTY_PLACE_TUNNEL = "place_tunnel"
        /**
         * Content type, status, channel and program come from the video's piano markers. They are
         * present in every specific property map, and when a marker is missing they are slugified
         * from an empty string.
         */
        const val PROPERTY_CONTENT_TYPE = "content_type"
        /**
         * Copied from the tracking data without slugify.
         */
        const val PROPERTY_CONTENT_ID = "content_id"
        const val PROPERTY_VIDEO_FACTORY_ID = "video_factory_id"
        const val PROPERTY_CONTENT_STATUS = "content_status"
        const val PROPERTY_CHANNEL = "channel"
        const val PROPERTY_PROGRAM = "program"
        const val PROPERTY_CONTENT_TITLE = "content_title"
        const val PROPERTY_ZONE = "zone"
        const val PROPERTY_POSITION = "position"
        const val PROPERTY_CONTENT_DIFFUSION_DATE = "content_diffusion_date"
        const val PROPERTY_CATEGORY = "category"
        const val PROPERTY_SUB_CATEGORY = "sub_category"
        const val PROPERTY_BREAK_ADS_NUMBER = "break_ads_number"
        const val PROPERTY_BREAK_ADS_NUMBER_EXPECTED = "break_ads_number_expected"
        const val PROPERTY_BREAK_ADS_DURATION = "break_duration"
        const val PROPERTY_BREAK_ADS_DURATION_EXPECTED = "break_duration_expected"
        const val PROPERTY_AUTO_START = "option_autostart"
        const val PROPERTY_START_AUDIO = "langue_demarrage"
        const val PROPERTY_START_ACCESSIBILITY = "accessibilite_demarrage"
        const val PROPERTY_START_SPEED = "vitesse_demarrage"
        const val PROPERTY_START_QUALITY = "qualite_demarrage"
        const val PROPERTY_START_SUBTITLES = "sous_titres_demarrage"
        const val KEY_START_LANGUAGE_NAME_DEFAULT = "français"
        const val KEY_START_DEFAULT = "defaut_"
        const val KEY_START_PREF = "preference_"
        /**
         * Slugified and sent as the subtitle choice status when subtitles are turned off or no
         * track is given.
         */
        const val KEY_START_SUBTITLE_DEFAULT = "aucun"
        const val KEY_START_SUBTITLE_LANG_DEFAULT = "null"
        const val KEY_START_LANG_DEFAULT = "fra"
        const val PROPERTY_CONTENT_LOGGED = "content_logged"
        /**
         * Set only when buildSpecificProperties gets a non-null cause.
         */
        const val PROPERTY_CAUSE = "cause"

        // Valeurs spécifiques
        const val VALUE_INTERACTION_CLICK = "clic"
        /**
         * Interaction values: click for buttons; back and home for PiP start origins and for
         * leaving fullscreen; gesture for gesture seeks; swipe for zapping and the tunnel;
         * orientation for fullscreen changes.
         */
        const val VALUE_INTERACTION_BACK = "back"
        const val VALUE_INTERACTION_HOME = "home"
        const val VALUE_INTERACTION_GESTURE = "gesture"
        const val VALUE_INTERACTION_SWIPE = "swipe"
        const val VALUE_INTERACTION_ORIENTATION = "changement_orientation"
        /**
         * PiP statuses for start, stop and closing the app. The enable and disable values also
         * serve as the fullscreen and eco mode toggle statuses.
         */
        const val VALUE_CLOSE = "fermeture"
        const val VALUE_ENABLE = "activation"
        const val VALUE_DISABLE = "desactivation"
        /**
         * Highlight seek statuses. The first one is used only once per tracker lifetime.
         */
        const val VALUE_HIGHLIGHT_FIRST = "tempsforts_premier"
        const val VALUE_HIGHLIGHT = "tempsforts"
        /**
         * Used only by trackFullscreenEvent.
         */
        private const val FEATURE_FULLSCREEN = "fullscreen"

        // Statuts de l'évènement
        const val VALUE_ENABLED = "active"
        const val VALUE_DISABLED = "desactive"
        /**
         * Statuses of the tunnel auto-next toggle.
         */
        const val VALUE_STATUS_ACTIVATION = "activation"
        const val VALUE_STATUS_DESACTIVATION = "desactivation"
        /**
         * Zoom statuses: ZOOM_IN sends fill and ZOOM_OUT sends fit.
         */
        const val VALUE_STATUS_FILL = "fill"
        const val VALUE_STATUS_FIT = "fit"
        /**
         * Status of the accessibility panel when the video has more than one audio or subtitle
         * track.
         */
        const val VALUE_MULTI_LANG = "multi_langue"
        /**
         * Deferred timeshifting statuses for the BEFORE_PROGRAM and CURRENT_PROGRAM states.
         */
        const val VALUE_BEFORE_LIVE_PROGRAM = "programme_passe"
        const val VALUE_LIVE_PROGRAM = "programme_antenne"
        const val VALUE_LIVE_DEFAULT_SPEED = "defaut_1"
        /**
         * Statuses of FEATURE_PREV_NEXT.
         */
        const val VALUE_PREV = "previous"
        const val VALUE_NEXT = "next"
        const val VALUE_ORIGIN_NEXT_BUTTON = "tunnel_next"
        const val VALUE_ORIGIN_PREVIOUS_BUTTON = "tunnel_previous"
        const val VALUE_ORIGIN_PLAY_AGAIN_BUTTON = "rejouer"
        const val VALUE_ORIGIN_TUNNEL_AUTO_NEXT = "tunnel_auto"
        const val VALUE_ORIGIN_ZAPPING = "zapette"
        const val VALUE_ORIGIN_RETRY_ERROR = "reessayer"
        const val VALUE_ORIGIN_RETRY_INACTIVITY = "relancer"
        const val VALUE_ORIGIN_RECOMMENDATION = "recommandation"
        const val VALUE_ORIGIN_COMING_NEXT = "tunnel_comingnext"
        const val VALUE_ORIGIN_TUNNEL_UI = "tunnel"
        const val VALUE_ORIGIN_TV_ZAPPING_TUNNEL = "zapette_tunnel_tv"
        /**
         * Status of the first highlight pin or tile click. Later clicks send an empty status.
         */
        const val VALUE_FIRST = "premier"
        const val VALUE_PLAY_AGAIN = "rejouer"

        /**
         * Added only for videos that are neither live nor timeshiftable.
         */
        const val PROPERTY_PROGRESSION = "progression"
        const val PROPERTY_HIGHLIGHT = "highlight"

        const val VALUE_RECOMMENDATION_DISPLAYED = "reco_affichee"
        const val VALUE_RECOMMENDATION_NOT_DISPLAYED = "reco_non_affichee"
        /**
         * Used as property keys, not values, in the recommendation maps: one holds the
         * recommendation count, the other the joined origins.
         */
        const val VALUE_RECOMMENDATION_NUMBER = "reco_available"
        const val VALUE_RECOMMENDATION_ORIGIN = "reco_origin"
        const val VALUE_RECOMMENDATION_WATCH = "regarder"

        /**
         * Keep-alive delay in milliseconds, as passed to delay: 1,500,000 ms is 25 minutes.
         * onPlayerResumed also compares elapsed time against it.
         */
        private const val KEEP_ALIVE_TIMER_PERIOD = 1500000L

        /**
         * The ON_END_SEEK status is this prefix followed by PianoHelper's position range for the
         * target position.
         */
        const val VALUE_SEEK_PREFIX = "seek_"
        const val VALUE_FORWARD_PREFIX = "plus_10_x"
        const val VALUE_BACKWARD_PREFIX = "moins_10_x"
        /**
         * Status of a TimeshiftAction.SEEK_LIVE.
         */
        const val VALUE_SEEK_TO_LIVE = "retour_au_direct"

        /**
         * Values of the cause property. CAUSE_NO_RECOMMENDATION and CAUSE_INLINE map
         * NoRecommendationCause values. CAUSE_NO_OTHER_OPTION marks a play again outside the
         * recommendation layout.
         */
        const val CAUSE_CAPPING = "capping_client"
        const val CAUSE_NO_ADS = "pas_de_publicite_renvoyee"
        const val CAUSE_ADS_DEACTIVATED = "publicite_desactivee"
        const val CAUSE_ADS_BLOCKED = "publicite_bloquee"
        const val CAUSE_NO_RECOMMENDATION = "absence_recommandation"
        const val CAUSE_NO_OTHER_OPTION = "rejouer_only"
        const val CAUSE_INLINE = "fullscreen_desactive"

        /**
         * Eco mode features. None of them is capped, so each action is sent every time.
         */
        const val ECO_MODE_MODAL_SHOW = "affichage_player_green"
        const val ECO_MODE_ENABLED_DISABLED = "choix_player_green"
        const val ECO_MODE_WIFI_SETTING = "parametres_wifi"
    }

    // PianoAnalytics instance, gérée par la librairie externe
    internal var pianoAnalytics: PianoAnalytics? = null

    // Configuration de la librairie correspondant au site du player
    private var configuration: Configuration? = null

    // Activation des logs
    private var logEnabled: Boolean = false
    /**
     * Wall-clock time of the last sent hit, in ms. It is 0 before any hit and after release, which
     * makes onPlayerResumed see an elapsed time far above the keep-alive period.
     */
    private var lastHitTimestamp: Long = 0
    /**
     * The single pending keep-alive. rescheduleKeepAlive cancels it before replacing it.
     */
    internal var keepAliveJob: Job? = null
    /**
     * Empty until init succeeds. sendEvent adds it after the specific properties, so a general key
     * overrides a specific key of the same name.
     */
    private var generalProperties: Map<String, String> = emptyMap()

    /*
     * Variables permettant de détecter l'événement déjà envoyé :
     * seul le premier événement est envoyé.
     */
    private val sessionCappedEvents: MutableSet<String> = mutableSetOf()
    /**
     * One-shot flags for the two deferred timeshifting statuses and the two recommendation display
     * outcomes. Unlike sessionCappedEvents they are not cleared on VIDEO_SET, and nothing in this
     * class resets them.
     */
    private var beforeLiveProgramDeferredCapped: Boolean = false
    private var programLiveDeferredCapped: Boolean = false
    private var recommendationNotDisplayedCapped: Boolean = false
    private var recommendationDisplayedCapped: Boolean = false

    /**
     * Each stays true until the first highlight seek, pin click or tile click respectively, and is
     * also kept for the tracker's lifetime.
     */
    private var firstHighlightSeekOn = true
    private var firstHighlighPinClick = true
    private var firstHighlighTileClick = true

    /**
     * Features sent at most once between VIDEO_SET events; shouldSendEvent records them in
     * sessionCappedEvents.
     */
    private val cappedFeatures = listOf(
        FEATURE_SHOW_ZAPETTE,
        FEATURE_SHOW_ZAPETTE_METADATA,
        FEATURE_SCROLL_ZAPETTE,
        FEATURE_SCROLL_ZAPETTE_METADATA,
        FEATURE_SHOW_TUNNEL_AMORCE,
        FEATURE_SHOW_TUNNEL,
        FEATURE_SCROLL_TUNNEL,
        FEATURE_TV_SHOW_TUNNEL_ZAPPING,
        FEATURE_TV_SCROLL_TUNNEL_ZAPPING,
        FEATURE_HIGHLIGHT_DISPLAYED,
    )

    /**
     * Entry point for every tracking event. It dispatches on the event's type and ignores events
     * that have no handler. Previous and next share one handler and differ only by status.
     */
    override fun invoke(event: FtvPlayerTrackEvent) {
        when (event) {
            is FtvPlayerTrackEvent.VideoInitEvent -> handleVideoInitEvent(event)
            is FtvPlayerTrackEvent.SkipIntroEvent -> trackSkipIntroEvent(event)
            is FtvPlayerTrackEvent.ComingNextEvent -> trackComingNextEvent(event)
            is FtvPlayerTrackEvent.SkipRecapEvent -> trackSkipRecapEvent(event)
            is FtvPlayerTrackEvent.ErrorEvent -> trackErrorEvent(event)
            is FtvPlayerTrackEvent.DownloadErrorEvent -> trackDownloadErrorEvent(event)
            is FtvPlayerTrackEvent.ReloadEvent -> trackReloadEvent(event)
            is FtvPlayerTrackEvent.MediaEvent -> trackMediaEvent(event)
            is FtvPlayerTrackEvent.AccessibilityEvent -> trackAccessibilityEvent(event)
            is FtvPlayerTrackEvent.ZappingEvent -> trackZappingEvent(event)
            is FtvPlayerTrackEvent.TunnelEvent -> trackTunnelEvent(event)
            is FtvPlayerTrackEvent.TvTunnelZappingEvent -> trackTvTunnelZappingEvent(event)
            is FtvPlayerTrackEvent.PreviousEvent -> trackPrevNextEvent(event, VALUE_PREV)
            is FtvPlayerTrackEvent.NextEvent -> trackPrevNextEvent(event, VALUE_NEXT)
            is FtvPlayerTrackEvent.PiPEvent -> trackPiPEvent(event)
            is FtvPlayerTrackEvent.PlayerStartEvent -> trackPlayerStartEvent(event)
            is FtvPlayerTrackEvent.ZoomEvent -> trackZoomEvent(event)
            is FtvPlayerTrackEvent.SettingsEvent -> trackSettingsEvent(event)
            is FtvPlayerTrackEvent.MidrollEvent -> trackMidrollEvent(event)
            is FtvPlayerTrackEvent.FullScreenEvent -> trackFullscreenEvent(event)
            is FtvPlayerTrackEvent.SeekEvent -> trackSeekEvent(event)
            is FtvPlayerTrackEvent.DaiEvent -> trackDaiEvent(event)
            is FtvPlayerTrackEvent.TimeshiftEvent -> trackTimeshiftEvent(event)
            is FtvPlayerTrackEvent.RecommendationEvent -> trackRecommendationEvent(event)
            is FtvPlayerTrackEvent.HighlightEvent -> trackHighlightEvent(event)
            is FtvPlayerTrackEvent.EcoModeEvent -> trackEcoModeEvent(event)
            else -> {}
        }
    }

    /**
     * Enables or disables Piano for a video. When canInitTracker passes, it fetches the library
     * instance, builds a Configuration for the video's site, collect domain and stored visitor id,
     * and rebuilds generalProperties. Otherwise it nulls pianoAnalytics, so later hits are not
     * sent even if an earlier video had enabled tracking.
     */
    fun init(ftvVideo: FtvVideo) {
        val integratedInfo = ftvVideo.infoOeuvre?.markers?.piano
        val canInitTracker = canInitTracker(integratedInfo)

        if (canInitTracker) {
            // Read here, so a change to the logging flag applies from the next init.
            logEnabled = FtvPlayerConfiguration.logEnabled

            pianoAnalytics = PianoAnalytics.getInstance(context)

            // canInitTracker has just checked idSite and server for null, and the non-null
            // assertions rely on that check.
            configuration = Configuration.Builder()
                .withSite(integratedInfo!!.idSite!!)
                .withCollectDomain(integratedInfo.server!!)
                .withVisitorID(UserPrefsUtils.getSafePianoVisitorId(context))
                .build()

            generalProperties = buildGeneralProperties(integratedInfo.idSite!!.toString(), ftvVideo.pianoTrackingData)
        } else {
            pianoAnalytics = null
        }
    }

    /**
     * Requires all of these: markers present, tracking enabled, site id and server set, and
     * consent not DISABLED. Any other consent state passes.
     */
    private fun canInitTracker(integratedInfo: Piano?): Boolean {
        return integratedInfo != null
            && integratedInfo.isTrackingEnabled
            && integratedInfo.idSite != null
            && integratedInfo.server != null
            && ftvConsentState != FtvConsent.ConsentState.DISABLED
    }

    /**
     * Stops the pending keep-alive and zeroes lastHitTimestamp, so onPlayerResumed will not
     * reschedule until a new hit is sent. Capping state is kept.
     */
    internal fun release() {
        keepAliveJob?.cancel()

        lastHitTimestamp = 0
    }

    internal fun onPlayerResumed(ftvVideo: FtvVideo?, currentPosition: Int?) {
        // Example: a last hit 600,000 ms ago gives a difference of 600,000, which is below
        // 1,500,000, so a keep-alive is scheduled 900,000 ms from now. Past the period, nothing is
        // scheduled and the next sent hit restarts the timer.
        val timestampDifference = System.currentTimeMillis() - lastHitTimestamp
        // Si le délai d'inactivité du player n'est pas dépassé, on reprogramme le keep alive.
        if (timestampDifference < KEEP_ALIVE_TIMER_PERIOD) {
            // Wraps the given video and position as an event context for the keep-alive. If the
            // video is null, shouldSendEvent drops that keep-alive and the chain stops.
            val keepAliveContext = object : FtvPlayerTrackEventContext {
                override val video: FtvVideo? = ftvVideo
                override val position: Int? = currentPosition
            }
            rescheduleKeepAlive(keepAliveContext, KEEP_ALIVE_TIMER_PERIOD - timestampDifference)
        }
    }

    /**
     * Builds the properties added to every non-keep-alive hit. Site, page, page type, login status
     * and player version are slugified, while app version and content id are sent as given. A null
     * login status is slugified from an empty string.
     */
    internal fun buildGeneralProperties(idSite: String, integratorInfo: FtvPianoTrackingData): Map<String, String> = mutableMapOf(
        PROPERTY_SITE to AnalyticsUtil.slugify(idSite),
        PROPERTY_PAGE to AnalyticsUtil.slugify(integratorInfo.page),
        PROPERTY_PAGE_TYPE to AnalyticsUtil.slugify(integratorInfo.pageType),
        PROPERTY_LOGIN_STATUS to AnalyticsUtil.slugify(integratorInfo.visitorLoginStatus?.toString() ?: ""),
        PROPERTY_APP_VERSION to VersionUtil.getApplicationVersionName(context),
        PROPERTY_PLAYER_VERSION to AnalyticsUtil.slugify("6.26.1"),
        PROPERTY_CONTENT_ID to integratorInfo.contentId
    ).apply {
        // The user id is sent only with explicit ENABLED consent, and only when one is configured.
        if (ftvConsentState == FtvConsent.ConsentState.ENABLED) {
            FtvPlayerConfiguration.userId?.let {
                put(PROPERTY_USER_ID, it)
            }
        }
    }

    /**
     * VIDEO_SET starts a new capping session. GATEWAY_END runs init with the event's video and is
     * skipped when that video is null.
     */
    private fun handleVideoInitEvent(event: FtvPlayerTrackEvent.VideoInitEvent) {
        when (event.eventType) {
            VideoInitEventType.VIDEO_SET -> sessionCappedEvents.clear()
            VideoInitEventType.GATEWAY_END -> event.video?.let { init(it) }
            else -> Unit
        }
    }

    /**
     * Eco mode events. The layout display reports the current state as active or disabled, the
     * toggle reports the chosen state, and the Wi-Fi settings link carries no status.
     */
    private fun trackEcoModeEvent(event: FtvPlayerTrackEvent.EcoModeEvent) {
        when (val eventType = event.evenType) {
            is EcoModeEventType.LAYOUT_DISPLAYED -> {
                val featureStatus = if (eventType.enable) VALUE_ENABLED else VALUE_DISABLED
                sendEvent(ECO_MODE_MODAL_SHOW, event) {
                    buildSpecificProperties(
                        feature = ECO_MODE_MODAL_SHOW,
                        context = event,
                        featureStatus = featureStatus
                    )
                }
            }
            is EcoModeEventType.ENABLE_DISABLE -> {
                val featureStatus = if (eventType.enable) VALUE_ENABLE else VALUE_DISABLE
                sendEvent(ECO_MODE_ENABLED_DISABLED, event) {
                    buildSpecificProperties(
                        feature = ECO_MODE_ENABLED_DISABLED,
                        context = event,
                        featureStatus = featureStatus
                    )
                }
            }
            is EcoModeEventType.WIFI_SETTING -> {
                sendEvent(ECO_MODE_WIFI_SETTING, event) {
                    buildSpecificProperties(
                        feature = ECO_MODE_WIFI_SETTING,
                        context = event,
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Show and click of the skip recap button, sent every time with no status.
     */
    private fun trackSkipRecapEvent(event: FtvPlayerTrackEvent.SkipRecapEvent) {
        when (event.action) {
            SkipRecapAction.SHOW -> sendEvent(FEATURE_SHOW_SKIP_RECAP, event) {
                buildSpecificProperties(feature = FEATURE_SHOW_SKIP_RECAP, context = event)
            }
            SkipRecapAction.CLICK -> sendEvent(FEATURE_CLICK_SKIP_RECAP, event) {
                buildSpecificProperties(feature = FEATURE_CLICK_SKIP_RECAP, context = event)
            }
            else -> Unit
        }
    }

    /**
     * Show and click of the coming next prompt, sent every time with no status.
     */
    private fun trackComingNextEvent(event: FtvPlayerTrackEvent.ComingNextEvent) {
        when (event.action) {
            ComingNextAction.SHOW -> sendEvent(FEATURE_SHOW_COMING_NEXT, event) {
                buildSpecificProperties(feature = FEATURE_SHOW_COMING_NEXT, context = event)
            }
            ComingNextAction.CLIC -> sendEvent(FEATURE_CLICK_COMING_NEXT, event) {
                buildSpecificProperties(feature = FEATURE_CLICK_COMING_NEXT, context = event)
            }
            else -> Unit
        }
    }

    /**
     * Show and click of the skip intro button, sent every time with no status.
     */
    private fun trackSkipIntroEvent(event: FtvPlayerTrackEvent.SkipIntroEvent) {
        when (event.action) {
            SkipIntroAction.SHOW -> sendEvent(FEATURE_SHOW_SKIP_INTRO, event) {
                buildSpecificProperties(feature = FEATURE_SHOW_SKIP_INTRO, context = event)
            }
            SkipIntroAction.CLICK -> sendEvent(FEATURE_CLICK_SKIP_INTRO, event) {
                buildSpecificProperties(feature = FEATURE_CLICK_SKIP_INTRO, context = event)
            }
            else -> Unit
        }
    }

    /**
     * Only the retry screen is tracked. Its status is the exception's error code as text, or an
     * empty string when the exception, error or code is missing.
     */
    private fun trackErrorEvent(event: FtvPlayerTrackEvent.ErrorEvent) {
        when (event.action) {
            ErrorAction.ON_SHOW_RETRY -> sendEvent(FEATURE_ERROR_RETRY, event) {
                buildSpecificProperties(feature = FEATURE_ERROR_RETRY, context = event, featureStatus = (event.exception?.error?.code ?: "").toString())
            }
            else -> Unit
        }
    }

    /**
     * Every download error is sent, with its error code converted to text as the status.
     */
    private fun trackDownloadErrorEvent(event: FtvPlayerTrackEvent.DownloadErrorEvent) {
        sendEvent(FEATURE_DOWNLOAD_ERROR, event) {
            buildSpecificProperties(
                feature = FEATURE_DOWNLOAD_ERROR, context = event, featureStatus = event.errorCode.toString()
            )
        }
    }

    /**
     * Only the display of the reload interface is tracked.
     */
    private fun trackReloadEvent(event: FtvPlayerTrackEvent.ReloadEvent) {
        if (event.eventType == ReloadType.SHOW) {
            sendEvent(FEATURE_SHOW_RELOAD, event) {
                buildSpecificProperties(feature = FEATURE_SHOW_RELOAD, context = event)
            }
        }
    }

    /**
     * Only the back arrow is tracked, as a click interaction.
     */
    private fun trackMediaEvent(event: FtvPlayerTrackEvent.MediaEvent) {
        when (event.action) {
            MediaEventType.BACK_ARROW_PRESSED -> sendEvent(FEATURE_BACK, event) {
                buildSpecificProperties(FEATURE_BACK, event, VALUE_INTERACTION_CLICK)
            }
            else -> Unit
        }
    }

    /**
     * Used for both previous and next; the direction goes in the status.
     */
    private fun trackPrevNextEvent(event: FtvPlayerTrackEventContext, featureStatus: String) {
        sendEvent(FEATURE_PREV_NEXT, event) {
            buildSpecificProperties(FEATURE_PREV_NEXT, event, featureStatus = featureStatus)
        }
    }

    private fun trackAccessibilityEvent(event: FtvPlayerTrackEvent.AccessibilityEvent) {
        when (val action = event.action) {
            is AccessibilityAction.SHOW -> {
                // Example: 1 audio track and 2 subtitle tracks gives the multi-language status. 1
                // and 1 gives a null status, so no status key is sent.
                val isMultiLang = action.audioTrackNb > 1 || action.subtitleTrackNb > 1
                val featureStatus = if (isMultiLang) VALUE_MULTI_LANG else null
                sendEvent(FEATURE_ACCESSIBILITY_SETTINGS, event) {
                    buildSpecificProperties(FEATURE_ACCESSIBILITY_SETTINGS, event, featureStatus = featureStatus)
                }
            }
            is AccessibilityAction.SETTINGS -> {
                sendEvent(FEATURE_DEVICE_ACCESSIBILITY_SETTINGS, event) {
                    buildSpecificProperties(FEATURE_DEVICE_ACCESSIBILITY_SETTINGS, event)
                }
            }
            is AccessibilityAction.AUDIO -> {
                sendEvent(FEATURE_ACCESSIBILITY_AUDIO, event) {
                    // Cast, media session and UI origins map to distinct interaction values
                    // through getInteraction.
                    val interaction = action.actionOrigin.getInteraction()
                    // Language and tracking name are slugified together here, so slugifyStatus is
                    // false to keep the result from being slugified again.
                    buildSpecificProperties(FEATURE_ACCESSIBILITY_AUDIO, event, interaction, AnalyticsUtil.slugify(*arrayOf<String?>(action.track?.lang, action.track?.trackingName)), false)
                }
            }
            is AccessibilityAction.SUBTITLE -> sendEvent(FEATURE_ACCESSIBILITY_SUBTITLES, event) {
                val interaction = action.actionOrigin.getInteraction()
                val subtitleTrack = action.track
                // Subtitles count as off when no track is given or when the track's language
                // equals the disabled-subtitle marker from TracksRepository.
                val isSubtitleDisabled = subtitleTrack == null || subtitleTrack.lang == TracksRepository.PREFS_SUBTITLE_DISABLED
                val lang = subtitleTrack?.lang ?: ""
                val programName = subtitleTrack?.trackingName ?: ""
                val subtitleDefault = AnalyticsUtil.slugify(*arrayOf<String?>(KEY_START_SUBTITLE_DEFAULT))
                val status = if (isSubtitleDisabled) subtitleDefault else AnalyticsUtil.slugify(*arrayOf<String?>(lang, programName))
                val slugifyStatus = false

                buildSpecificProperties(FEATURE_ACCESSIBILITY_SUBTITLES, event, interaction, status, slugifyStatus)
            }

            else -> Unit
        }
    }

    /**
     * Display and scroll features are capped per session. The swipe and the click that show
     * metadata share FEATURE_SHOW_ZAPETTE_METADATA, so whichever comes first in a session is the
     * only one sent. Clicks carry the event's programTransition as status.
     */
    private fun trackZappingEvent(event: FtvPlayerTrackEvent.ZappingEvent) {
        when (event.action) {
            ZappingAction.SHOW_AMORCE -> sendEvent(FEATURE_SHOW_ZAPETTE, event) {
                buildSpecificProperties(FEATURE_SHOW_ZAPETTE, event)
            }
            ZappingAction.SWIPE_SHOW_METADATA -> sendEvent(FEATURE_SHOW_ZAPETTE_METADATA, event) {
                buildSpecificProperties(FEATURE_SHOW_ZAPETTE_METADATA, event, VALUE_INTERACTION_SWIPE)
            }
            ZappingAction.CLIC_SHOW_METADATA -> sendEvent(FEATURE_SHOW_ZAPETTE_METADATA, event) {
                buildSpecificProperties(FEATURE_SHOW_ZAPETTE_METADATA, event, VALUE_INTERACTION_CLICK)
            }
            ZappingAction.SCROLL_AMORCE -> sendEvent(FEATURE_SCROLL_ZAPETTE, event) {
                buildSpecificProperties(FEATURE_SCROLL_ZAPETTE, event)
            }
            ZappingAction.SCROLL_METADATA -> sendEvent(FEATURE_SCROLL_ZAPETTE_METADATA, event) {
                buildSpecificProperties(FEATURE_SCROLL_ZAPETTE_METADATA, event)
            }
            ZappingAction.CLIC_METADATA -> sendEvent(FEATURE_CLICK_ZAPETTE_METADATA, event) {
                buildSpecificProperties(FEATURE_CLICK_ZAPETTE_METADATA, event, featureStatus = event.programTransition)
            }
            ZappingAction.CLIC_AMORCE -> sendEvent(FEATURE_CLICK_ZAPETTE, event) {
                buildSpecificProperties(FEATURE_CLICK_ZAPETTE, event, featureStatus = event.programTransition)
            }
            else -> Unit
        }
    }

    /**
     * Tunnel events. The teaser display, the scroll and the full display are capped per session,
     * while video clicks and auto-next toggles are sent every time.
     */
    private fun trackTunnelEvent(event: FtvPlayerTrackEvent.TunnelEvent) {
        when (val action = event.action) {
            TunnelAction.ENABLED -> sendEvent(FEATURE_SHOW_TUNNEL_AMORCE, event) {
                buildSpecificProperties(FEATURE_SHOW_TUNNEL_AMORCE, event)
            }
            TunnelAction.SCROLL -> sendEvent(FEATURE_SCROLL_TUNNEL, event) {
                buildSpecificProperties(FEATURE_SCROLL_TUNNEL, event)
            }
            is TunnelAction.EXPANDED -> sendEvent(FEATURE_SHOW_TUNNEL, event) {
                // A user click that opens the tunnel is reported with a click interaction; any
                // other opening is reported as a swipe.
                val interaction = if (action.fromUserClick) {
                    VALUE_INTERACTION_CLICK
                } else {
                    VALUE_INTERACTION_SWIPE
                }
                buildSpecificProperties(FEATURE_SHOW_TUNNEL, event, interaction)
            }
            TunnelAction.CLICK -> sendEvent(FEATURE_CLICK_TUNNEL, event) {
                buildSpecificProperties(FEATURE_CLICK_TUNNEL, event)
            }
            is TunnelAction.AUTO_NEXT_CLICK -> sendEvent(FEATURE_AUTO_NEXT_TUNNEL, event) {
                val featureStatus = if (action.enabled) VALUE_STATUS_ACTIVATION else VALUE_STATUS_DESACTIVATION
                buildSpecificProperties(FEATURE_AUTO_NEXT_TUNNEL, event, featureStatus = featureStatus)
            }
            else -> Unit
        }
    }

    /**
     * Display and scroll are capped per session. A click carries the program transition plus the
     * tab property from PianoHelper.
     */
    private fun trackTvTunnelZappingEvent(event: FtvPlayerTrackEvent.TvTunnelZappingEvent) {
        when (val action = event.action) {
            TvTunnelZappingAction.SHOW -> sendEvent(FEATURE_TV_SHOW_TUNNEL_ZAPPING, event) {
                buildSpecificProperties(FEATURE_TV_SHOW_TUNNEL_ZAPPING, event)
            }
            TvTunnelZappingAction.SCROLL -> sendEvent(FEATURE_TV_SCROLL_TUNNEL_ZAPPING, event) {
                buildSpecificProperties(FEATURE_TV_SCROLL_TUNNEL_ZAPPING, event)
            }
            is TvTunnelZappingAction.CLICK -> sendEvent(FEATURE_TV_CLICK_TUNNEL_ZAPPING, event) {
                buildSpecificProperties(FEATURE_TV_CLICK_TUNNEL_ZAPPING, event, featureStatus = action.programTransition) +
                        PianoHelper.buildTabProperty(action)
            }
            else -> Unit
        }
    }

    /**
     * The status follows the PiP action. Only a start varies its interaction by origin; stop and
     * app close are always reported as clicks.
     */
    private fun trackPiPEvent(event: FtvPlayerTrackEvent.PiPEvent) {
        val featureStatus = when (event.action) {
            is PiPAction.START -> VALUE_ENABLE
            is PiPAction.STOP -> VALUE_DISABLE
            is PiPAction.CLOSE_APP -> VALUE_CLOSE
        }
        val interaction = if (event.action is PiPAction.START) {
            when (event.action.origin) {
                PiPStartOrigin.PLAYER_BUTTON -> VALUE_INTERACTION_CLICK
                PiPStartOrigin.HOME -> VALUE_INTERACTION_HOME
                PiPStartOrigin.BACK -> VALUE_INTERACTION_BACK
            }
        } else {
            VALUE_INTERACTION_CLICK
        }

        sendEvent(FEATURE_PIP, event) {
            buildSpecificProperties(FEATURE_PIP, event, interaction, featureStatus)
        }
    }

    /**
     * Zoom in is reported as fill and zoom out as fit, every time.
     */
    private fun trackZoomEvent(event: FtvPlayerTrackEvent.ZoomEvent) {
        val featureStatus = when (event.action) {
            ZoomAction.ZOOM_IN -> VALUE_STATUS_FILL
            ZoomAction.ZOOM_OUT -> VALUE_STATUS_FIT
        }
        sendEvent(FEATURE_ZOOM, event) {
            buildSpecificProperties(FEATURE_ZOOM, event, featureStatus = featureStatus)
        }
    }

    /**
     * Settings panel events. Speed and quality statuses are preformatted or taken from the event
     * and sent without slugify. A quality click also adds the transition property built by
     * PianoHelper.
     */
    private fun trackSettingsEvent(event: FtvPlayerTrackEvent.SettingsEvent) {
        when (val action = event.action) {
            SettingsAction.SHOW -> sendEvent(FEATURE_SHOW_SETTINGS, event) {
                buildSpecificProperties(FEATURE_SHOW_SETTINGS, event)
            }
            SettingsAction.SHOW_SPEED -> sendEvent(FEATURE_SHOW_SETTINGS_SPEED, event) {
                buildSpecificProperties(FEATURE_SHOW_SETTINGS_SPEED, event, featureStatus = PianoHelper.formatCurrentSettingsSpeed(event), slugifyStatus = false)
            }
            SettingsAction.CLIC_SPEED -> sendEvent(FEATURE_CLICK_SETTINGS_SPEED, event) {
                buildSpecificProperties(FEATURE_CLICK_SETTINGS_SPEED, event, featureStatus = PianoHelper.formatSettingsSpeedTransition(event), slugifyStatus = false)
            }
            SettingsAction.SHOW_QUALITY -> sendEvent(FEATURE_SHOW_QUALITY, event) {
                buildSpecificProperties(FEATURE_SHOW_QUALITY, event, featureStatus = event.currentValue, slugifyStatus = false)
            }
            SettingsAction.CLIC_QUALITY -> sendEvent(FEATURE_CLICK_QUALITY, event) {
                buildSpecificProperties(FEATURE_CLICK_QUALITY, event, featureStatus = event.selectedValue, slugifyStatus = false) +
                        PianoHelper.buildQualityTransitionProperty(event)
            }
            else -> Unit
        }
    }

    /**
     * Entering fullscreen is tracked only for click and orientation causes; leaving it is tracked
     * for those and for back. Other causes and display modes send nothing.
     */
    private fun trackFullscreenEvent(event: FtvPlayerTrackEvent.FullScreenEvent) {
        when (event.displayMode) {
            DisplayMode.Fullscreen -> {
                if (event.fullScreenCauseBy == FullScreenCauseBy.CLICK) {
                    sendEvent(FEATURE_FULLSCREEN, event) {
                        buildSpecificProperties(FEATURE_FULLSCREEN, event, VALUE_INTERACTION_CLICK, VALUE_ENABLE)
                    }
                } else if (event.fullScreenCauseBy == FullScreenCauseBy.ORIENTATION) {
                    sendEvent(FEATURE_FULLSCREEN, event) {
                        buildSpecificProperties(FEATURE_FULLSCREEN, event, VALUE_INTERACTION_ORIENTATION, VALUE_ENABLE)
                    }
                }
            }
            DisplayMode.InLine -> {
                when (event.fullScreenCauseBy) {
                    FullScreenCauseBy.CLICK -> {
                        sendEvent(FEATURE_FULLSCREEN, event) {
                            buildSpecificProperties(FEATURE_FULLSCREEN, event, VALUE_INTERACTION_CLICK, VALUE_DISABLE)
                        }
                    }
                    FullScreenCauseBy.ORIENTATION -> {
                        sendEvent(FEATURE_FULLSCREEN, event) {
                            buildSpecificProperties(FEATURE_FULLSCREEN, event, VALUE_INTERACTION_ORIENTATION, VALUE_DISABLE)
                        }
                    }
                    FullScreenCauseBy.BACK -> {
                        sendEvent(FEATURE_FULLSCREEN, event) {
                            buildSpecificProperties(FEATURE_FULLSCREEN, event, VALUE_INTERACTION_BACK, VALUE_DISABLE)
                        }
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Picks one of the three start senders, which all use EVENT_NAME_START.
     */
    private fun trackPlayerStartEvent(event: FtvPlayerTrackEvent.PlayerStartEvent) {
        when (event.startPlayerAction) {
            is StartPlayerAction.WITHOUT_ADS -> sendStartPlayerWithoutAdsEvent(event)
            is StartPlayerAction.BEFORE_ADS -> sendStartPlayerBeforeAdsEvent(event)
            is StartPlayerAction.AFTER_ADS -> sendStartPlayerAfterAdsEvent(event)
            else -> Unit
        }
    }

    /**
     * ON_CAPPING is sent as a midroll without ads, with its cause taken from PianoHelper.
     */
    private fun trackMidrollEvent(event: FtvPlayerTrackEvent.MidrollEvent) {
        when (event.action) {
            is MidrollAction.START_WITHOUT_ADS, MidrollAction.ON_CAPPING -> sendMidrollWithoutAds(event)
            is MidrollAction.START_BEFORE_ADS -> sendMidrollBeforeAds(event)
            is MidrollAction.START_AFTER_ADS -> sendMidrollAfterAds(event)
            else -> Unit
        }
    }

    /**
     * DAI start and stop become the before-ads and after-ads events.
     */
    private fun trackDaiEvent(event: FtvPlayerTrackEvent.DaiEvent) {
        when (event.action) {
            is DaiAction.DAI_START -> sendDaiBeforeAdsEvent(event)
            is DaiAction.DAI_STOP -> sendDaiAfterAdsEvent(event)
            else -> Unit
        }
    }

    /**
     * Tracks completed seeks only.
     */
    private fun trackSeekEvent(event: FtvPlayerTrackEvent.SeekEvent) {
        // The start of a drag is ignored; its end is tracked as ON_END_SEEK.
        if (event.action == SeekAction.ON_START_SEEK) {
            return
        }

        // Buttons give click and gestures give gesture. ON_END_SEEK has no interaction, so no
        // interaction key is sent.
        val interaction = when (event.action) {
            SeekAction.CLICK_BACKWARD, SeekAction.CLICK_FORWARD -> VALUE_INTERACTION_CLICK
            SeekAction.CLICK_BACKWARD_FROM_GESTURE, SeekAction.CLICK_FORWARD_FROM_GESTURE -> VALUE_INTERACTION_GESTURE
            else -> null
        }

        val seekStatus = when (event.action) {
            SeekAction.ON_END_SEEK -> {
                // Expects a non-null video for an end-of-drag seek, since the position range is
                // computed from it.
                VALUE_SEEK_PREFIX + PianoHelper.getPositionRange(event.video!!, event.seekPosition)
            }
            else -> {
                PianoHelper.formatForwardBackwardSeekStatus(event)
            }
        }

        // End-of-drag seeks always use FEATURE_SEEK. Button seeks use the timeshifting feature
        // when the video is timeshiftable.
        val feature = if (event.action != SeekAction.ON_END_SEEK && event.video?.isTimeshiftable() == true) {
            FEATURE_SEEK_TIMESHIFTING
        } else {
            FEATURE_SEEK
        }

        sendEvent(feature, event) {
            // Statuses are already formatted, so they are sent without slugify.
            buildSpecificProperties(feature, event, interaction = interaction, featureStatus = seekStatus, slugifyStatus = false)
        }
    }

    /**
     * Timeshift controls. The beginning and live clicks carry no status, a seek to live has a
     * fixed status, and state changes go to handleTimeshiftingStateChanged.
     */
    private fun trackTimeshiftEvent(event: FtvPlayerTrackEvent.TimeshiftEvent) {
        when (val action = event.action) {
            is TimeshiftAction.CLICK_BEGINNING -> sendEvent(FEATURE_BACK_TO_PROGRAM_START_TIMESHIFTING, event) {
                buildSpecificProperties(FEATURE_BACK_TO_PROGRAM_START_TIMESHIFTING, event)
            }
            is TimeshiftAction.CLICK_LIVE -> sendEvent(FEATURE_BACK_TO_LIVE_TIMESHIFTING, event) {
                buildSpecificProperties(FEATURE_BACK_TO_LIVE_TIMESHIFTING, event)
            }
            is TimeshiftAction.SEEK_LIVE -> sendEvent(FEATURE_SEEK_TIMESHIFTING, event) {
                buildSpecificProperties(FEATURE_SEEK_TIMESHIFTING, event, interaction = VALUE_INTERACTION_CLICK, featureStatus = VALUE_SEEK_TO_LIVE)
            }
            is TimeshiftAction.SEEK -> {
                val seekStatus: String?
                val highlightProperty = if (action.highlight != null) {
                    seekStatus = if (firstHighlightSeekOn) VALUE_HIGHLIGHT_FIRST else VALUE_HIGHLIGHT
                    // Cleared here, before sendEvent runs, so the flag flips even when
                    // shouldSendEvent drops the hit.
                    firstHighlightSeekOn = false
                    PianoHelper.buildHighlightProperty(action.highlight)
                } else {
                    seekStatus = PianoHelper.formatSeekPositionRange(action.seekPercent)
                    "" to ""
                }

                sendEvent(FEATURE_SEEK_TIMESHIFTING, event) {
                    buildSpecificProperties(
                        FEATURE_SEEK_TIMESHIFTING,
                        event,
                        interaction = VALUE_INTERACTION_CLICK,
                        featureStatus = seekStatus,
                    ) + highlightProperty
                }
            }
            is TimeshiftAction.STATE_CHANGE -> handleTimeshiftingStateChanged(event)
            else -> Unit
        }
    }

    /**
     * Highlight display is capped per session and carries the highlight property. Pin and tile
     * clicks send VALUE_FIRST only on the first click of each kind in the tracker's lifetime;
     * later clicks send an empty status.
     */
    private fun trackHighlightEvent(event: FtvPlayerTrackEvent.HighlightEvent) {
        when (val action = event.action) {
            is HighlightAction.DISPLAYED -> {
                sendEvent(FEATURE_HIGHLIGHT_DISPLAYED, event) {
                    buildSpecificProperties(FEATURE_HIGHLIGHT_DISPLAYED, event) +
                            PianoHelper.buildHighlightProperty(action.highlight)
                }
            }
            is HighlightAction.PIN_CLICK -> {
                val featureStatus = if (firstHighlighPinClick) VALUE_FIRST else ""

                sendEvent(FEATURE_HIGHLIGHT_PIN_CLICK, event) {
                    buildSpecificProperties(
                        FEATURE_HIGHLIGHT_PIN_CLICK,
                        event,
                        featureStatus = featureStatus
                    ) + PianoHelper.buildHighlightProperty(action.highlight)
                }

                // Cleared after the call whether or not the hit was sent.
                firstHighlighPinClick = false
            }
            is HighlightAction.TILE_CLICK -> {
                val featureStatus = if (firstHighlighTileClick) VALUE_FIRST else ""

                sendEvent(FEATURE_HIGHLIGHT_TILE_CLICK, event) {
                    buildSpecificProperties(
                        FEATURE_HIGHLIGHT_TILE_CLICK,
                        event,
                        featureStatus = featureStatus
                    ) + PianoHelper.buildHighlightProperty(action.highlight)
                }

                firstHighlighTileClick = false
            }
            else -> Unit
        }
    }

    /**
     * Recommendation screen events. The displayed and not-displayed outcomes are each sent once
     * per tracker lifetime, while clicks and play again are sent every time.
     */
    private fun trackRecommendationEvent(event: FtvPlayerTrackEvent.RecommendationEvent) {
        when (val action = event.action) {
            is RecommendationAction.DISPLAYED -> {
                if (!recommendationDisplayedCapped) {
                    // Adds the recommendation count and the origins, each origin passed through
                    // RecommendationMapSlugifyFirst and the results joined with underscores. The
                    // map is followed by generalProperties and the specific properties, and
                    // sendEvent then adds generalProperties once more on top.
                    val recommendationMap = mapOf(
                        VALUE_RECOMMENDATION_NUMBER to action.number.toString(),
                        VALUE_RECOMMENDATION_ORIGIN to action.origin.joinToString(separator = "_") {
                            RecommendationMapSlugifyFirst(it)
                        }
                    )
                    sendEvent(FEATURE_RECOMMENDATION_DISPLAY, event) {
                        recommendationMap + generalProperties + buildSpecificProperties(
                            FEATURE_RECOMMENDATION_DISPLAY, event
                        )
                    }
                    // Set even when shouldSendEvent dropped the hit, so a display while tracking
                    // is off uses up this one shot.
                    recommendationDisplayedCapped = true
                }
            }
            is RecommendationAction.NOT_DISPLAYED -> {
                if (!recommendationNotDisplayedCapped) {
                    val recommendationMap = mapOf(
                        VALUE_RECOMMENDATION_NUMBER to action.number.toString(),
                        VALUE_RECOMMENDATION_ORIGIN to action.origin.joinToString(separator = "_") {
                            RecommendationMapSlugifySecond(it)
                        }
                    )
                    sendEvent(FEATURE_RECOMMENDATION_DISPLAY, event) {
                        recommendationMap + generalProperties + buildSpecificProperties(
                            FEATURE_RECOMMENDATION_DISPLAY,
                            event,
                            cause = when (action.cause) {
                                NoRecommendationCause.FULLSCREEN_DISABLED -> CAUSE_INLINE
                                NoRecommendationCause.NO_DATA_RECEIVED -> CAUSE_NO_RECOMMENDATION
                            }
                        )
                    }
                    recommendationNotDisplayedCapped = true
                }
            }
            is RecommendationAction.CLICKED -> {
                // A click carries the single slugified origin and no count.
                val recommendationMap = mapOf(VALUE_RECOMMENDATION_ORIGIN to AnalyticsUtil.slugify(action.origin))
                sendEvent(FEATURE_RECOMMENDATION_CLICK, event) {
                    recommendationMap + generalProperties + buildSpecificProperties(
                        FEATURE_RECOMMENDATION_CLICK, event
                    )
                }
            }
            is RecommendationAction.PLAY_AGAIN -> {
                // A play again from outside the recommendation layout carries the no-other-option
                // cause; a play again from the layout has no cause.
                sendEvent(FEATURE_RECOMMENDATION_CLICK, event) {
                    buildSpecificProperties(
                        FEATURE_RECOMMENDATION_CLICK,
                        event,
                        featureStatus = VALUE_PLAY_AGAIN,
                        cause = if (!action.fromRecommendationLayout) CAUSE_NO_OTHER_OPTION else null
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Sends the deferred timeshifting status for BEFORE_PROGRAM or CURRENT_PROGRAM, each once per
     * tracker lifetime. Other states and other actions return early.
     */
    private fun handleTimeshiftingStateChanged(event: FtvPlayerTrackEvent.TimeshiftEvent) {
        with(event.action as? TimeshiftAction.STATE_CHANGE ?: return) {
            if (state != TimeshiftState.CURRENT_PROGRAM && state != TimeshiftState.BEFORE_PROGRAM) {
                return
            }

            if (shouldSendTimeshiftingStateChangedEvent(this)) {
                sendEvent(FEATURE_DEFERRED_TIMESHIFTING, event) {
                    buildSpecificProperties(
                        FEATURE_DEFERRED_TIMESHIFTING,
                        context = event,
                        featureStatus = if (state == TimeshiftState.CURRENT_PROGRAM) {
                            VALUE_LIVE_PROGRAM
                        } else {
                            VALUE_BEFORE_LIVE_PROGRAM
                        },
                    )
                }
            }
        }
    }

    /**
     * Sends a keep-alive under EVENT_NAME_KEEP_ALIVE with no properties. Because sendEvent
     * reschedules after each hit, keep-alives repeat every period until the job is cancelled or
     * shouldSendEvent drops one.
     */
    internal fun trackKeepAliveEvent(ftvPlayerContext: FtvPlayerTrackEventContext) {
        sendEvent(FEATURE_KEEP_ALIVE, ftvPlayerContext, EVENT_NAME_KEEP_ALIVE) {
            emptyMap()
        }
    }

    /**
     * The status is the video's daiType and is absent when that is null. Video additional
     * properties from PianoHelper are appended.
     */
    private fun sendDaiBeforeAdsEvent(event: FtvPlayerTrackEvent.DaiEvent) {
        sendEvent(FEATURE_DAI_BEFORE_ADS, event, EVENT_NAME_DAI) {
            val daiType = event.video?.infoOeuvre?.video?.daiType
            buildSpecificProperties(
                FEATURE_DAI_BEFORE_ADS,
                event,
                featureStatus = daiType
            ) + PianoHelper.buildVideoAdditionalProperties(event)
        }
    }

    /**
     * Same properties as the before-ads DAI event, under the after-ads feature.
     */
    private fun sendDaiAfterAdsEvent(event: FtvPlayerTrackEvent.DaiEvent) {
        sendEvent(FEATURE_DAI_AFTER_ADS, event, EVENT_NAME_DAI) {
            val daiType = event.video?.infoOeuvre?.video?.daiType
            buildSpecificProperties(
                FEATURE_DAI_AFTER_ADS,
                event,
                featureStatus = daiType
            ) + PianoHelper.buildVideoAdditionalProperties(event)
        }
    }

    /**
     * Midroll before-ads and after-ads events carry the categories, video and ad break properties
     * from PianoHelper.
     */
    private fun sendMidrollBeforeAds(event: FtvPlayerTrackEvent.MidrollEvent) {
        sendEvent(FEATURE_MIDROLL_BEFORE_ADS, event, EVENT_NAME_MIDROLL) {
            buildSpecificProperties(FEATURE_MIDROLL_BEFORE_ADS, event) +
                    PianoHelper.buildCategoriesProperties(event) +
                    PianoHelper.buildVideoAdditionalProperties(event) +
                    PianoHelper.buildMidrollAdsProperties(event)
        }
    }

    /**
     * Without ads there are no ad break properties; a cause from PianoHelper is sent instead.
     */
    private fun sendMidrollWithoutAds(event: FtvPlayerTrackEvent.MidrollEvent) {
        sendEvent(FEATURE_MIDROLL_WITHOUT_ADS, event, EVENT_NAME_MIDROLL) {
            buildSpecificProperties(
                FEATURE_MIDROLL_WITHOUT_ADS,
                event,
                cause = PianoHelper.getMidrollNoAdsCause(event)
            ) + PianoHelper.buildCategoriesProperties(event) + PianoHelper.buildVideoAdditionalProperties(event)
        }
    }

    private fun sendMidrollAfterAds(event: FtvPlayerTrackEvent.MidrollEvent) {
        sendEvent(FEATURE_MIDROLL_AFTER_ADS, event, EVENT_NAME_MIDROLL) {
            buildSpecificProperties(FEATURE_MIDROLL_AFTER_ADS, event) +
                    PianoHelper.buildCategoriesProperties(event) +
                    PianoHelper.buildVideoAdditionalProperties(event) +
                    PianoHelper.buildMidrollAdsProperties(event)
        }
    }

    /**
     * Start events carry only the specific and general properties.
     */
    private fun sendStartPlayerBeforeAdsEvent(event: FtvPlayerTrackEvent.PlayerStartEvent) {
        sendEvent(FEATURE_START_BEFORE_ADS, event, EVENT_NAME_START) {
            buildSpecificProperties(FEATURE_START_BEFORE_ADS, event)
        }
    }

    private fun sendStartPlayerAfterAdsEvent(event: FtvPlayerTrackEvent.PlayerStartEvent) {
        sendEvent(FEATURE_START_AFTER_ADS, event, EVENT_NAME_START) {
            buildSpecificProperties(FEATURE_START_AFTER_ADS, event)
        }
    }

    private fun sendStartPlayerWithoutAdsEvent(event: FtvPlayerTrackEvent.PlayerStartEvent) {
        sendEvent(FEATURE_START_WITHOUT_ADS, event, EVENT_NAME_START) {
            buildSpecificProperties(FEATURE_START_WITHOUT_ADS, event)
        }
    }

    /**
     * The event's own video must have Piano tracking enabled; the video used in init is not
     * consulted. For a capped feature, add returns true only the first time in a session. Example:
     * two FEATURE_SHOW_TUNNEL events send once, and after VIDEO_SET clears the set the next one
     * sends again. Because of the && order, a hit dropped for disabled tracking does not use up
     * the cap.
     */
    private fun shouldSendEvent(feature: String, context: FtvPlayerTrackEventContext): Boolean {
        val hit = context.video?.infoOeuvre?.markers?.piano?.isTrackingEnabled == true
        // Les fonctionnalités plafonnées ne sont envoyées qu'une fois par session
        return hit && (!cappedFeatures.contains(feature) || sessionCappedEvents.add(feature))
    }

    /**
     * Returns true once per state and sets that state's flag in the same step.
     */
    private fun shouldSendTimeshiftingStateChangedEvent(action: TimeshiftAction.STATE_CHANGE): Boolean {
        return when {
            action.state == TimeshiftState.BEFORE_PROGRAM && !beforeLiveProgramDeferredCapped -> {
                beforeLiveProgramDeferredCapped = true
                true
            }
            action.state == TimeshiftState.CURRENT_PROGRAM && !programLiveDeferredCapped -> {
                programLiveDeferredCapped = true
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Builds the per-event properties: the feature and the four content markers always,
     * progression for videos that are neither live nor timeshiftable, then status, interaction and
     * cause when given. Callers append PianoHelper maps with +, and keys in those maps override
     * keys built here.
     */
    internal fun buildSpecificProperties(
        feature: String,
        context: FtvPlayerTrackEventContext,
        interaction: String? = null,
        featureStatus: String? = null,
        slugifyStatus: Boolean = true,
        cause: String? = null
    ): Map<String, String> {
        val contentInfo = context.video?.infoOeuvre?.markers?.piano

        val map = mutableMapOf<String, String>(
                PROPERTY_FEATURE to AnalyticsUtil.slugify(feature),
                PROPERTY_CONTENT_TYPE to AnalyticsUtil.slugify(contentInfo?.contentType ?: ""),
                PROPERTY_CONTENT_STATUS to AnalyticsUtil.slugify(contentInfo?.contentStatus ?: ""),
                PROPERTY_CHANNEL to AnalyticsUtil.slugify(contentInfo?.channel ?: ""),
                PROPERTY_PROGRAM to AnalyticsUtil.slugify(contentInfo?.programName ?: ""),
        )
        context.video?.let { video ->
            if (!video.isLive && !video.isTimeshiftable()) {
                // Progression is the slugified position range of context.position for this video.
                map[PROPERTY_PROGRESSION] = AnalyticsUtil.slugify(PianoHelper.getPositionRange(video, context.position) ?: "")
            }
        }
        featureStatus?.let {
            // Setting slugifyStatus to false keeps statuses that the caller has already formatted
            // or slugified.
            map[PROPERTY_FEATURE_STATUS] = if (slugifyStatus) {
                AnalyticsUtil.slugify(it)
            } else {
                it
            }
        }
        interaction?.let { map[PROPERTY_INTERACTION] = AnalyticsUtil.slugify(it) }
        cause?.let { map[PROPERTY_CAUSE] = AnalyticsUtil.slugify(it) }

        return map
    }

    /**
     * Single exit for every hit. It checks shouldSendEvent first, so the property builder runs
     * only for hits that will be sent; it then logs, sends, stamps lastHitTimestamp and restarts
     * the keep-alive.
     */
    private fun sendEvent(
        feature: String,
        eventContext: FtvPlayerTrackEventContext,
        eventName: String = EVENT_NAME_DEFAULT,
        function: () -> Map<String, String>
    ) {
        if (shouldSendEvent(feature, eventContext)) {
            if (logEnabled) {
                Log.d(
                    "Piano",
                    "$eventName on : $feature for visitorID : ${UserPrefsUtils.getSafePianoVisitorId(context)}"
                )
            }

            val map = if (feature != FEATURE_KEEP_ALIVE) {
                // General properties are added last, so they win over a specific key of the same
                // name. Keep-alive hits skip both and send an empty map.
                PianoHelper.removeEmptyItems(function() + generalProperties)
            } else {
                emptyMap()
            }
            // With no initialised instance nothing is sent, but the timestamp and keep-alive below
            // are still updated.
            pianoAnalytics?.sendEvent(Event(eventName, map), configuration)

            lastHitTimestamp = System.currentTimeMillis()
            // Each sent hit, keep-alives included, pushes the next keep-alive a full period away,
            // so a keep-alive fires only after a period with no other hit.
            rescheduleKeepAlive(eventContext)
        }
    }

    /**
     * Replaces any pending keep-alive with one that waits period milliseconds and then sends a
     * keep-alive for eventContext. delay is cancellable, so cancelling the job before the wait
     * ends sends nothing.
     */
    private fun rescheduleKeepAlive(eventContext: FtvPlayerTrackEventContext, period: Long = KEEP_ALIVE_TIMER_PERIOD) {
        keepAliveJob?.cancel()
        keepAliveJob = launch(coroutineContext) {
            delay(period)
            trackKeepAliveEvent(eventContext)
        }
    }

    /**
     * Maps the action origin to an interaction value; UI counts as a click.
     */
    private fun ActionOrigin.getInteraction(): String {
        return when (this) {
            ActionOrigin.CAST -> "cast"
            ActionOrigin.MEDIA_SESSION -> "mediasession"
            ActionOrigin.UI -> VALUE_INTERACTION_CLICK
        }
    }
}
