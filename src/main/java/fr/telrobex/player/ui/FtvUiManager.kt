/*
 * Builds the player's overlay views and decides which one is on screen as player events arrive.
 * The overlays are the controller, loader, launcher, error and token-expiry screens,
 * recommendations, play-again, settings, eco mode, accessibility, the countdown and the cast
 * overlay. init must run before any other call: it creates every lateinit view and wires each
 * view's callbacks back to the shared listener, eventsManager, or the tunnel and recommendation
 * listeners. Player callbacks then update the shared state in currentPlayerState, videoEndReached
 * and displayMode, and call setCurrentView. Controller-item and display-mode changes are fanned
 * out to several views at once. The tunnel and recommendation listeners are attached later and
 * read lazily, mainly when a video ends or the display mode changes.
 */
package fr.telrobex.player.ui

import android.content.Context
import android.graphics.drawable.Icon
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.content.res.AppCompatResources

import fr.telrobex.player.FtvPlayerFrameLayout
import fr.telrobex.player.cast.CastOverlay
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.control.FtvRecommendationListener
import fr.telrobex.player.core.control.FtvTunnelListener
import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.core.init.Recommendation
import fr.telrobex.player.core.pip.PiPActionType
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.NoRecommendationCause
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.offline.FtvOfflineProvider
import fr.telrobex.player.ui.component.ErrorCustomizer
import fr.telrobex.player.ui.component.InterruptionComponent
import fr.telrobex.player.ui.component.TokenAlmostExpiredCustomizer
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.views.AccessibilityLayout
import fr.telrobex.player.ui.views.CountdownView
import fr.telrobex.player.ui.views.EcoModeLayout
import fr.telrobex.player.ui.views.FtvControllerView
import fr.telrobex.player.ui.views.InterruptionLayout
import fr.telrobex.player.ui.views.PlayAgainLayout
import fr.telrobex.player.ui.views.RecommendationLayout
import fr.telrobex.player.ui.views.SettingsLayout
import fr.telrobex.player.utils.AccessibilityUtils
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.SpriteSheet
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.Highlight
import fr.telrobex.player.webservice.model.highlights.HighlightList

/**
 * Manager which displays error message and playback controller
 */
open class FtvUiManager(
    context: Context,
    eventsManager: EventsManager,
    private val offlineProvider: FtvOfflineProvider?
) : AbstractUiManager(context, eventsManager), UiManager {

    // ///////////////////////////////////////
    // Fields
    // ///////////////////////////////////////

    private lateinit var launcherView: View

    /**
     * Error screen; onError stores the exception in its ErrorCustomizer and then refreshes the
     * button and message from it.
     */
    private lateinit var errorLayout: InterruptionLayout

    /**
     * Screen shown by onTokenAlmostExpired; onMediaStarted gives its TokenAlmostExpiredCustomizer
     * the current video.
     */
    private lateinit var tokenAlmostExpiredLayout: InterruptionLayout

    /**
     * Shown at the end of a video only in fullscreen with a non-empty recommendation list;
     * otherwise playAgainLayout is used.
     */
    private lateinit var recommendationLayout: RecommendationLayout

    /**
     * Takes the place of the controller during a midroll countdown, through switchController.
     */
    private lateinit var countdownView: CountdownView

    /**
     * Null when the listener is absent or supplies no overlay when init runs, so every use goes
     * through a safe call.
     */
    private var castOverlayView: CastOverlay? = null

    private lateinit var playAgainLayout: PlayAgainLayout

    /**
     * The concrete controller, kept apart from controllerView because switchController can point
     * controllerView at countdownView.
     */
    private lateinit var playerControllerView: FtvControllerView

    private lateinit var accessibilityLayout: AccessibilityLayout

    private lateinit var settingsLayout: SettingsLayout

    private lateinit var ecoModeLayout: EcoModeLayout

    /**
     * Once set, its stored auto-next preference takes precedence over autoNextVideo, and it makes
     * settings show the auto-next switch.
     */
    private var tunnelListener: FtvTunnelListener? = null

    /**
     * Source of the recommendations read when a video ends; while it is null, the end screen is
     * always play-again.
     */
    private var recommendationListener: FtvRecommendationListener? = null

    /**
     * Last mode passed to onDisplayModeChanged; null until the first call, which counts as not
     * fullscreen.
     */
    private var displayMode: DisplayMode? = null

    /**
     * Set only by a stop with VideoEndReached and cleared by onMediaStarted and onNewVideoSet; it
     * gates showing recommendations when entering fullscreen.
     */
    private var videoEndReached: Boolean = false

    /**
     * Taken from the media's live flag at first impression; false when the video has no media.
     */
    protected var isPlayingLive: Boolean = false

    // Store the current player state in order to know where we are.
    protected var currentPlayerState: FtvPlayerState = FtvPlayerState.CREATED

    /**
     * Fallback auto-next value, used only while no tunnel listener is set; the settings switch
     * keeps it updated.
     */
    private var autoNextVideo: Boolean = true

    // ///////////////////////////////////////
    // Initialization methods
    // ///////////////////////////////////////

    override fun init(attrs: FtvPlayerAttrs) {
        // Attributes must be stored before initControllerView, which copies them into the
        // controller view.
        attributes = attrs
        // initControllerView, initCountdownView and initCastOverlay all read listener, so a
        // listener set after init leaves the media route buttons and the cast overlay missing.
        playerControllerView = initControllerView()
        // The base field starts out pointing at the concrete controller, and switchController may
        // later redirect it.
        controllerView = playerControllerView
        launcherView = initLauncherView(context)
        playAgainLayout = initPlayAgainView(context)
        loaderView = initLoaderView(context)
        errorLayout = initErrorLayout(context)
        tokenAlmostExpiredLayout = initTokenAlmostExpiredLayout(context)
        accessibilityLayout = initAccessibilityView(context)
        recommendationLayout = initRecommendationLayout(context)
        castOverlayView = initCastOverlay(context)
        countdownView = initCountdownView(context)
        settingsLayout = initSettingsView(context)
        ecoModeLayout = initEcoModeLayout(context)
        // The loader is current at first, matching the initial CREATED state.
        currentView = loaderView
    }

    /**
     * Initializes the launcher view
     *
     * @param context is the current Context.
     * @return the [View].
     */
    protected fun initLauncherView(context: Context, listener: View.OnClickListener? = null): View {
        // A new button is built on each call, and setLauncher relies on this to place a fresh
        // launcher.
        val button = ImageButton(context)
        button.layoutParams = playButtonLayoutParams
        button.background = null
        button.setImageResource(R.drawable.ftv_player_ic_play_ripple)
        button.setOnClickListener {
            // An explicit listener passed by setLauncher takes the click; only when none was given
            // is PLAY reported to the manager's listener.
            listener?.onClick(button) ?: this@FtvUiManager.listener?.onItemClick(FtvPlayerControllerButton.PLAY)
        }
        button.id = R.id.ftv_player_launcher
        button.contentDescription = context.getString(R.string.ftv_player_desc_play_autostart_false)
        return button
    }

    protected open fun initPlayAgainView(context: Context): PlayAgainLayout {
        val layout = PlayAgainLayout(context)
        layout.internalPlayAgainListener = (object : InternalPlayAgainListener {
            override fun onPlayAgainClick() {
                // This click is reported to eventsManager as not coming from the recommendation
                // screen.
                val fromRecommendation = false
                listener?.onItemClick(FtvPlayerControllerButton.PLAY_AGAIN)
                eventsManager.onPlayAgainClick(fromRecommendation)
            }

            override fun onFullScreenClick() {
                this@FtvUiManager.onFullscreenClick()
            }

            override fun onBackArrowClick() {
                listener?.onItemClick(FtvPlayerControllerButton.BACK_ARROW)
            }
        })
        return layout
    }

    /**
     * Gives the layout params of the play button
     *
     * @return the [FrameLayout.LayoutParams]
     */
    private val playButtonLayoutParams: FrameLayout.LayoutParams
        get() {
            // New params are built on each access, so no two launcher buttons share a params
            // instance.
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            return params
        }

    override fun initControllerView(): FtvControllerView {
        val view = FtvControllerView(context)
        view.playerAttrs = attributes
        view.listener = buildControllerListener()
        // The media route button is built by the listener with the cast tint selector; with no
        // listener, null is handed to the view.
        val controlColorStateList = AppCompatResources.getColorStateList(
            view.context,
            R.color.ftv_player_internal_cast_button_tint_color_selector
        )
        view.setMediaRouteButton(listener?.getMediaRouteButton(view.context, controlColorStateList))
        view.init(eventsManager)
        view.offlineProvider = offlineProvider
        return view
    }

    /**
     * Every callback forwards to the manager's current listener. With no listener, the boolean
     * queries answer false and the actions do nothing.
     */
    protected fun buildControllerListener(): FtvControllerView.Listener {
        return object : FtvControllerView.Listener {
            override fun onZoomInVideo() {
                listener?.onUserZoomIn()
            }

            override fun onZoomOutVideo() {
                listener?.onUserZoomOut()
            }

            override fun isInPiPMode() = listener?.isInPiPMode() ?: false

            /**
             * Comparing with true turns a missing listener into false.
             */
            override fun isZoomed(): Boolean = listener?.isZoomed() == true

            override fun onSeekEvent(position: Int, seekMode: UiManager.SeekMode, item: Highlight?) {
                listener?.onSeekEvent(position, seekMode, item)
            }

            override fun onVideoSelected(index: Int) = listener?.onVideoSelected(index) ?: Unit

            override fun onItemClick(button: FtvPlayerControllerButton) =
                listener?.onItemClick(button) ?: Unit

            override fun onShowAccessibilityScreen(audioTrackCount: Int, subtitleTrackCount: Int) {
                listener?.onShowAccessibilityScreen(audioTrackCount, subtitleTrackCount)
            }

            override fun hasNextVideo() = listener?.hasNextVideo() == true

            override fun hasPreviousVideo() = listener?.hasPreviousVideo() == true
        }
    }

    private fun initCountdownView(context: Context): CountdownView {
        val view = CountdownView(context)
        // Uses the same tint selector as the controller's route button.
        val stateList = AppCompatResources.getColorStateList(
            context,
            R.color.ftv_player_internal_cast_button_tint_color_selector
        )
        view.setMediaRouteButton(listener?.getMediaRouteButton(context, stateList))
        view.init(eventsManager)
        return view
    }

    private fun initAccessibilityView(context: Context): AccessibilityLayout {
        val view = AccessibilityLayout(context)
        // Closing accessibility goes through onSomeSettingsClosed, which returns to the controller
        // and restores focus.
        view.listener = (object : AccessibilityLayout.Listener {
            override fun onSubtitleSelected(track: TrackFormat?) {
                listener?.onSubtitleSelected(track)
            }

            override fun onAudioSelected(track: TrackFormat?) {
                listener?.onAudioSelected(track)
            }

            override fun onAccessibilityClosed() {
                onSomeSettingsClosed()
            }

            override fun onAccessibilitySettings() {
                listener?.onItemClick(FtvPlayerControllerButton.ACCESSIBILITY_SETTINGS)
            }
        })
        return view
    }

    protected open fun initRecommendationLayout(context: Context): RecommendationLayout {
        val layout = RecommendationLayout(context)
        layout.internalRecommendationListener = (object : InternalRecommendationListener {

            override fun onRecommendationClick(recommendation: Recommendation) {
                listener?.onRecommendationSelected(recommendation)
            }

            override fun onCurrentVideoClick() {
                listener?.onPlayAgainCurrentVideo()
            }

            // Read on every access, so a recommendationListener set after init still supplies the
            // icon.
            override val customPlayIcon: Int? get() = recommendationListener?.customPlayIcon

            override fun onBackArrowClick() {
                listener?.onItemClick(FtvPlayerControllerButton.BACK_ARROW)
            }

            override fun onFullScreenClick() {
                this@FtvUiManager.onFullscreenClick()
            }
        })
        return layout
    }

    private fun initCastOverlay(context: Context): CastOverlay? {
        // The callbacks below are attached only when the listener actually returns an overlay.
        val castOverlay = listener?.getCastOverlayLayout(this.context)
        castOverlay?.let {
            it.setListener(object : CastOverlay.Listener {
                override fun onPlayVideo() {
                    listener?.onCastVideo()
                }

                override fun isZoomed(): Boolean {
                    return listener?.isZoomed() == true
                }

                override fun onBackArrowClick() {
                    listener?.onItemClick(FtvPlayerControllerButton.BACK_ARROW)
                }
            })
        }
        return castOverlay
    }

    private fun initSettingsView(context: Context): SettingsLayout {
        val view = SettingsLayout(context)
        view.listener = (object : SettingsLayout.Listener {

            override fun onQualityOpen() {
                listener?.onQualityOpen()
            }

            override fun onQualitySelected(quality: QualityUtils.Quality?) {
                // Only COMPACT counts as eco mode on; any other quality, null included, turns it
                // off. The eco button and the saved preference are updated before the listener is
                // told.
                val isEcoModeEnabled: Boolean = quality === QualityUtils.Quality.COMPACT
                playerControllerView.updateEcoButtonImage(isEcoModeEnabled)
                UserPrefsUtils.saveEcoModeEnabled(context, isEcoModeEnabled)

                // The false flag marks a choice made in settings, unlike the true flag passed by
                // the eco-mode layout.
                listener?.onQualitySelected(quality, false)
            }

            override fun onSpeedOpen() {
                listener?.onSpeedOpen()
            }

            override fun onSpeedSelected(speed: Float) {
                listener?.onSpeedSelected(speed)
            }

            override fun onSettingsClosed() {
                onSomeSettingsClosed()
            }

            override fun shouldDisplayAutoNextView(): Boolean {
                // The auto-next switch is shown only once a tunnel listener has been set.
                return tunnelListener != null
            }

            override fun isAutoPlayNextVideo(): Boolean {
                return this@FtvUiManager.isAutoPlayNextVideo()
            }

            override fun onAutoPlayNextChanged(enable: Boolean) {
                // The event, the local fallback and the tunnel listener's saved value are all
                // updated, so the value stays in step whichever source isAutoPlayNextVideo reads.
                eventsManager.onAutoNextVideoClick(enable)
                autoNextVideo = enable
                tunnelListener?.saveAutoPlayNextVideo(enable)
            }
        })
        return view
    }

    override fun isAutoPlayNextVideo(): Boolean {
        // Example: with a tunnel listener its answer is returned; without one, autoNextVideo is
        // returned, which is true until the settings switch changes it.
        return tunnelListener?.isAutoPlayNextVideo() ?: autoNextVideo
    }

    private fun initEcoModeLayout(context: Context): EcoModeLayout {
        val view = EcoModeLayout(context)
        view.listener = (object : EcoModeLayout.Listener {

            override fun onEcoModeClosed() {
                onSomeSettingsClosed()
            }

            override fun onEcoModeModalShow(enabled: Boolean) {
                eventsManager.onEcoModeLayoutDisplayed(enabled)
            }

            override fun onEcoModeWifiSetting() {
                eventsManager.onEcoModeSettingClicked()
            }

            override fun onEcoModeEnabled(enable: Boolean) {
                // If eco mode is enabled, we force compact quality
                val quality = if (enable) QualityUtils.Quality.COMPACT else QualityUtils.Quality.AUTOMATIC
                // Enabling eco mode maps to COMPACT and disabling maps to AUTOMATIC, the reverse
                // of the check in onQualitySelected above.
                listener?.onQualitySelected(quality, true)

                // Update the eco mode button icon
                playerControllerView.updateEcoButtonImage(enable)

                // Notify the eco mode change
                eventsManager.onEcoModeEnabled(enable)
            }
        })
        return view
    }

    protected open fun initErrorLayout(context: Context): InterruptionLayout {
        val customizer = ErrorCustomizer(context, R.id.ftv_player_error)
        val layout = InterruptionLayout(context, customizer, object : InterruptionComponent.Listener {
            override fun onButtonClick() {
                // The error button always means retry.
                listener?.apply { onItemClick(FtvPlayerControllerButton.RETRY) }
            }

            override fun onBackClick() {
                listener?.onItemClick(FtvPlayerControllerButton.BACK_ARROW)
            }

            override fun isZoomed(): Boolean = listener?.isZoomed() == true

            override fun onFullScreenClick() {
                this@FtvUiManager.onFullscreenClick()
            }
        })

        // The button is refreshed once from the customizer before any exception has been stored.
        layout.updateButton()
        return layout
    }

    protected open fun initTokenAlmostExpiredLayout(context: Context): InterruptionLayout {
        val customizer = TokenAlmostExpiredCustomizer(context, R.id.ftv_player_token)
        return InterruptionLayout(context, customizer, object : InterruptionComponent.Listener {
            override fun onButtonClick() {
                // The token-expiry button always means reload.
                listener?.apply { onItemClick(FtvPlayerControllerButton.RELOAD) }
            }

            override fun onBackClick() {
                listener?.onItemClick(FtvPlayerControllerButton.BACK_ARROW)
            }

            override fun isZoomed(): Boolean = listener?.isZoomed() == true

            override fun onFullScreenClick() {
                this@FtvUiManager.onFullscreenClick()
            }
        })
    }

    // ///////////////////////////////////////
    // LIFECYCLE METHODS
    // ///////////////////////////////////////

    override fun onPlayerNotVisible() = Unit

    override fun onActivityResumed() = Unit

    // ///////////////////////////////////////
    // Player event methods
    // ///////////////////////////////////////

    // PLAYER ERRORS //

    override fun onError(exception: FtvPlayerException, video: FtvVideo?) {
        (errorLayout.customizer as ErrorCustomizer).exception = exception
        // The exception is stored first so these refreshes read it; the cast above needs
        // initErrorLayout, including any override of it, to build an ErrorCustomizer.
        errorLayout.updateButton()
        errorLayout.updateMessage()

        // The retry event is sent only for exceptions that allow a retry.
        if (exception.canRetry()) {
            eventsManager.onShowRetryButton(exception)
        }
    }

    // ACTIONS //

    override fun enable(hideController: Boolean) {
        super.enable(hideController)
        // The controller is shown right away unless the caller asked for it to stay hidden.
        if (!hideController) {
            playerControllerView.show(true)
        }
    }

    override fun onMediaStarted(video: FtvVideo) {
        // A new media start clears the end flag, so a later switch to fullscreen does not bring
        // back recommendations.
        videoEndReached = false
        playerControllerView.updateVideo(video)
        // Skip-intro, skip-recap and coming-next data come from infoOeuvre; each is null when the
        // video has none.
        playerControllerView.initSkipSectionViews(
            video.infoOeuvre?.skipIntro,
            video.infoOeuvre?.skipRecap,
            video.infoOeuvre?.comingNext
        )
        (tokenAlmostExpiredLayout.customizer as TokenAlmostExpiredCustomizer).video = video
        // The cast above needs initTokenAlmostExpiredLayout to build a
        // TokenAlmostExpiredCustomizer; the refresh reads the video just stored.
        tokenAlmostExpiredLayout.updateButton()
        tokenAlmostExpiredLayout.updateMessage()
    }

    override fun onMediaStopped(cause: StopCause, session: FtvVideoSession?) {
        // Compared by identity; any other stop cause clears the flag.
        videoEndReached = StopCause.VideoEndReached === cause
        playerControllerView.onMediaStopped()
        countdownView.onMediaStopped()
    }

    override fun onMediaPaused(cause: PauseCause?) {
        // A pause hides the loader even if buffering had shown it.
        setLoaderVisibility(View.GONE)
        playerControllerView.onMediaPaused()
        countdownView.onMediaPaused()
    }

    override fun onMediaPlaying() {
        playerControllerView.onMediaPlaying()
        countdownView.onMediaPlaying()
    }

    override fun onVideoHeightChanged(videoHeight: Int) {
        settingsLayout.onVideoHeightChanged(videoHeight)
    }

    override fun onHighlightUpdated(highlights: HighlightList?) {
        playerControllerView.onHighlightUpdated(highlights)
    }

    override fun onTimeshiftNewPrograms(segments: TimeshiftSegmentList, programToStart: BroadcastTime?) {
        playerControllerView.onTimeshiftNewPrograms(segments, programToStart)
    }

    override fun onTimeshiftStateChanged(state: TimeshiftState) {
        playerControllerView.onTimeshiftStateChanged(state)
    }

    override fun onTimeshiftProgramChanged(program: BroadcastTime?) {
        playerControllerView.onTimeshiftProgramChanged(program)
    }

    override fun onTokenAlmostExpired() {
        listener?.let {
            // In picture-in-picture the parent is hidden, so it is shown again for the warning to
            // be seen.
            if (it.isInPiPMode()) {
                setParentViewVisible(true)
            }
        }
        setCurrentView(tokenAlmostExpiredLayout)
    }

    override fun onFirstImpression(video: FtvVideo) {
        // A missing media object counts as not live.
        isPlayingLive = video.media?.live ?: false
        settingsLayout.onMediaPlayingStarted(isPlayingLive)

        val settingsItem = FtvPlayerControllerItem.SETTINGS
        // Read before any change, so an item the host had disabled is not brought back.
        val wasSettingsEnabledByUser = playerControllerView.isControllerItemEnabled(settingsItem)
        // Example: with nothing to show in settings the item is removed; otherwise it is re-added
        // only if it was enabled before.
        if (!settingsLayout.shouldBeVisible()) {
            playerControllerView.removeControllerItem(settingsItem)
        } else if (wasSettingsEnabledByUser) {
            playerControllerView.addControllerItem(settingsItem)
        }

        setCurrentView(controllerView)
        playerControllerView.onMediaPlayingStarted(video)
        countdownView.onMediaPlayingStarted(video)
    }

    override fun onSpriteSheetUpdated(spriteSheet: SpriteSheet?) {
        playerControllerView.onSpriteSheetUpdated(spriteSheet)
    }

    // PLAYER STATES //

    /**
     * A new player state has been received.
     */
    override fun onStateChanged(newState: FtvPlayerState, video: FtvVideo?) {
        // Update current player state.
        currentPlayerState = newState

        // The first matching branch wins, in this order: ready, ended, loaded/loading/created,
        // error, playing.
        when {
            newState.isReady -> {
                setCurrentView(launcherView)
            }
            newState is FtvPlayerState.ENDED -> {
                // Example: the video reached its end, a next video exists, auto-next is on and
                // autoStart is set; the loader is then shown while the next video loads.
                if (newState.cause === StopCause.VideoEndReached &&
                    listener?.hasNextVideo() == true &&
                    isAutoPlayNextVideo() &&
                    attributes.autoStart
                ) {
                    setCurrentView(loaderView)
                } else {
                    // At a natural end with no next video or with auto-next off, the end screen is
                    // chosen. A natural end with a next video and auto-next on but autoStart off
                    // falls through to the launcher.
                    if (newState.cause === StopCause.VideoEndReached &&
                        (listener?.hasNextVideo() != true || !isAutoPlayNextVideo())
                    ) {
                        val recommendations = recommendationListener?.recommendations
                        // Recommendations need a non-empty list and fullscreen; otherwise
                        // play-again is shown. Example: two recommendations while not fullscreen
                        // gives play-again.
                        if (recommendations != null && recommendations.isNotEmpty() && displayMode === DisplayMode.Fullscreen) {
                            onShowRecommendationScreen(video?.infoOeuvre?.image, video?.infoOeuvre?.title)
                        } else {
                            onShowPlayAgainScreen(video?.infoOeuvre?.image, video?.infoOeuvre?.title)
                        }
                    } else {
                        // Any stop cause other than VideoEndReached shows the launcher.
                        setCurrentView(launcherView)
                    }
                }
            }
            newState.isLoaded || newState.isLoading || newState.isCreated -> {
                setCurrentView(loaderView)
            }
            newState.isError -> {
                listener?.let {
                    // The error must stay visible in picture-in-picture, where the parent would
                    // otherwise be hidden.
                    if (it.isInPiPMode()) setParentViewVisible(true)
                }
                setCurrentView(errorLayout)
                // Focus is moved onto the error screen for accessibility services.
                AccessibilityUtils.doAutoFocus(errorLayout)
            }
            newState.isPlaying -> {
                setCurrentView(controllerView)
            }
        }
        // Runs after the view choice; a loaded state with a null video throws here.
        if (newState.isLoaded) {
            playerControllerView.prepareSeekbarProgress(video!!)
        }
    }

    // TRACKS //

    override fun onSubtitleSelected(track: TrackFormat?) {
        accessibilityLayout.onSubtitlesTrackSelected(track)
    }

    override fun onSubtitleDetected(list: ArrayList<TrackFormat>?) {
        playerControllerView.onSubtitlesTrackDetected(list)
        // The accessibility layout also needs to know whether the player is currently fullscreen.
        accessibilityLayout.onSubtitlesTrackDetected(list, isInFullscreenMode)
    }

    override fun onAudioSelected(track: TrackFormat?) {
        accessibilityLayout.onAudioTrackSelected(track)
    }

    override fun onAudioDetected(list: ArrayList<TrackFormat>?) {
        playerControllerView.onAudioTrackDetected(list)
        accessibilityLayout.onAudioTrackDetected(list)
    }

    override fun onVideoTracksDetected(videoTracks: ArrayList<TrackFormat>?) {
        // A null track list is ignored.
        videoTracks?.let { settingsLayout.onVideoTrackDetected(it) }
    }

    override fun onPositionUpdated(realPosition: Int, duration: Int, bufferedPercent: Int?) {
        playerControllerView.onPositionUpdated(realPosition, duration, bufferedPercent)
    }

    // ///////////////////////////////////////
    // ACTIONS LISTENERS
    // ///////////////////////////////////////

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Entering picture-in-picture hides the whole overlay, and leaving it shows the overlay
        // again.
        setParentViewVisible(!isInPictureInPictureMode)
        errorLayout.onPictureInPictureModeChanged(isInPictureInPictureMode)
        tokenAlmostExpiredLayout.onPictureInPictureModeChanged(isInPictureInPictureMode)

        // Example: an error state or the token warning while entering picture-in-picture; the
        // parent, just hidden, is shown again so the message stays readable.
        if (isInPictureInPictureMode &&
            (currentPlayerState.isError || currentView === tokenAlmostExpiredLayout)) {
            setParentViewVisible(true)
        }
    }

    override fun onDisplayModeChanged(mode: DisplayMode?) {
        // Read from the listener only to pass along to the events below; the checks use the
        // layout's own list.
        val recommendations = recommendationListener?.recommendations

        // The layout's list is filled only by the end screens, so this branch switches to
        // recommendations only after a natural end in a non-fullscreen mode.
        if (mode === DisplayMode.Fullscreen && recommendationLayout.recommendations?.isNotEmpty() == true
            && videoEndReached
        ) {
            playAgainLayout.visibility = View.GONE
            recommendationLayout.visibility = View.VISIBLE
            recommendationLayout.refreshDisplay()
            setCurrentView(recommendationLayout)
            eventsManager.onRecommendationDisplayed(recommendations)
        }

        // Leaving fullscreen while recommendations are on screen falls back to play-again and
        // reports that fullscreen is off.
        if (mode !== DisplayMode.Fullscreen
            && recommendationLayout.parent != null
            && recommendationLayout.visibility == View.VISIBLE
        ) {
            recommendationLayout.visibility = View.GONE
            playAgainLayout.visibility = View.VISIBLE
            playAgainLayout.refreshDisplay()
            setCurrentView(playAgainLayout)
            eventsManager.onRecommendationNotDisplayed(NoRecommendationCause.FULLSCREEN_DISABLED, recommendations)
        }

        // Stored after both checks, which compare against the incoming mode directly.
        this.displayMode = mode

        playerControllerView.onDisplayModeChanged(mode)
        countdownView.onDisplayModeChanged(mode)
        // Fullscreen is enabled in accessibility only for the Fullscreen mode; a null mode
        // disables it.
        accessibilityLayout.setFullScreenEnabled(mode === DisplayMode.Fullscreen)
        recommendationLayout.onDisplayModeChanged(mode)
        playAgainLayout.onDisplayModeChanged(mode)
        errorLayout.onDisplayModeChanged(mode)
        tokenAlmostExpiredLayout.onDisplayModeChanged(mode)
    }

    // ///////////////////////////////////////
    // HELPER methods
    // ///////////////////////////////////////

    override fun addControllerItem(item: FtvPlayerControllerItem) {
        // The same item change is applied to every view that shows controller items;
        // castOverlayView may be absent.
        playerControllerView.addControllerItem(item)
        errorLayout.addControllerItem(item)
        tokenAlmostExpiredLayout.addControllerItem(item)
        castOverlayView?.addControllerItem(item)
        playAgainLayout.addControllerItem(item)
        recommendationLayout.addControllerItem(item)
    }

    override fun removeControllerItem(item: FtvPlayerControllerItem) {
        playerControllerView.removeControllerItem(item)
        errorLayout.removeControllerItem(item)
        tokenAlmostExpiredLayout.removeControllerItem(item)
        recommendationLayout.removeControllerItem(item)
        castOverlayView?.removeControllerItem(item)
    }

    override fun onCastConnected(video: FtvVideo?) {
        video?.let { castOverlayView?.setPlayerVideo(it) }
        // When no cast overlay exists, the safe cast yields null.
        setCurrentView(castOverlayView as? View)
    }

    override fun updateCastOverlay(castDeviceName: String, isInvokedByUser: Boolean) {
        castOverlayView?.updateUI(castDeviceName, isInvokedByUser)
    }

    override fun setLauncher(parentView: FtvPlayerFrameLayout?, listener: View.OnClickListener) {
        val launcher = initLauncherView(context, listener)
        // Existing widgets are cleared first, so only the new launcher remains in the frame.
        parentView?.widgetsFrameLayout?.removeAllViews()
        parentView?.widgetsFrameLayout?.addView(launcher)
    }

    protected open fun onSomeSettingsClosed() {
        // Any closed panel returns to the current controller and restores its focus.
        setCurrentView(controllerView)
        controllerView.manageAutoFocus()
    }

    /**
     * Displays or hides the loader
     *
     * @param visibility can be [View.VISIBLE], [View.GONE], [View.INVISIBLE].
     */
    private fun setLoaderVisibility(visibility: Int) {
        // The controller is told at once, but the loader is added or removed in a post that runs
        // later on the parent's thread; with no parent, nothing is posted.
        controllerView.onLoaderDisplayed(visibility == View.VISIBLE)
        parentView?.post {
            if (visibility == View.VISIBLE) {
                // The parent check stops the loader from being added twice, which Android would
                // reject because the view already has a parent.
                if (loaderView.parent == null) {
                    parentView?.addView(loaderView)
                }
            } else {
                parentView?.removeView(loaderView)
            }
        }
    }

    override fun displayMidrollCountdown(isPlaying: Boolean, time: Int) {
        if (isPlaying) {
            // The countdown replaces the controller only while content is playing, but the
            // countdown time is always updated.
            switchController(true)
        }
        countdownView.updateCountdown(time)
    }

    /**
     * The swap happens only when the view being replaced is current. Example: enabling while
     * settings are shown leaves controllerView unchanged.
     */
    private fun switchController(enable: Boolean) {
        if (enable) {
            if (currentView == playerControllerView) {
                controllerView = countdownView
                currentView = controllerView
            }
        }
        if (!enable) {
            if (currentView == countdownView) {
                controllerView = playerControllerView
                currentView = controllerView
            }
        }
    }

    override fun setParent(parent: ViewGroup?) {
        // Set before the base class takes the parent, so children may draw outside its bounds.
        parent?.clipChildren = false
        super.setParent(parent)
    }

    override fun onBackPressed(): Boolean {
        // Back closes a visible accessibility, settings or eco-mode panel and returns true;
        // otherwise it returns false so the host handles it.
        return when {
            (accessibilityLayout.parent != null && accessibilityLayout.visibility == View.VISIBLE) -> {
                currentView = controllerView
                true
            }
            (settingsLayout.parent != null && settingsLayout.visibility == View.VISIBLE) -> {
                currentView = controllerView
                true
            }
            (ecoModeLayout.parent != null) -> {
                // Eco mode attached but not visible does not consume back.
                if (ecoModeLayout.visibility == View.VISIBLE) {
                    currentView = controllerView
                    true
                } else false
            }
            else -> false
        }
    }

    override fun disable() {
        super.disable()
        // Restores the concrete controller if the countdown was current.
        switchController(false)
    }

    override fun toggle() {
        // While settings are visible, a toggle closes them instead of toggling the controller.
        if (settingsLayout.parent != null && settingsLayout.visibility == View.VISIBLE) {
            currentView = controllerView
        } else {
            super.toggle()
        }
    }

    /// TUNNEL

    override fun showClickthrough(show: Boolean) {
        playerControllerView.showClickThrough(show)
    }

    override fun setTunnelListener(listener: FtvTunnelListener, currentVideo: FtvVideo?) {
        tunnelListener = listener
        val adapter = listener.getAdapter()
        // Example: with a maximum of 10, a single item hides the tunnel with a warning, and 5
        // items show it with the current video selected. 0 or 11 items log an error and hide it,
        // and no adapter hides it silently.
        if (adapter != null && adapter.itemCount in 1..adapter.getMaxNbItem()) {
            if (adapter.itemCount == 1) {
                Log.w(LOG_TAG, "Hiding tunnelView : the number of item isn't relevant " + adapter.itemCount)
                hideTunnelView()
            } else {
                // The current video's position is selected only when the video and its position
                // are both non-null.
                currentVideo?.let { tunnelListener?.getVideoPosition(it)?.let { adapter.selectedVideoPosition = it.toInt() } }
                playerControllerView.initTunnelView(adapter)
            }
        } else if (adapter != null) {
            Log.e(LOG_TAG, "Unable to init tunnelView : the number of item isn't supported ${adapter.itemCount}")
            hideTunnelView()
        } else {
            hideTunnelView()
        }
    }

    override fun setRecommendationListener(listener: FtvRecommendationListener) {
        this.recommendationListener = listener
    }

    /**
     * Actions are built in the order backward, play state, audio, forward; the two seek actions
     * appear together or not at all. Example: playing, pausable, unmuted and seekable gives four
     * actions.
     */
    override fun buildPiPActionList(isMuted: Boolean): List<Pair<PiPActionType, Icon>> {
        val actions = ArrayList<Pair<PiPActionType, Icon>>()

        val canBackwardOrForward = controllerView.canShowBackwardButton()
        val isPlaying = controllerView.isPlaying()

        if (canBackwardOrForward) {
            actions.add(PiPActionType.BACKWARD to Icon.createWithResource(context, R.drawable.ftv_player_ic_backward_with_time))
        }

        // Not playing shows play, playing and pausable shows pause, and otherwise stop.
        val stateIcon = if (!isPlaying) R.drawable.ftv_player_ic_play_small
        else if (controllerView.canPauseVideo()) R.drawable.ftv_player_ic_pause_small
        else R.drawable.ftv_player_ic_stop_small

        actions.add(PiPActionType.PLAY to Icon.createWithResource(context, stateIcon))

        val audioIcon = if (isMuted) R.drawable.ftv_player_ic_vol_off else R.drawable.ftv_player_ic_vol_on
        actions.add(PiPActionType.AUDIO to Icon.createWithResource(context, audioIcon))

        if (canBackwardOrForward) {
            actions.add(PiPActionType.FORWARD to Icon.createWithResource(context, R.drawable.ftv_player_ic_forward_with_time))
        }

        return actions
    }

    override fun playPause() {
        controllerView.playPause()
    }

    private fun scrollTunnelViewToItem(index: Int) = playerControllerView.scrollTunnelViewToItem(index)

    private fun hideTunnelView() = playerControllerView.disableTunnelView()

    override fun onNewVideoSet(video: FtvVideo) {
        // State from the previous video is cleared so the end screens and track lists start fresh.
        recommendationLayout.clear()
        videoEndReached = false
        accessibilityLayout.clear()

        tunnelListener?.let { listener ->
            listener.getAdapter()?.apply {
                val videoPosition = listener.getVideoPosition(video)
                videoPosition?.let { pos ->
                    val position = if (pos.toInt() >= 0) pos else null
                    position?.let {
                        val previousSelectedPosition = selectedVideoPosition
                        selectedVideoPosition = position.toInt()
                        // Both the old and the new item are refreshed, so the old highlight is
                        // cleared before the list scrolls to the new one.
                        notifyItemChanged(previousSelectedPosition)
                        notifyItemChanged(position.toInt())
                        scrollTunnelViewToItem(position.toInt())
                    }
                }
            }
        }

        // Set new video to cast overlay
        castOverlayView?.setPlayerVideo(video)
    }

    override fun onSeekDiscontinuity() {
        playerControllerView.onSeekDiscontinuity()
    }

    override fun processItemClick(button: FtvPlayerControllerButton) {
        // Only settings and eco mode open panels here; every other button is ignored.
        when (button) {
            FtvPlayerControllerButton.SETTINGS -> setCurrentView(settingsLayout)
            FtvPlayerControllerButton.ECO_MODE -> setCurrentView(ecoModeLayout)
            else -> Unit
        }
    }

    override fun onShowAccessibilityClick() {
        setCurrentView(accessibilityLayout)
    }

    override fun onShowRecommendationScreen(imageRes: String?, title: String?) {
        // The play-again background is also set, so a later fallback to play-again shows the same
        // image.
        playAgainLayout.backgroundImageUrl = imageRes
        val recommendations = recommendationListener?.recommendations
        recommendationLayout.setVisibility(View.VISIBLE)
        recommendationLayout.recommendations = recommendations
        recommendationLayout.currentVideoImageUrl = imageRes
        recommendationLayout.currentProgramTitle = title
        recommendationLayout.refreshDisplay()
        setCurrentView(recommendationLayout)
        eventsManager.onRecommendationDisplayed(recommendations)
    }

    override fun onShowPlayAgainScreen(imageRes: String?, title: String?) {
        playAgainLayout.backgroundImageUrl = imageRes
        playAgainLayout.refreshDisplay()
        playAgainLayout.setVisibility(View.VISIBLE)
        val recommendations = recommendationListener?.recommendations
        // The recommendations are stored even though play-again is shown, so switching to
        // fullscreen after a natural end can show them.
        recommendationLayout.recommendations = recommendations
        recommendationLayout.currentVideoImageUrl = imageRes
        recommendationLayout.currentProgramTitle = title
        setCurrentView(playAgainLayout)
        // A null list reports NO_DATA_RECEIVED; any non-null list, even an empty one, reports
        // FULLSCREEN_DISABLED.
        val cause = if (recommendations == null) NoRecommendationCause.NO_DATA_RECEIVED else NoRecommendationCause.FULLSCREEN_DISABLED
        eventsManager.onRecommendationNotDisplayed(cause, recommendations)
    }

    /**
     * Hiding also removes the loader from the parent, in the posted step.
     */
    override fun onBufferingEnd() = setLoaderVisibility(View.GONE)

    override fun onBufferingStart() = setLoaderVisibility(View.VISIBLE)

    override fun setMetadataListener(listener: LiveMetadataListener) {
        controllerView.setLiveMetadataListener(listener)
    }

    private fun setParentViewVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        parentView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private val isInFullscreenMode: Boolean
        get() = displayMode === DisplayMode.Fullscreen

    private fun onFullscreenClick() {
        // The reported button is the opposite of the current mode: FULLSCREEN_OUT when fullscreen,
        // FULLSCREEN_IN otherwise.
        listener?.onItemClick(
            if (isInFullscreenMode) FtvPlayerControllerButton.FULLSCREEN_OUT else FtvPlayerControllerButton.FULLSCREEN_IN
        )
    }

    /**
     * LOG_TAG is used by the tunnel-view warnings.
     */
    companion object {

        // ///////////////////////////////////////
        // Constants
        // ///////////////////////////////////////

        /**
         * Log tag
         */
        const val LOG_TAG = "UiManager"
    }
}
