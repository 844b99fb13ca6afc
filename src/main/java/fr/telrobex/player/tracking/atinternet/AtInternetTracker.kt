/*
 * Turns player tracking events into hits sent through AnalyticsWebService. invoke hands each event
 * to a track method, which picks a campaign id, label, position and extra and sends the event as a
 * click or an impression. Player start, mid-roll and DAI events are sent instead as page hits,
 * whose chapter is built from the analytics variant. Each hit is a tagEvent call in a coroutine
 * launched on the supplied context, and it is made only when the video's analytics have tracking
 * enabled and a server. The consent state sets the visitor mode, the consent flag and whether
 * optional parameters are sent at all. A per-session set limits some events to one send, and a
 * Handler-driven runnable repeats keep-alive impressions between START and CANCEL.
 */
package fr.telrobex.player.tracking.atinternet

import android.content.Context
import android.os.Handler
import fr.telrobex.player.config.FtvDiffusionMode
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoTrackingData
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.consent.FtvConsent.ConsentState
import fr.telrobex.player.tracking.tracker.AccessibilityAction
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.tracking.tracker.DaiAction
import fr.telrobex.player.tracking.tracker.ErrorAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.KeepAliveAction
import fr.telrobex.player.tracking.tracker.MidrollAction
import fr.telrobex.player.tracking.tracker.PiPAction
import fr.telrobex.player.tracking.tracker.SeekAction
import fr.telrobex.player.tracking.tracker.SettingsAction
import fr.telrobex.player.tracking.tracker.SkipIntroAction
import fr.telrobex.player.tracking.tracker.StartPlayerAction
import fr.telrobex.player.tracking.tracker.TimeshiftAction
import fr.telrobex.player.tracking.tracker.TunnelAction
import fr.telrobex.player.tracking.tracker.VideoInitEventType
import fr.telrobex.player.tracking.tracker.ZappingAction
import fr.telrobex.player.tracking.tracker.ZoomAction
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.AnalyticsUtil
import fr.telrobex.player.util.AtInternetUtil
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.webservice.model.gateway.Analytics
import fr.telrobex.player.webservice.service.analytics.AnalyticsWebService
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The tracker is callable as a function of (event, video). It is also its own CoroutineScope, so
 * every launch in it runs on the coroutineContext passed in here, and that context decides the
 * thread that calls the web service.
 */
internal class AtInternetTracker constructor(
    private val context: Context,
    override val coroutineContext: CoroutineContext,
    private val service: AnalyticsWebService,
    private val ftvConsentState: FtvConsent.ConsentState
) :
    (FtvPlayerTrackEvent, FtvVideo?) -> Unit, CoroutineScope {
    /**
     * Keys of events already sent in the current session. shouldSendCapped fills it, and invoke
     * clears it on VIDEO_SET, so capped events can fire once more for each new video.
     */
    private val sessionCappedEvents = mutableSetOf<String>()
    /**
     * The no-argument Handler binds to the Looper of the thread that first touches it. Because it
     * is lazy, that is the thread of the first START, CANCEL or RESUME keep-alive call.
     */
    private val keepAliveHandler by lazy { Handler() }
    /**
     * Stays null until the first START. CANCEL and RESUME do nothing while it is null, and CANCEL
     * does not reset it, so RESUME can repost the same runnable later.
     */
    private var keepAliveRunnable: Runnable? = null
    /**
     * Wall-clock time in milliseconds when the next keep-alive hit is due. RESUME reads it to post
     * only the time that remains.
     */
    private var nextHitTime = 0L

    /**
     * Each event type goes to one handler, and every handler gets the video, which may be null.
     * Handlers that send clicks or impressions drop the hit when the video is null.
     */
    override fun invoke(event: FtvPlayerTrackEvent, video: FtvVideo?) {
        when (event) {
            is FtvPlayerTrackEvent.PlayerStartEvent -> {
                trackStartPlayer(
                    video?.infoOeuvre?.analytics,
                    video?.trackingData,
                    event.startPlayerAction
                )
            }
            is FtvPlayerTrackEvent.SeekEvent -> {
                trackSeekEvent(video, event.seekPosition, event.action)
            }
            is FtvPlayerTrackEvent.AccessibilityEvent -> {
                trackAccessibilityEvent(
                    video,
                    event.currentPositionSec,
                    event.action,
                    event.value
                )
            }
            is FtvPlayerTrackEvent.ZappingEvent -> {
                trackZappingEvent(
                    video,
                    event = event
                )
            }
            is FtvPlayerTrackEvent.FullScreenEvent -> {
                trackFullScreenEvent(
                    video,
                    event = event
                )
            }
            is FtvPlayerTrackEvent.ErrorEvent -> {
                // A missing position becomes -1 and a missing exception or code becomes 0, so a
                // retry click without an exception is labelled "[0]".
                trackRetryEvent(
                    video,
                    position = event.currentPosition ?: -1,
                    event.action,
                    errorCode = event.exception?.code ?: 0
                )
            }
            is FtvPlayerTrackEvent.ComingNextEvent -> {
                trackComingNextEvent(video, event.currentPosition, event.action)
            }
            is FtvPlayerTrackEvent.KeepAliveEvent -> {
                sendKeepAliveEvent(video, event.action)
            }
            is FtvPlayerTrackEvent.MidrollEvent -> {
                trackMidrollStarted(video?.infoOeuvre?.analytics, video?.trackingData, event.action)
            }
            is FtvPlayerTrackEvent.DaiEvent -> trackDai(
                video?.infoOeuvre?.analytics,
                video?.trackingData,
                event.action
            )
            is FtvPlayerTrackEvent.SettingsEvent -> trackSettings(video, event)
            is FtvPlayerTrackEvent.TimeshiftEvent -> trackTimeshift(video, event)
            is FtvPlayerTrackEvent.NextEvent -> trackNextEvent(video, event.currentPositionSec)
            is FtvPlayerTrackEvent.PreviousEvent -> trackPreviousEvent(
                video,
                event.currentPositionSec
            )
            is FtvPlayerTrackEvent.PiPEvent -> trackPiPEvent(video, event)
            is FtvPlayerTrackEvent.SkipIntroEvent -> trackSkipIntroEvent(video, event)
            is FtvPlayerTrackEvent.VideoInitEvent -> {
                // A new video starts a new capping session. After this, the timeshift first-view
                // impressions and the tunnel enabled and scroll hits can be sent once again.
                if (event.eventType == VideoInitEventType.VIDEO_SET) {
                    sessionCappedEvents.clear()
                }
            }
            is FtvPlayerTrackEvent.TunnelEvent -> sendTunnelViewEvent(event, video)
            is FtvPlayerTrackEvent.ZoomEvent -> sendZoomEvent(event.action, video)
        }
    }

    /**
     * Pinch zoom is sent as a click on "[videogravity]" with the "[pinch]" extra and no position,
     * so it carries no position bucket.
     */
    private fun sendZoomEvent(action: ZoomAction, video: FtvVideo?) {
        val value = when (action) {
            ZoomAction.ZOOM_IN -> "[fill]"
            ZoomAction.ZOOM_OUT -> "[fit]"
        }
        sendClick(
            video = video,
            campaignId = "[videogravity]",
            label = value,
            extra = "[pinch]"
        )
    }

    /**
     * Maps the start action to its page name. sendPlayerStartTracking then builds the chapter from
     * it, for example "video::replay::lancement-player(sans-pub)" when the variant is "[replay]".
     */
    fun trackStartPlayer(
        analytics: Analytics?,
        trackingData: FtvVideoTrackingData?,
        action: StartPlayerAction
    ) {
        val eventPageStart = when (action) {
            StartPlayerAction.BEFORE_ADS -> EventPageStartPlayer.START_PLAYER_BEFORE_ADS
            StartPlayerAction.AFTER_ADS -> EventPageStartPlayer.START_PLAYER_AFTER_ADS
            StartPlayerAction.WITHOUT_ADS -> EventPageStartPlayer.START_PLAYER_WITHOUT_ADS
        }
        sendPlayerStartTracking(eventPageStart.value, analytics, trackingData)
    }

    fun trackSeekEvent(video: FtvVideo?, position: Int, action: SeekAction) {
        val label = when (action) {
            // The start of a seek sends nothing. Only the end of the seek and the ±10 s buttons
            // produce a click.
            SeekAction.ON_START_SEEK -> return
            SeekAction.CLIC_BACKWARD -> "[moins_10]"
            SeekAction.CLIC_FORWARD -> "[plus_10]"
            SeekAction.ON_END_SEEK -> "[seek]"
        }
        sendClick(
            video = video,
            campaignId = "[seek]",
            label = label,
            position = position
        )
    }

    fun trackAccessibilityEvent(
        video: FtvVideo?,
        position: Int,
        action: AccessibilityAction,
        value: String?
    ) {
        // Used as is when the audio or subtitle value is null, without slugify, so a null subtitle
        // gives the label "[sous-titres_Désactivé]".
        val defaultDisabledItem = "Désactivé"
        val label = when (action) {
            AccessibilityAction.AUDIO -> "[audio_${value?.let { AnalyticsUtil.slugify(it) } ?: defaultDisabledItem}]"
            AccessibilityAction.SUBTITLE -> "[sous-titres_${value?.let { AnalyticsUtil.slugify(it) } ?: defaultDisabledItem}]"
            // SETTINGS and SHOW send no label. All four actions are sent as clicks, SHOW included.
            AccessibilityAction.SETTINGS, AccessibilityAction.SHOW -> null
        }
        // Only SETTINGS goes to its own campaign, with the "[clic]" extra. AUDIO, SUBTITLE and
        // SHOW share "[sous-titres_et_audio]" with no extra.
        val campaignId = when (action) {
            AccessibilityAction.SETTINGS -> "[parametres_accessibilite]"
            else -> "[sous-titres_et_audio]"
        }
        val extra = when (action) {
            AccessibilityAction.SETTINGS -> "[clic]"
            else -> null
        }
        sendClick(
            video = video,
            campaignId = campaignId,
            label = label,
            position = position,
            extra = extra
        )
    }

    fun trackZappingEvent(video: FtvVideo?, event: FtvPlayerTrackEvent.ZappingEvent) {
        val label = when (event.action) {
            ZappingAction.CLIC_AMORCE, ZappingAction.SHOW_AMORCE -> "[amorce_antenne]"
            ZappingAction.CLIC_METADATA, ZappingAction.CLIC_SHOW_METADATA, ZappingAction.SWIPE_SHOW_METADATA -> "[meta_antenne]"
            // slugify is called here with the row title even when it is null, while SET checks for
            // null first and falls back to "[clic]".
            ZappingAction.SHOW -> "[${AnalyticsUtil.slugify(event.tvRowTitle)}]"
            ZappingAction.SET -> event.tvRowTitle?.let { "[${AnalyticsUtil.slugify(it)}]" } ?: "[clic]"
            // Scroll depth is rounded down to tens, so 73 becomes "[scroll_amorce_antenne|70]" and
            // a null percentage becomes "|0".
            ZappingAction.SCROLL_AMORCE -> "[scroll_amorce_antenne|${event.scrollPercentage.getScrollPercentRange()}]"
            ZappingAction.SCROLL_METADATA -> "[scroll_meta_antenne|${event.scrollPercentage.getScrollPercentRange()}]"
        }
        val extra = when (event.action) {
            ZappingAction.CLIC_AMORCE, ZappingAction.CLIC_SHOW_METADATA, ZappingAction.CLIC_METADATA -> "[clic]"
            ZappingAction.SWIPE_SHOW_METADATA -> "[swipe]"
            // SET adds the "[clic]" extra only when a row title was used as the label. When the
            // label itself is "[clic]", the extra is omitted.
            ZappingAction.SET -> if (event.tvRowTitle != null) "[clic]" else null
            else -> null
        }

        // SET and SHOW go to "[zapette]". The other actions go to "[zapette_v3]", where the CLIC
        // and SCROLL actions are clicks and SHOW_AMORCE and the two SHOW_METADATA actions are
        // impressions.
        when (event.action) {
            ZappingAction.SET -> {
                sendClick(
                    video = video,
                    campaignId = "[zapette]",
                    label = label,
                    extra = extra
                )
            }
            ZappingAction.SHOW -> {
                sendImpression(
                    video = video,
                    campaignId = "[zapette]",
                    label = label
                )
            }
            ZappingAction.CLIC_AMORCE, ZappingAction.CLIC_METADATA, ZappingAction.SCROLL_AMORCE, ZappingAction.SCROLL_METADATA -> {
                sendClick(
                    video = video,
                    campaignId = "[zapette_v3]",
                    label = label,
                    extra = extra
                )
            }
            ZappingAction.SHOW_AMORCE,
            ZappingAction.CLIC_SHOW_METADATA,
            ZappingAction.SWIPE_SHOW_METADATA -> {
                sendImpression(
                    video = video,
                    campaignId = "[zapette_v3]",
                    label = label,
                    extra = extra
                )
            }
        }
    }

    /**
     * On the first impression only entering fullscreen is reported. Every later change is reported
     * in both directions.
     */
    fun trackFullScreenEvent(video: FtvVideo?, event: FtvPlayerTrackEvent.FullScreenEvent) {
        if (!event.onFirstImpression || event.displayMode == DisplayMode.Fullscreen) {
            val eventLabel = if (event.displayMode == DisplayMode.Fullscreen) "[entre]" else "[sortie]"
            // The cause becomes the extra, and the fullscreen state picks "[entre]" or "[sortie]"
            // as the label.
            val triggerMode = when (event.fullScreenCauseBy) {
                FullScreenCauseBy.FULLSCREEN_ONLY -> "[automatique]"
                FullScreenCauseBy.CLICK -> "[clic]"
                FullScreenCauseBy.ORIENTATION -> "[changement_orientation]"
                FullScreenCauseBy.BACK -> "[back]"
            }
            sendClick(
                video = video,
                campaignId = "[passage-fullscreen]",
                label = eventLabel,
                position = event.currentPosition,
                extra = triggerMode
            )
        }
    }

    /**
     * SHOW is an impression with no label. CLIC and DISMISS are clicks told apart by their labels,
     * all three on "[coming_next]" with the player position.
     */
    fun trackComingNextEvent(video: FtvVideo?, position: Int, action: ComingNextAction) {
        when (action) {
            ComingNextAction.SHOW -> sendImpression(
                video = video,
                campaignId = "[coming_next]",
                position = position
            )
            ComingNextAction.CLIC -> sendClick(
                video = video,
                campaignId = "[coming_next]",
                label = "[clic]",
                position = position
            )
            ComingNextAction.DISMISS -> sendClick(
                video = video,
                campaignId = "[coming_next]",
                label = "[fermeture]",
                position = position
            )
        }
    }

    /**
     * Only the retry click is sent. The error code in brackets is the label, for example "[404]".
     */
    fun trackRetryEvent(video: FtvVideo?, position: Int, action: ErrorAction, errorCode: Int) {
        if (action == ErrorAction.CLIC) {
            sendClick(
                video = video,
                campaignId = "[reessayer]",
                label = "[$errorCode]",
                position = position
            )
        }
    }

    fun trackMidrollStarted(
        analytics: Analytics?,
        trackingData: FtvVideoTrackingData?,
        action: MidrollAction
    ) {
        val eventPageStartMidroll = when (action) {
            MidrollAction.START_BEFORE_ADS -> EventPageStartMidroll.MIDROLL_START_BEFORE_ADS
            MidrollAction.START_AFTER_ADS -> EventPageStartMidroll.MIDROLL_START_AFTER_ADS
            MidrollAction.START_WITHOUT_ADS -> EventPageStartMidroll.MIDROLL_START_WITHOUT_ADS
            is MidrollAction.ON_CAPPING -> return
        }
        sendPlayerStartTracking(eventPageStartMidroll.value, analytics, trackingData)
    }

    /**
     * DAI start is sent as the "avant-pub" page and DAI stop as the "apres-pub" page.
     */
    fun trackDai(analytics: Analytics?, trackingData: FtvVideoTrackingData?, action: DaiAction) {
        val eventPageDai = when (action) {
            is DaiAction.DAI_START -> EventPageDai.DAI_START_BEFORE_ADS
            is DaiAction.DAI_STOP -> EventPageDai.DAI_START_AFTER_ADS
        }
        sendPlayerStartTracking(eventPageDai.value, analytics, trackingData)
    }

    fun trackSettings(video: FtvVideo?, event: FtvPlayerTrackEvent.SettingsEvent) {
        // Only CLIC_SPEED, SHOW_QUALITY and CLIC_QUALITY carry a value. For example, a current
        // "720p" and a selected "1080p" give "[valeur_depart-720p|valeur_cliquee-1080p]" on
        // CLIC_QUALITY.
        val value = when (event.action) {
            SettingsAction.CLIC_SPEED -> "[${event.selectedValue}]"
            SettingsAction.SHOW_QUALITY -> "[${event.currentValue}]"
            SettingsAction.CLIC_QUALITY -> "[valeur_depart-${event.currentValue}|valeur_cliquee-${event.selectedValue}]"
            else -> null
        }
        // This label is passed as the campaign id. The two speed actions map to
        // "[vitesse_de_lecture]", SHOW to "[parametres]", and every other action falls to
        // "[qualite]".
        val label = when (event.action) {
            SettingsAction.CLIC_SPEED, SettingsAction.SHOW_SPEED -> "[vitesse_de_lecture]"
            SettingsAction.SHOW -> "[parametres]"
            else -> "[qualite]"
        }

        // Only the two CLIC actions are clicks. Every other settings action, SHOW_SPEED included,
        // is sent as an impression.
        if (event.action == SettingsAction.CLIC_QUALITY || event.action == SettingsAction.CLIC_SPEED) {
            sendClick(
                video = video,
                campaignId = label,
                label = value,
                position = event.currentPosition
            )
        } else {
            sendImpression(
                video = video,
                campaignId = label,
                label = value,
                position = event.currentPosition
            )
        }
    }

    fun trackTimeshift(video: FtvVideo?, event: FtvPlayerTrackEvent.TimeshiftEvent) {
        // These three actions are sent at most once per session. The key is the simple name of the
        // action's runtime class, kept in the same set as the tunnel keys.
        if (event.action == TimeshiftAction.SEEK_PROGRAM_START
            || event.action == TimeshiftAction.TIMESHIFT_BEFORE_PROGRAM
            || event.action == TimeshiftAction.CURRENT_PROGRAM
        ) {
            val key = event.action::class.java.simpleName
            if (!shouldSendCapped(key)) {
                return
            }
        }

        // The else branch returns, so any other timeshift action sends nothing. A SEEK label is
        // its percent bracket, for example 37 gives "[30-40]".
        val label = when (event.action) {
            TimeshiftAction.CLICK_LIVE -> "[retour_au_direct]"
            TimeshiftAction.CLICK_BEGINNING -> "[debut_du_direct]"
            TimeshiftAction.SEEK_LIVE -> "[retour_au_direct_seek]"
            TimeshiftAction.SEEK_PROGRAM_START -> "[retour_au_debut_seek]"
            TimeshiftAction.CURRENT_PROGRAM -> "[premier_differe]"
            TimeshiftAction.TIMESHIFT_BEFORE_PROGRAM -> "[premier_differe_passe]"
            is TimeshiftAction.SEEK -> "[${event.action.seekPercent.getPercentBracket()}]"
            else -> return
        }
        // The two first-view actions are impressions and the rest are clicks. All of them carry
        // the "[clic]" extra and no position.
        if (event.action == TimeshiftAction.CURRENT_PROGRAM ||
            event.action == TimeshiftAction.TIMESHIFT_BEFORE_PROGRAM
        ) {
            sendImpression(
                video = video,
                campaignId = "[timeshifting]",
                label = label,
                extra = "[clic]"
            )
        } else {
            sendClick(
                video = video,
                campaignId = "[timeshifting]",
                label = label,
                extra = "[clic]"
            )
        }
    }

    /**
     * Buckets a 0–100 percent into a ten-point range. 37 gives "30-40", 100 is folded into
     * "90-100", and anything outside 0..100 gives an empty string.
     */
    fun Int.getPercentBracket(): String {
        if (this < 0 || this > 100) {
            return ""
        }
        val roundPercent = if (this == 100) 9 else (this / 10f).toInt()
        return "${roundPercent * 10}-${(roundPercent + 1) * 10}"
    }

    /**
     * Keep-alive runs as a self-reposting runnable. START schedules the first hit one period
     * ahead, each run sends a hit and reschedules itself, and CANCEL and RESUME pause and continue
     * it.
     */
    fun sendKeepAliveEvent(
        video: FtvVideo?,
        action: KeepAliveAction,
        keepAliveTimerPeriod: Long = KEEP_ALIVE_20_MIN_DELAY
    ) {
        when (action) {
            KeepAliveAction.START -> {
                // The runnable captures the video given to START, so later hits keep reporting
                // that video until the next START replaces the runnable.
                keepAliveRunnable = object : Runnable {
                    override fun run() {
                        sendHitKeepAlive(video)
                        nextHitTime = nextHitTime(keepAliveTimerPeriod)
                        keepAliveHandler.postDelayed(this, keepAliveTimerPeriod)
                    }
                }
                nextHitTime = nextHitTime(keepAliveTimerPeriod)
                keepAliveRunnable?.let {
                    keepAliveHandler.postDelayed(it, keepAliveTimerPeriod)
                }
            }
            KeepAliveAction.CANCEL -> {
                if (keepAliveRunnable != null) {
                    // The null token removes every pending callback and message on this handler,
                    // not only the keep-alive runnable.
                    keepAliveHandler.removeCallbacksAndMessages(null)
                }
            }
            KeepAliveAction.RESUME -> {
                if (keepAliveRunnable != null) {
                    // The delay posted is only the time left before the hit that was due. For
                    // example, cancelling 5 minutes into a 20-minute period and resuming right
                    // away posts it 15 minutes ahead, and an overdue hit is posted at once.
                    val delay = max(nextHitTime - System.currentTimeMillis(), 0L)
                    keepAliveHandler.postDelayed(keepAliveRunnable!!, delay)
                }
            }
            else -> Unit
        }
    }

    private fun nextHitTime(period: Long) = System.currentTimeMillis() + period

    /**
     * A keep-alive is an impression on "[keepalive]" with no position or extra. With a non-null
     * video it goes through the same tracking and consent checks as any other event.
     */
    private fun sendHitKeepAlive(video: FtvVideo?) {
        sendImpression(
            video = video,
            campaignId = "[keepalive]",
            label = "",
            position = null,
            extra = null
        )
    }

    // Returns true only the first time a key is seen in the current session.
    private fun shouldSendCapped(key: String): Boolean {
        if (!sessionCappedEvents.contains(key)) {
            sessionCappedEvents.add(key)
            return true
        }
        return false
    }

    /**
     * ENABLED and SCROLL are capped to one send per session. EXPANDED and CLICK are sent every
     * time, with EXPANDED choosing "[clic]" or "[swipe]" from how the tunnel was opened.
     */
    private fun sendTunnelViewEvent(event: FtvPlayerTrackEvent.TunnelEvent, video: FtvVideo?) {
        when (event.action) {
            TunnelAction.ENABLED -> {
                if (shouldSendCapped("TUNNEL_VIEW_ENABLED")) {
                    sendImpression(
                        video = video,
                        campaignId = "[interface_tunnel]",
                        label = "[amorce]",
                        position = event.position
                    )
                }
            }
            TunnelAction.SCROLL -> {
                if (shouldSendCapped("TUNNEL_VIEW_SCROLL")) {
                    sendClick(
                        video = video,
                        campaignId = "[interface_tunnel]",
                        label = "[scroll]",
                        position = event.position,
                        extra = "[clic]"
                    )
                }
            }
            is TunnelAction.EXPANDED -> {
                val extra = if (event.action.fromUserClick) "[clic]" else "[swipe]"
                sendImpression(
                    video = video,
                    campaignId = "[interface_tunnel]",
                    label = "[interface]",
                    position = event.position,
                    extra = extra
                )
            }
            TunnelAction.CLICK -> {
                sendClick(
                    video = video,
                    campaignId = "[interface_tunnel]",
                    label = "[clic]",
                    position = event.position,
                    extra = "[clic]"
                )
            }
        }
    }

    /**
     * All three PiP actions are clicks on "[pip]". Only START adds an extra, taken from the
     * origin's trackingText.
     */
    private fun trackPiPEvent(video: FtvVideo?, event: FtvPlayerTrackEvent.PiPEvent) {
        when (val action = event.action) {
            is PiPAction.START -> sendClick(
                video = video,
                campaignId = "[pip]",
                label = "[activation]",
                extra = action.origin.trackingText
            )
            is PiPAction.STOP -> sendClick(
                video = video,
                campaignId = "[pip]",
                label = "[désactivation]"
            )
            is PiPAction.CLOSE_APP -> sendClick(
                video = video,
                campaignId = "[pip]",
                label = "[fermeture]"
            )
        }
    }

    private fun trackSkipIntroEvent(
        video: FtvVideo?,
        event: FtvPlayerTrackEvent.SkipIntroEvent
    ) {
        // SHOW is an impression with no label, CLICK is a click, and any other action sends
        // nothing.
        when (event.action) {
            SkipIntroAction.SHOW -> {
                sendImpression(
                    video = video,
                    campaignId = "[skip_intro]",
                    position = event.currentPosition
                )
            }
            SkipIntroAction.CLICK -> {
                sendClick(
                    video = video,
                    campaignId = "[skip_intro]",
                    label = "[clic]",
                    position = event.currentPosition,
                    extra = "[clic]"
                )
            }
            else -> Unit
        }
    }

    /**
     * Page hits are built from the analytics passed in, not from a video, so they never carry a
     * position bucket. Nothing is sent when analytics are null, tracking is disabled or no server
     * is set.
     */
    private fun sendPlayerStartTracking(
        eventPage: String,
        analytics: Analytics?,
        trackingData: FtvVideoTrackingData?
    ) {
        analytics?.let {
            if (!it.isTrackingEnabled || it.server == null) return
            val chapter = it.variant.buildChapter(eventPage)
            launch {
                service.tagEvent(
                    it.server ?: return@launch,
                    it.idSite.getIdSite(),
                    UserPrefsUtils.getAndroidId(context, ftvConsentState),
                    ftvConsentState.visitorMode(),
                    ftvConsentState.visitorConsent(),
                    getPlayerStartOptionalParams(chapter, it, trackingData)
                )
            }
        }
    }

    /**
     * Square brackets are stripped from the variant, and a null variant becomes empty. Any variant
     * containing "timeshiftable" gets a "direct::" prefix, so "[timeshiftable]" with the DAI start
     * page gives "video::direct::timeshiftable::dai(avant-pub)".
     */
    internal fun String?.buildChapter(eventPage: String): String {
        val variant = if (this != null) this.replace("[", "").replace("]", "") else ""
        val finalVariant =
            if (variant.contains("timeshiftable")) {
                "direct::$variant"
            } else {
                variant
            }
        return "video::$finalVariant::$eventPage"
    }

    internal fun getPlayerStartOptionalParams(
        p: String,
        analytics: Analytics,
        trackingData: FtvVideoTrackingData?,
    ): Map<String, String> {
        // With consent DISABLED, the hit is still sent with the "optout" mode but with no chapter
        // or stc data.
        return if (ftvConsentState == ConsentState.DISABLED) {
            mapOf()
        } else {
            mapOf(
                "p" to p,
                "stc" to stcData(analytics, trackingData),
                "click" to "A",
                "s2" to "27",
                "s2click" to "",
                "pclick" to ""
            )
        }
    }

    fun trackNextEvent(video: FtvVideo?, currentPosition: Int) {
        trackNextPreviousEvent(video, currentPosition, isNext = true)
    }

    fun trackPreviousEvent(video: FtvVideo?, currentPosition: Int) {
        trackNextPreviousEvent(video, currentPosition, isNext = false)
    }

    /**
     * Next and previous differ only in their campaign id. The label tells whether the video's
     * diffusion mode is TUNNEL_FIRST.
     */
    private fun trackNextPreviousEvent(video: FtvVideo?, currentPosition: Int,
                                       isNext: Boolean) {
        val campaignId = if (isNext) "[next]" else "[previous]"
        val isTunnelFirst = video?.ftvDiffusionMode == FtvDiffusionMode.TUNNEL_FIRST
        sendClick(
            video = video,
            campaignId = campaignId,
            label = if (isTunnelFirst) "[tunnel_first]" else "[tunnel]",
            position = currentPosition,
            extra = "[clic]"
        )
    }

    /**
     * Builds a JSON-like object string. Per-video tracking data wins over the work's analytics,
     * and a missing value becomes empty. Date and video type come only from analytics, and date,
     * season and type are not passed through slugify.
     */
    private fun stcData(analytics: Analytics, trackingData: FtvVideoTrackingData?): String {
        val programName = "\"nom_programme\":\"${AnalyticsUtil.slugify(trackingData?.programName ?: analytics.programName ?: "")}\""
        val titreVideo = "\"titre_video\":\"${AnalyticsUtil.slugify(trackingData?.videoTitle ?: analytics.videoTitle ?: "")}\""
        val saison = "\"saison\":\"${trackingData?.season ?: analytics.season ?: ""}\""
        val dateDiffusion = "\"date_diffusion\":\"${analytics.diffusionDate ?: ""}\""
        // Unlike the fields around it, the tunnel place is passed to slugify without a fallback,
        // so slugify receives null when it is missing.
        val placeTunnel = "\"place_tunnel\":\"${AnalyticsUtil.slugify(trackingData?.tunnelPlace)}\""
        val pageProvenance = "\"page_provenance\":\"${AnalyticsUtil.slugify(trackingData?.pageProvenance ?: "")}\""
        val zoneProvenance = "\"zone_provenance\":\"${AnalyticsUtil.slugify(trackingData?.zoneProvenance ?: "")}\""
        val positionVignette = "\"position_vignette\":\"${AnalyticsUtil.slugify(trackingData?.positionVignette ?: "")}\""
        val idVideoOffre = "\"id_video_offre\":\"${AnalyticsUtil.slugify(trackingData?.idVideoOffre ?: "")}\""
        val typeVideo = "\"type_video\":\"${analytics.videoType ?: ""}\""

        return "{$programName,$titreVideo,$saison,$dateDiffusion,$placeTunnel,$pageProvenance,$zoneProvenance,$positionVignette,$idVideoOffre,$typeVideo}"
    }

    /**
     * Turns a position into a bracketed share of the duration, with finer buckets below 10%. For
     * example, 90 s into a 600 s video is 15% and gives "[10-20]". A null position, a live video
     * or a missing duration gives null.
     */
    internal fun getPositionRange(video: FtvVideo, position: Int?): String? {
        return position?.let {
            getPercent(video, it)?.let { percent ->
                when (percent) {
                    in 0..4 -> "[0-5]"
                    in 5..9 -> "[5-10]"
                    in 10..19 -> "[10-20]"
                    in 20..29 -> "[20-30]"
                    in 30..39 -> "[30-40]"
                    in 40..49 -> "[40-50]"
                    in 50..59 -> "[50-60]"
                    in 60..69 -> "[60-70]"
                    in 70..79 -> "[70-80]"
                    in 80..89 -> "[80-90]"
                    in 90..100 -> "[90-100]"
                    else -> return null
                }
            }
        }
    }

    /**
     * Live videos have no percent. Without an explicit duration, which is the case for the call
     * above, the media duration is used.
     */
    private fun getPercent(video: FtvVideo, position: Int, duration: Int? = null): Int? {
        return if (video.isLive) {
            null
        } else {
            val time = if (duration == null) {
                video.media?.duration
            } else {
                duration
            }
            calculatePercent(position, time)
        }
    }

    /**
     * The multiplier is a Float, so the product is not cut down by integer division before
     * dividing and cannot overflow Int. toInt then truncates, so 14.9 becomes 14.
     */
    private fun calculatePercent(position: Int?, duration: Int?): Int? {
        return if (duration != null && position != null) {
            (position * PERCENT_MULTIPLIER / duration).toInt()
        } else {
            null
        }
    }

    /**
     * Integer division truncates, so 47 becomes 40, and null or values from -9 to 9 become 0.
     */
    private fun Int?.getScrollPercentRange(): Int {
        val percent = this ?: 0
        return (percent / 10) * 10
    }

    internal fun sendImpression(
        video: FtvVideo?,
        campaignId: String,
        label: String? = null,
        position: Int? = null,
        extra: String? = null
    ) {
        sendEvent(false, video, campaignId, label, position, extra)
    }

    internal fun sendClick(
        video: FtvVideo?,
        campaignId: String,
        label: String? = null,
        position: Int? = null,
        extra: String? = null
    ) {
        sendEvent(true, video, campaignId, label, position, extra)
    }

    /**
     * The hit is dropped when the video, its infoOeuvre or analytics is null, when tracking is
     * disabled or when no server is set. Otherwise tagEvent is called in a coroutine with the site
     * id, the device id for the consent state, the visitor mode, the consent flag and the optional
     * parameters.
     */
    private fun sendEvent(
        isClick: Boolean,
        video: FtvVideo?,
        campaignId: String,
        label: String?,
        position: Int?,
        extra: String?
    ) {
        video?.let { nonNullVideo ->
            nonNullVideo.infoOeuvre?.analytics?.let { analytics ->
                (if (!analytics.isTrackingEnabled || analytics.server == null) null else analytics)?.let {
                    launch {
                        service.tagEvent(
                            it.server!!,
                            it.idSite.getIdSite(),
                            UserPrefsUtils.getAndroidId(context, ftvConsentState),
                            ftvConsentState.visitorMode(),
                            ftvConsentState.visitorConsent(),
                            getOptionalParameters(
                                isClick,
                                campaignId,
                                label,
                                nonNullVideo,
                                position,
                                extra,
                                it
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Visitor mode sent with every hit. The three consent states map to "optin", "exempt" and
     * "optout".
     */
    private fun ConsentState.visitorMode(): String {
        return when (this) {
            ConsentState.ENABLED -> "optin"
            ConsentState.EXEMPTED -> "exempt"
            ConsentState.DISABLED -> "optout"
        }
    }

    /**
     * Only ENABLED reports "true". EXEMPTED and DISABLED both report "false".
     */
    private fun ConsentState.visitorConsent(): String {
        return when (this) {
            ConsentState.ENABLED -> "true"
            ConsentState.EXEMPTED -> "false"
            ConsentState.DISABLED -> "false"
        }
    }

    /**
     * A missing site id is sent as an empty string rather than skipping the hit.
     */
    private fun Int?.getIdSite(): String {
        return this?.toString() ?: ""
    }

    internal fun getOptionalParameters(
        isClick: Boolean,
        campaignId: String,
        label: String?,
        video: FtvVideo,
        position: Int?,
        extra: String?,
        analytics: Analytics
    ): Map<String, String> {
        // When consent is DISABLED, no campaign data is sent, only the base parameters of
        // tagEvent.
        return if (ftvConsentState == ConsentState.DISABLED) {
            mapOf()
        } else {
            mapOf(
                (if (isClick) "atc" else "ati") to AtInternetUtil.data(
                    campaignId,
                    label,
                    analytics.variant,
                    analytics.generalPlacement,
                    analytics.detailPlacement,
                    getPositionRange(video, position),
                    analytics.url,
                    extra
                ),
                "type" to "AT"
            )
        }
    }

    /**
     * These values are the last segment of the chapter that buildChapter makes for player start
     * hits.
     */
    private enum class EventPageStartPlayer(val value: String) {
        START_PLAYER_BEFORE_ADS("lancement-player(avant-pub)"),
        START_PLAYER_AFTER_ADS("lancement-player(apres-pub)"),
        START_PLAYER_WITHOUT_ADS("lancement-player(sans-pub)")
    }

    /**
     * These values are the last segment of the chapter for mid-roll hits. ON_CAPPING has no entry
     * because it sends nothing.
     */
    private enum class EventPageStartMidroll(val value: String) {
        MIDROLL_START_BEFORE_ADS("mid-roll(avant-pub)"),
        MIDROLL_START_AFTER_ADS("mid-roll(apres-pub)"),
        MIDROLL_START_WITHOUT_ADS("mid-roll(sans-pub)")
    }

    /**
     * DAI start uses the "avant-pub" value and DAI stop the "apres-pub" value.
     */
    private enum class EventPageDai(val value: String) {
        DAI_START_BEFORE_ADS("dai(avant-pub)"),
        DAI_START_AFTER_ADS("dai(apres-pub)")
    }

    companion object {
        /**
         * Kept as a Float so that calculatePercent divides in floating point.
         */
        private const val PERCENT_MULTIPLIER = 100f
        /**
         * Default keep-alive period in milliseconds: 1,200,000 ms is 20 minutes.
         */
        private const val KEEP_ALIVE_20_MIN_DELAY = 1_200_000L
    }
}
