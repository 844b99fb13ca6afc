package fr.telrobex.player.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.manager.BackwardForwardManager
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.offline.FtvOfflineProvider
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.SkipSectionManager
import fr.telrobex.player.ui.SpriteSheetManager
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.TunnelAdapter
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.util.ContextUtil
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.utils.ScaleAndClickGestureDetector
import fr.telrobex.player.utils.TimeshiftUiUtil
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre
import fr.telrobex.player.webservice.model.gateway.SkipSection
import fr.telrobex.player.webservice.model.gateway.SpriteSheet
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.Highlight
import fr.telrobex.player.webservice.model.highlights.HighlightList
import java.util.Date

open class FtvControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractFtvControllerView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Audio track count at which the accessibility button appears when there are no subtitles,
         * so a single audio track alone keeps it hidden.
         */
        private const val MIN_AUDIO_TRACKS = 2
    }

    /**
     * Evaluated once on first use, so later changes to the device class are not seen by the layout
     * branches that read it.
     */
    private val isTablet by lazy { DeviceUtil.isTablet(context) }
    /**
     * Resolved through rootView rather than this view's own hierarchy, and nullable, unlike
     * pipButton, which looks up the same id with findViewById.
     */
    private val pipView by lazy { rootView?.findViewById<View>(R.id.ftv_player_pip) }
    private val labelTextColor by lazy(FtvControllerViewLabelTextColorLambda(context))
    private val liveTextColor by lazy(FtvControllerViewLiveTextColorLambda(context))

    /**
     * Set only by updateMode. Because setVisibility filters every view through the mode's id list,
     * UNDEFINED (which lists no ids) keeps all filtered views GONE until a media has started.
     */
    protected var currentMode = VideoMode.UNDEFINED

    /**
     * LIVE means playback is at the live edge. It is reset on media start and by timeshiftToLive,
     * and it is otherwise replaced by onTimeshiftStateChanged. In timeshift modes it decides both
     * the right button and the DVR label.
     */
    private var timeshiftState: TimeshiftState = TimeshiftState.LIVE

    private val leftButton by lazy { findViewById<ImageButton>(R.id.ftv_player_left_button) }
    private val leftButtonMargin by lazy { findViewById<View>(R.id.ftv_player_left_button_margin) }
    private val backwardButton by lazy { findViewById<BackwardForwardView>(R.id.ftv_player_backward_button) }
    private val playButton by lazy { findViewById<ImageButton>(R.id.ftv_player_play_button) }
    private val forwardButton by lazy { findViewById<BackwardForwardView>(R.id.ftv_player_forward_button) }
    private val rightButton by lazy { findViewById<ImageButton>(R.id.ftv_player_right_button) }
    private val forwardButtonOutsideControls by lazy { findViewById<BackwardForwardView>(R.id.ftv_player_forward_button_outside_controls) }
    private val backwardButtonOutsideControls by lazy { findViewById<BackwardForwardView>(R.id.ftv_player_backward_button_outside_controls) }
    protected val backwardAnchorView: View by lazy { findViewById(R.id.ftv_player_backward_button_anchor) }
    private val spriteSheetView by lazy { findViewById<SpriteSheetView>(R.id.ftv_player_spritesheet) }
    private val highlightView by lazy { findViewById<HighlightView>(R.id.ftv_player_highlight) }
    internal val highlightAccessibilityView by lazy { findViewById<HighlightAccessibilityView>(R.id.ftv_player_highlight_accessibility) }
    internal val livePreviewView by lazy { findViewById<LivePreviewView>(R.id.ftv_player_live_preview_view) }
    private val seekbar by lazy { findViewById<TimeshiftSeekbar>(R.id.ftv_player_seek_bar) }
    private val positionView by lazy { findViewById<TextView>(R.id.ftv_player_position) }
    private val remainingTimeView by lazy { findViewById<TextView>(R.id.ftv_player_remaining_time) }
    private val skipIntroView by lazy { findViewById<SkipSectionView>(R.id.ftv_player_skip_intro) }
    private val skipRecapView by lazy { findViewById<SkipSectionView>(R.id.ftv_player_skip_recap) }
    private val comingNextView by lazy { findViewById<SkipSectionView>(R.id.ftv_player_coming_next) }
    private val backArrowView by lazy { findViewById<View>(R.id.ftv_player_back_arrow) }
    private val liveView by lazy { findViewById<TextView>(R.id.ftv_player_live) }
    private val metadataView by lazy { findViewById<MetadataView>(R.id.ftv_player_metadata_view) }
    private val settingsButton by lazy { findViewById<ImageButton>(R.id.ftv_player_settings) }
    private val ecoButton by lazy { findViewById<ImageButton>(R.id.ftv_player_eco_button) }
    private val accessibilityButton by lazy { findViewById<ImageButton>(R.id.ftv_player_accessibility) }
    private val fullscreenButton by lazy { findViewById<ImageButton>(R.id.ftv_player_fullscreen) }
    private val pipButton by lazy { findViewById<ImageButton>(R.id.ftv_player_pip) }
    private val daiCounter by lazy { findViewById<View>(R.id.ftv_player_dai_counter) }
    private val daiMoreInfoView by lazy { findViewById<View>(R.id.ftv_player_dai_more_info) }
    private val daiTopGradient by lazy { findViewById<View>(R.id.ftv_player_dai_top_gradient) }
    private val tunnelView by lazy { findViewById<TunnelView>(R.id.ftv_player_tunnel_view) }
    private val tunnelViewSpace by lazy { findViewById<View>(R.id.ftv_player_tunnel_view_space) }
    protected val rightSpace by lazy { findViewById<View>(R.id.ftv_player_right_space) }
    private val leftSpace by lazy { findViewById<View>(R.id.ftv_player_left_space) }
    private val topSpace by lazy { findViewById<View>(R.id.ftv_player_top_space) }
    private val accessibilityToggleView by lazy { findViewById<View>(R.id.accessibility_toggle_view) }
    private val castButtonWrapper by lazy { findViewById<ViewGroup>(R.id.ftv_player_cast_button_wrapper) }
    protected val mainLayout: ConstraintLayout by lazy { findViewById(R.id.ftv_player_controller_main) }
    private val gradientView: View by lazy { findViewById(R.id.ftv_player_gradient) }

    /**
     * A null list and an empty list count the same: both give zero to the accessibility screen and
     * to the button visibility check.
     */
    private var subtitlesTrackCodesEnabled: ArrayList<TrackFormat>? = null
    private var audioTrackCodesEnabled: ArrayList<TrackFormat>? = null
    /**
     * Broadcast time of the current programme. It is written by onMediaPlayingStarted and
     * onTimeshiftProgramChanged, and read by the seek mode, the metadata check and the live
     * segment refresh.
     */
    private var currentBroadcastTime: BroadcastTime? = null
    /**
     * Assigned in init. The forward and backward buttons, double taps and their callbacks all use
     * it, so none of them may fire before init.
     */
    private lateinit var backwardForwardManager: BackwardForwardManager
    /**
     * Passed to SpriteSheetManager when init builds it, so a provider set after init does not
     * reach that manager.
     */
    internal var offlineProvider: FtvOfflineProvider? = null
    private var skipSectionManager: SkipSectionManager? = null
    private var spriteSheetManager: SpriteSheetManager? = null
    var playerAttrs: FtvPlayerAttrs? = null
    /**
     * True while the ad click-through is active. hide() then brings back the DAI counter and
     * gradient that showControllerAndAds hides while the controls show.
     */
    private var showClickThrough = false

    /**
     * Last position and duration taken from onPositionUpdated while not seeking. They feed the DVR
     * label, skip sections and the backward/forward manager.
     */
    private var currentPosition: Int = 0
    private var totalDuration: Int = 0
    /**
     * True between start and stop of a seekbar drag. onPositionUpdated then leaves the thumb and
     * labels alone so playback ticks do not pull them away from the user's finger.
     */
    private var isSeeking: Boolean = false

    /**
     * Items enabled by default. TUNNEL, PICTURE_IN_PICTURE and BACK_ARROW are absent and only
     * appear after addControllerItem. An item missing here stays hidden whatever the mode allows.
     */
    private val integratorEnabledViews = mutableSetOf(
        FtvPlayerControllerItem.FULLSCREEN,
        FtvPlayerControllerItem.METADATA,
        FtvPlayerControllerItem.ACCESSIBILITY,
        FtvPlayerControllerItem.SETTINGS,
        FtvPlayerControllerItem.ECO_MODE
    )

    /**
     * Delay taken from the last HighlightList, 0 when there is none; seekTo uses it when it
     * converts a highlight date into a position.
     */
    internal var highlightServerDelay = 0L
    private lateinit var gestureDetector: ScaleAndClickGestureDetector
    lateinit var listener: Listener

    /**
     * Chooses between the LIVE badge and a DVR badge with the offset from the live edge, the
     * latter only in timeshift modes away from LIVE. The badge text is then copied into the
     * metadata prefix, because setMetadataViewVisibility removes liveView from accessibility while
     * metadata is on screen, so a screen reader still hears it.
     */
    private val setLiveLabelRunnable = Runnable {
        if ((currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) && timeshiftState != TimeshiftState.LIVE) {
            showTimeshiftLabel(currentPosition, totalDuration)
        } else {
            showLiveLabel()
        }

        metadataView.prefixContentDescription = liveView.text.toString()
    }

    /**
     * Recomputes the live badge's left margin from the back arrow and metadata image state, and
     * reassigns layoutParams so the change is laid out.
     */
    private fun updateLiveViewMargin() {
        val params = liveView.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = calculateLiveViewMargin(metadataView.isImageVisible())
        liveView.layoutParams = params
    }

    /**
     * Wires every control, then sets initial visibility. The media route button is added before
     * changeFocusOrderForTouchExploration reads its generated id. clipChildren = false lets child
     * views draw beyond this view's bounds.
     */
    override fun init(eventsManager: EventsManager) {
        super.init(eventsManager)
        addMediaRouteButton()
        clipChildren = false

        // In either timeshift mode the right button returns to the live edge; otherwise it asks
        // for the next video.
        rightButton?.setOnClickListener {
            if (currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) {
                timeshiftToLive()
            } else {
                listener.onItemClick(FtvPlayerControllerButton.NEXT)
            }
        }
        // Manual timeshift jumps to the start of the timeshift window, automatic timeshift to the
        // programme's start, and other modes ask for the previous video.
        leftButton?.setOnClickListener {
            when (currentMode) {
                VideoMode.TIMESHIFT_MANUAL -> timeshiftToBeginning()
                VideoMode.TIMESHIFT_AUTO -> timeshiftToProgramBeginning()
                else -> listener.onItemClick(FtvPlayerControllerButton.PREV)
            }
        }

        backwardButton?.clockwise = false
        // Each click adds to the manager's pending seek; the manager's inputCount is passed to the
        // button animation, and show(true) keeps the controls up while the user keeps tapping.
        backwardButton?.setOnClickListener {
            backwardForwardManager.seekBackward()
            backwardButton.animate(backwardForwardManager.inputCount)
            show(true)
        }

        forwardButton?.setOnClickListener {
            backwardForwardManager.seekForward()
            forwardButton.animate(backwardForwardManager.inputCount)
            show(true)
        }

        backwardButtonOutsideControls?.clockwise = false
        // Built here with whatever offlineProvider is set at this moment.
        spriteSheetManager = SpriteSheetManager(context, offlineProvider, spriteSheetView)
        highlightView.init(FtvControllerViewEventsListener(eventsManager, this), displayMode)
        highlightAccessibilityView.seekbar = seekbar
        // The accessibility highlight list seeks by date, using the same conversion and delay as
        // other highlight seeks.
        highlightAccessibilityView.listener = (object : HighlightAccessibilityView.Listener {
            override fun seekTo(date: Date?) {
                this@FtvControllerView.seekTo(date, highlightServerDelay, UiManager.SeekMode.HIGHLIGHT)
            }
        })

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user changes show the controls, move the sprite-sheet preview (not in
            // timeshift) and move the live preview and segments (only when the media has a segment
            // list). Highlights are updated for every change, posted to run after the current
            // pass.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    show(true)
                    if (!seekbar.timeshiftActivated) {
                        spriteSheetManager?.onUpdatePosition(progress, seekbar.max)
                    }

                    // Screen-reader adjustments arrive without a drag gesture, so each step is
                    // committed at once through onStopTrackingTouch.
                    if (accessibilityManager?.isTouchExplorationEnabled == true) {
                        onStopTrackingTouch(seekBar)
                    }

                    currentFtvVideo?.media?.segmentList?.let {
                        livePreviewView.updatePosition(progress, seekbar.max)
                        seekbar.updateUiSegments(progress)
                    }
                }

                if (currentFtvVideo?.highlightList != null) {
                    highlightView?.post {
                        highlightView?.onProgressChanged(progress, seekbar.max, fromUser)
                    }
                }
            }

            // Setting isSeeking first stops onPositionUpdated from moving the thumb mid-drag.
            // While a preview is shown, the other controls fade to alpha 0 so the preview is not
            // covered.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
                seekBar?.let {
                    eventsManager.onSeekEvent(it.progress, UiManager.SeekMode.ON_START_SEEK)
                }
                show(true)

                spriteSheetManager?.takeUnless { seekbar.timeshiftActivated }?.apply {
                    onStartTrackingTouch()
                    setVisibilityTemporarilyForSeekbarGroup(View.GONE)
                }

                if (currentFtvVideo?.media?.segmentList != null) {
                    livePreviewView.onStartTrackingTouch()
                    setVisibilityTemporarilyForSeekbarGroup(View.GONE)
                }
            }

            // Commits the seek with the mode seekbar.getSeekMode derives from duration, video,
            // timeshift state and programme, plus any selected highlight. It then restores the
            // faded controls and reapplies the loader state, so buttons hidden by a visible loader
            // stay hidden after the drag.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false
                listener.apply {
                    onSeekEvent(seekbar.progress, seekbar.getSeekMode(totalDuration, currentFtvVideo, timeshiftState, currentBroadcastTime), highlightView?.selectedHighlight)
                }

                spriteSheetManager?.takeUnless { seekbar.timeshiftActivated }?.apply {
                    onStopTrackingTouch()
                    setVisibilityTemporarilyForSeekbarGroup(View.VISIBLE)
                    setVisibilityTemporarilyForLoader(loaderVisibility)
                }

                if (currentFtvVideo?.media?.segmentList != null) {
                    livePreviewView.onStopTrackingTouch()
                    setVisibilityTemporarilyForSeekbarGroup(View.VISIBLE)
                    setVisibilityTemporarilyForLoader(loaderVisibility)
                }

                if (currentFtvVideo?.media?.highlightList != null) {
                    highlightView?.onStopTrackingTouch()
                    setVisibilityTemporarilyForSeekbarGroup(View.VISIBLE)
                    setVisibilityTemporarilyForLoader(loaderVisibility)
                }
            }
        })

        // Passes the track counts so the accessibility screen knows what to offer; a null list
        // counts as 0.
        accessibilityButton.setOnClickListener {
            listener.onShowAccessibilityScreen(
                audioTrackCodesEnabled?.size ?: 0,
                subtitlesTrackCodesEnabled?.size ?: 0
            )
        }
        settingsButton.setOnClickListener {
            listener.onItemClick(FtvPlayerControllerButton.SETTINGS)
        }
        ecoButton.setOnClickListener {
            listener.onItemClick(FtvPlayerControllerButton.ECO_MODE)
        }

        // The eco icon starts from the saved preference, not from any player state.
        updateEcoButtonImage(UserPrefsUtils.isEcoModeEnabled(context))
        daiMoreInfoView.setOnClickListener {
            listener.onItemClick(FtvPlayerControllerButton.CLICK_THROUGH)
        }

        pipView?.setOnClickListener {
            listener.onItemClick(FtvPlayerControllerButton.PICTURE_IN_PICTURE)
        }

        // Created here and not at construction, because its listener calls back into listener,
        // gestureDetector and currentPosition.
        backwardForwardManager = initBackwardForwardManager()
        // DAI widgets start hidden; only showClickThrough and hide() make them appear.
        hideView(daiTopGradient)
        hideView(daiCounter)
        hideView(daiMoreInfoView)
        refreshAccessibilityButtonVisibility()
        setLeftRightButtonVisibility()
        setMetadataViewVisibility()
        changeFocusOrderForTouchExploration()
        // Starts from zero position and duration so the labels read formatted zero before the
        // first position update.
        resetPosition()
        initClickListener()
    }

    /**
     * Both the icon and the spoken description follow the flag, so screen readers announce the
     * current eco state.
     */
    internal fun updateEcoButtonImage(isEcoEnabled: Boolean) {
        ecoButton.setImageResource(if (isEcoEnabled) R.drawable.ftv_player_ic_eco_enabled_ripple else R.drawable.ftv_player_ic_eco_disabled_ripple)
        ecoButton.contentDescription = if (isEcoEnabled) context.getString(R.string.ftv_player_eco_switch_button_text_enabled) else context.getString(
            R.string.ftv_player_eco_switch_button_text_disabled)
    }

    /**
     * The cast button gets a generated id so changeFocusOrderForTouchExploration can name it as a
     * traversal target.
     */
    private fun addMediaRouteButton() {
        mediaRouteButton?.apply {
            id = View.generateViewId()
            castButtonWrapper.addView(mediaRouteButton)
        }
    }

    /**
     * Must be called before init to reach the sprite-sheet manager, which captures the provider
     * when init builds it.
     */
    fun setOfflineProvider(offlineProvider: FtvOfflineProvider?) {
        this.offlineProvider = offlineProvider
    }

    /**
     * After a jump the distance to the live edge changes, so the DVR label is recomputed in
     * timeshift modes.
     */
    fun onSeekDiscontinuity() {
        if (currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) {
            setLiveLabel()
        }
    }

    /**
     * accessibilityTraversalBefore exists from API 22. The play button is read before the cast
     * button, or, when there is none, before the eco button if enabled and otherwise before
     * settings.
     */
    private fun changeFocusOrderForTouchExploration() {
        if (DeviceUtil.hasLollipopMr1()) {
            playButton.accessibilityTraversalBefore = mediaRouteButton?.id ?: if (isControllerItemEnabled(
                    FtvPlayerControllerItem.ECO_MODE)) R.id.ftv_player_eco_button else R.id.ftv_player_settings
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ftv_player_controller_view
    }

    override fun findFullscreenView(): ImageButton {
        return fullscreenButton
    }

    override fun findPlayPauseView(): ImageButton {
        return playButton
    }

    override fun findAccessibilityToggleView(): View {
        return accessibilityToggleView
    }

    override fun findBackArrowView(): View {
        return backArrowView
    }

    override fun onPlayClick() {
        listener.onItemClick(FtvPlayerControllerButton.PLAY)
    }

    override fun onPauseClick() {
        listener.onItemClick(FtvPlayerControllerButton.PAUSE)
    }

    override fun onStopClick() {
        listener.onItemClick(FtvPlayerControllerButton.STOP)
    }

    override fun onBackArrowClicked() {
        listener.onItemClick(FtvPlayerControllerButton.BACK_ARROW)
    }

    /**
     * Reruns metadata, tunnel and dimension layout for the new mode. A null mode is treated as
     * fullscreen for highlights, and skip sections are reevaluated with the orientation flag set.
     */
    override fun onDisplayModeChanged(displayMode: DisplayMode?) {
        super.onDisplayModeChanged(displayMode)
        setMetadataViewVisibility()
        setTunnelViewVisibility()
        highlightView.onDisplayModeChanged(displayMode ?: DisplayMode.Fullscreen)
        updateDimensions()
        setSkipSectionViewsVisibility(true)
    }

    override fun onFullscreenClicked() {
        super.onFullscreenClicked()
        // The button reported depends on displayMode as read after super.onFullscreenClicked
        // returns: FULLSCREEN_OUT when it is fullscreen, otherwise FULLSCREEN_IN.
        listener.onItemClick(if (displayMode == DisplayMode.Fullscreen) FtvPlayerControllerButton.FULLSCREEN_OUT else FtvPlayerControllerButton.FULLSCREEN_IN)
    }

    /**
     * Sprite-sheet bounds depend on the seekbar's laid-out position, so they are recomputed
     * whenever this view's size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setSpriteSheetPosition()
    }

    /**
     * Reports the main layout's visibility, not this view's own, since the controller can be
     * attached while its controls are hidden.
     */
    override fun isVisible(): Boolean {
        return mainLayout.visibility == View.VISIBLE
    }

    /**
     * Does nothing in picture-in-picture. Otherwise it refreshes the DVR label (its offset grows
     * with time), the navigation buttons and metadata before showing.
     */
    private fun showOnConfigChanged(isConfigChanged: Boolean, isOrientationChanged: Boolean) {
        if (listener.isInPiPMode()) return

        if (currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) {
            setLiveLabel()
        }

        setLeftRightButtonVisibility()
        setMetadataViewVisibility()
        showControllerAndAds(isConfigChanged, isOrientationChanged)
    }

    /**
     * A plain show never counts as an orientation change; only onConfigurationChanged passes true
     * for that.
     */
    override fun show(isConfigChanged: Boolean) {
        showOnConfigChanged(isConfigChanged, false)
    }

    /**
     * Full refresh after a media starts. updateDimensions runs last because
     * updateNavigationButtonsMargin reads the backward and forward visibility set earlier in this
     * pass. Replay clears the live badge and places the sprite sheet instead.
     */
    private fun refreshItems() {
        setSettingsViewVisibility()
        setEcoViewVisibility()
        refreshTimeshift()
        setSeekbarVisibility()
        setVisibility(liveView)

        if (currentMode != VideoMode.REPLAY) {
            setLiveLabel()
        } else {
            unsetLiveLabel()
            setSpriteSheetPosition()
        }

        refreshAccessibilityButtonVisibility()
        setBackwardForwardButtonVisibility()
        setLeftRightButtonsResources()
        setLeftRightButtonVisibility()
        setMetadataViewVisibility()
        setPiPViewVisibility()
        setBackArrowVisibility()
        setHighlightViewsVisibility()
        updateDimensions()
    }

    /**
     * Lighter refresh for timeshift state or programme changes: only the timeshift labels and the
     * navigation buttons change.
     */
    private fun refreshItemsForTimeshift() {
        refreshTimeshift()
        setLiveLabel()
        setLeftRightButtonsResources()
        setLeftRightButtonVisibility()
    }

    /**
     * Manual timeshift writes the broadcast date into the position label, and automatic timeshift
     * recomputes the live segment on the seekbar. Other modes are left alone. The non-null
     * assertion relies on the automatic mode having been derived from currentFtvVideo.
     */
    private fun refreshTimeshift() {
        when (currentMode) {
            VideoMode.TIMESHIFT_MANUAL -> positionView.text = TimeUtil.formatDate(currentFtvVideo?.infoOeuvre?.broadcastedAt)
            VideoMode.TIMESHIFT_AUTO -> {
                val liveBroadcastTime = TimeshiftUtil.getLiveBroadcastTime(currentFtvVideo!!, currentBroadcastTime, currentFtvVideo?.media?.duration ?: 0)
                seekbar.updateLiveSegment(liveBroadcastTime)
            }
            else -> {}
        }
    }

    /**
     * The skip-section update is posted so it reads visibility after super.show has applied its
     * changes, and it is skipped during a drag. The DAI counter and gradient are hidden while
     * controls show; hide() brings them back.
     */
    private fun showControllerAndAds(isConfigChanged: Boolean, isOrientationChanged: Boolean = false) {
        super.show(isConfigChanged)

        post {
            if (isSeeking.not()) {
                skipSectionManager?.showOrHide(currentPosition.toFloat(), isTablet, displayMode, DeviceUtil.isLandscape(context), isVisible() && hidding.not(), isOrientationChanged)
            }
            hideView(daiCounter, 200L)
            hideView(daiTopGradient, 200L)
        }
    }

    /**
     * Restores full alpha on the seekbar group in case a drag or preview left it faded, and
     * re-shows the DAI overlay if click-through is active.
     */
    override fun hide(delay: Long) {
        super.hide(delay)
        if (showClickThrough) {
            animateView(daiTopGradient)
            animateView(daiCounter)
        }

        skipSectionManager?.onControllerHide(delay)
        highlightView?.hide()
        setVisibilityTemporarilyForSeekbarGroup(View.VISIBLE)
    }

    /**
     * The seekbar is told only once the hide animation has finished.
     */
    override fun onHideViewFinished() {
        super.onHideViewFinished()
        seekbar.onControlsHidden()
    }

    /**
     * Any pending update is cancelled before posting, so several calls in one frame produce a
     * single label update that reads the latest state.
     */
    private fun setLiveLabel() {
        liveView.apply {
            removeCallbacks(setLiveLabelRunnable)
            post(setLiveLabelRunnable)
        }
    }

    private fun showLiveLabel() {
        liveView.apply {
            setTextColor(liveTextColor)
            setBackgroundResource(R.drawable.ftv_player_label_live_background)
            text = context.getString(R.string.ftv_player_live)
            contentDescription = text
        }
    }

    /**
     * The visible text is the DVR string plus the offset formatted by TimeshiftUiUtil, while the
     * content description uses that util's spoken form of the same offset.
     */
    private fun showTimeshiftLabel(currentPosition: Int, totalDuration: Int) {
        val contentDescription = TimeshiftUiUtil.getDifferedLabelContentDescription(currentPosition, totalDuration)
        val labelText = "${context.getString(R.string.ftv_player_dvr)} ${TimeshiftUiUtil.getDifferedLabelText(currentPosition, totalDuration)}"
        liveView.apply {
            setTextColor(labelTextColor)
            setBackgroundResource(R.drawable.ftv_player_label_background)
            text = labelText
            this.contentDescription = "${context.getString(R.string.ftv_player_dvr)} $contentDescription"
        }
    }

    /**
     * Replay has no live badge; the metadata prefix is cleared too so screen readers do not keep
     * the old badge text.
     */
    private fun unsetLiveLabel() {
        liveView.text = ""
        metadataView.prefixContentDescription = ""
    }

    /**
     * In timeshift modes it is visible only away from the live edge, in replay only when a next
     * video exists, and hidden otherwise. LIVE lacks the id anyway.
     */
    private fun setRightButtonVisibility() {
        setVisibility(rightButton, when (currentMode) {
            VideoMode.TIMESHIFT_MANUAL,
            VideoMode.TIMESHIFT_AUTO -> timeshiftState != TimeshiftState.LIVE
            VideoMode.REPLAY -> listener.hasNextVideo()
            else -> false
        })
    }

    /**
     * Always shown in timeshift modes, where it restarts; in replay it depends on a previous video
     * existing.
     */
    private fun setLeftButtonVisibility() {
        setVisibility(leftButton, when (currentMode) {
            VideoMode.TIMESHIFT_MANUAL,
            VideoMode.TIMESHIFT_AUTO -> true
            VideoMode.REPLAY -> listener.hasPreviousVideo()
            else -> false
        })
    }

    /**
     * Timeshift modes use start-over and back-to-live icons, and the left description differs
     * between manual and automatic. In automatic mode updateLeftButtonAccessibility may replace
     * that description on later position updates.
     */
    private fun setLeftRightButtonsResources() {
        leftButton.setImageResource(if (currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) R.drawable.ftv_player_ic_timeshift_start_over_ripple else R.drawable.ftv_player_ic_previous_ripple)
        leftButton.contentDescription = context.getString(
            when (currentMode) {
                VideoMode.TIMESHIFT_MANUAL -> R.string.ftv_player_desc_timeshift_program_beginning
                VideoMode.TIMESHIFT_AUTO -> R.string.ftv_player_desc_timeshift_startover
                else -> R.string.ftv_player_desc_previous
            }
        )

        rightButton.setImageResource(if (currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) R.drawable.ftv_player_ic_timeshift_back_live_ripple else R.drawable.ftv_player_ic_next_ripple)
        rightButton.contentDescription = context.getString(
            if (currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) R.string.ftv_player_desc_timeshift_backtolive else R.string.ftv_player_desc_next
        )
    }

    /**
     * The mode lists decide the outcome: LIVE lacks all three ids, TIMESHIFT_MANUAL shows position
     * but not remaining time, and TIMESHIFT_AUTO shows only the seekbar.
     */
    private fun setSeekbarVisibility() {
        setVisibility(seekbar)
        setVisibility(positionView)
        setVisibility(remainingTimeView)
    }

    private fun setLeftRightButtonVisibility() {
        setLeftButtonVisibility()
        setRightButtonVisibility()
    }

    private fun setBackwardForwardButtonVisibility() {
        setVisibility(backwardButton)
        setVisibility(forwardButton)
    }

    /**
     * Visible when enabled and either fullscreen, or on a tablet or in landscape during replay
     * with a next video. For example, a phone in portrait, not fullscreen, in replay stays hidden.
     * liveView leaves the accessibility tree whenever that condition holds, even if
     * shouldShowMetadata then hides the view.
     */
    private fun setMetadataViewVisibility() {
        val isEnabled = isControllerItemEnabled(FtvPlayerControllerItem.METADATA)
        val isVisible = isEnabled && (displayMode == DisplayMode.Fullscreen ||
            (isTablet || DeviceUtil.isLandscape(context)) && currentMode == VideoMode.REPLAY && listener.hasNextVideo())
        setVisibility(metadataView, isVisible && shouldShowMetadata())
        liveView.importantForAccessibility = if (isVisible) IMPORTANT_FOR_ACCESSIBILITY_NO else IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun shouldShowMetadata(): Boolean {
        return metadataView.shouldShow(currentFtvVideo, currentBroadcastTime, liveMetadataListener)
    }

    private fun setPiPViewVisibility() {
        setVisibility(pipView, isControllerItemEnabled(FtvPlayerControllerItem.PICTURE_IN_PICTURE))
    }

    private fun setBackArrowVisibility() {
        setVisibility(backArrowView, isControllerItemEnabled(FtvPlayerControllerItem.BACK_ARROW))
    }

    /**
     * Shown only when enabled and tunnelView.shouldShow agrees. It is made VISIBLE only when the
     * controls are up and not hiding, with alpha reset for a fresh animation; otherwise it is
     * collapsed first and removed along with its spacer.
     */
    private fun setTunnelViewVisibility() {
        if (isControllerItemEnabled(FtvPlayerControllerItem.TUNNEL) && tunnelView.shouldShow(isTablet, displayMode)) {
            tunnelView.apply {
                if (!hidding && isVisible()) {
                    visibility = View.VISIBLE
                }
                alpha = 1f
            }
            tunnelViewSpace.visibility = View.VISIBLE
        } else {
            tunnelView.apply {
                if (isExpanded) {
                    collapse()
                }
                visibility = View.GONE
            }
            tunnelViewSpace.visibility = View.GONE
        }
    }

    /**
     * The accessibility highlight list appears only while accessibility services are on. REPLAY
     * lists neither highlight id.
     */
    private fun setHighlightViewsVisibility() {
        setVisibility(highlightView)
        setVisibility(highlightAccessibilityView, AccessibilityUtils.isAccessibilityEnabled(context))
    }


    /**
     * Only sections that exist get a view; coming-next also needs a next video. Each view starts
     * GONE and the new manager decides when to show it. Calling this again replaces the manager.
     * The type set here is what the listener switches on to choose a seek mode or the coming-next
     * click.
     */
    internal fun initSkipSectionViews(intro: SkipSection?, recap: SkipSection?, comingNext: SkipSection?) {
        val skipSectionViews = mutableListOf<SkipSectionView>()

        skipIntroView?.takeIf { intro != null }?.apply {
            visibility = View.GONE
            skipSection = intro
            type = SkipSectionType.INTRO
            skipSectionViews.add(this)
        }

        skipRecapView?.takeIf { recap != null }?.apply {
            visibility = View.GONE
            skipSection = recap
            type = SkipSectionType.RECAP
            skipSectionViews.add(this)
        }

        comingNextView?.takeIf { comingNext != null && listener.hasNextVideo() }?.apply {
            visibility = View.GONE
            skipSection = comingNext
            type = SkipSectionType.COMING_NEXT
            skipSectionViews.add(this)
        }

        skipSectionManager = SkipSectionManager(skipSectionViews, object : SkipSectionManager.Listener {
            override fun seekTo(seekToPosition: Int, type: SkipSectionType) {
                when (type) {
                    SkipSectionType.INTRO -> listener.onSeekEvent(seekToPosition, UiManager.SeekMode.SKIP_INTRO)
                    SkipSectionType.RECAP -> listener.onSeekEvent(seekToPosition, UiManager.SeekMode.SKIP_RECAP)
                    SkipSectionType.COMING_NEXT -> listener.onItemClick(FtvPlayerControllerButton.COMING_NEXT)
                }
            }

            override fun onShow(type: SkipSectionType) {
                when (type) {
                    SkipSectionType.INTRO -> eventsManager.onSkipIntroShown()
                    SkipSectionType.RECAP -> eventsManager.onSkipRecapShown()
                    SkipSectionType.COMING_NEXT -> eventsManager.onComingNextEvent(ComingNextAction.SHOW)
                }
            }
        })
    }

    /**
     * Posted so isVisible and hidding are read after the current round of changes. The position
     * defaults to the last stored one.
     */
    private fun setSkipSectionViewsVisibility(isOrientationChanged: Boolean = false, currentPosition: Float = this.currentPosition.toFloat()) {
        post {
            skipSectionManager?.showOrHide(currentPosition, isTablet, displayMode, DeviceUtil.isLandscape(context), isVisible() && hidding.not(), isOrientationChanged)
        }
    }

    private fun setSettingsViewVisibility() {
        setVisibility(settingsButton, isControllerItemEnabled(FtvPlayerControllerItem.SETTINGS))
    }

    /**
     * The eco button is never shown for offline videos, whatever the integrator enables.
     */
    private fun setEcoViewVisibility() {
        setVisibility(ecoButton, currentFtvVideo?.type != FtvVideo.Type.OFFLINE && isControllerItemEnabled(FtvPlayerControllerItem.ECO_MODE))
    }

    /**
     * Changes only alpha, never visibility, so layout is untouched. The seekbar group and its
     * previews are excluded, and every other direct child of mainLayout gets 1 for VISIBLE and 0
     * for any other value.
     */
    internal fun setVisibilityTemporarilyForSeekbarGroup(visibility: Int) {
        val alpha = when (visibility) {
            View.VISIBLE -> 1F
            else -> 0F
        }

        for (i in 0 until mainLayout.childCount) {
            val view = mainLayout.getChildAt(i)
            when (view) {
                gradientView,
                spriteSheetView,
                livePreviewView,
                highlightView,
                seekbar,
                positionView,
                remainingTimeView,
                null -> {
                    // nothing
                }
                else -> view.alpha = alpha
            }
        }
    }

    /**
     * Phones only. While the loader shows, navigation buttons get alpha 0 and are disabled so
     * hidden buttons cannot be tapped; when it goes, they get alpha 1 and are enabled again.
     */
    private fun setVisibilityTemporarilyForLoader(visible: Boolean) {
        if (!isTablet) {
            val alpha = if (visible) 0F else 1F
            val enabled = !visible
            leftButton.apply {
                this.alpha = alpha
                this.isEnabled = enabled
            }

            rightButton.apply {
                this.alpha = alpha
                this.isEnabled = enabled
            }

            playButton.apply {
                this.alpha = alpha
                this.isEnabled = enabled
            }

            backwardButton.apply {
                this.alpha = alpha
                this.isEnabled = enabled
            }

            forwardButton.apply {
                this.alpha = alpha
                this.isEnabled = enabled
            }

            backwardButtonOutsideControls.apply {
                this.alpha = alpha
                this.isEnabled = enabled
            }

            forwardButtonOutsideControls.apply {
                this.alpha = alpha
                this.isEnabled = enabled
            }
        }
    }

    /**
     * The listener performs the jump; the navigation buttons are refreshed right after.
     */
    private fun timeshiftToBeginning() {
        listener.onItemClick(FtvPlayerControllerButton.TIMESHIFT_TO_BEGINNING)
        setLeftRightButtonVisibility()
    }

    private fun timeshiftToProgramBeginning() {
        listener.onItemClick(FtvPlayerControllerButton.TIMESHIFT_TO_PROGRAM_BEGINNING)
        setLeftRightButtonVisibility()
    }

    /**
     * The state is set to LIVE locally before the event, so the badge and right button update
     * without waiting for onTimeshiftStateChanged.
     */
    private fun timeshiftToLive() {
        timeshiftState = TimeshiftState.LIVE
        listener.onItemClick(FtvPlayerControllerButton.TIMESHIFT_TO_LIVE)
        setLiveLabel()
        setLeftRightButtonVisibility()
    }

    /**
     * Posted on the seekbar so its bounds are laid out. The sprite sheet may move between the
     * inner edges: left 40 with padding 16 and right 1000 with padding 16 gives 56 to 984.
     */
    private fun setSpriteSheetPosition() {
        seekbar.post {
            spriteSheetManager?.setMinMaxPositions(
                seekbar.left + seekbar.paddingLeft,
                seekbar.right - seekbar.paddingRight
            )
            livePreviewView?.setSeekbar(seekbar)
            highlightView?.setSeekbar(seekbar, displayMode ?: DisplayMode.Fullscreen)
        }
    }

    /**
     * Needs the item enabled plus any subtitle or at least MIN_AUDIO_TRACKS audio tracks. For
     * example, 0 subtitles with 1 audio track hides it, while 0 subtitles with 2 audio tracks
     * shows it.
     */
    private fun refreshAccessibilityButtonVisibility() {
        setVisibility(
            accessibilityButton,
            isControllerItemEnabled(FtvPlayerControllerItem.ACCESSIBILITY) && (subtitlesTrackCodesEnabled.isNullOrEmpty().not() ||
                (audioTrackCodesEnabled?.size ?: 0) >= MIN_AUDIO_TRACKS)
        )
    }

    fun onSubtitlesTrackDetected(subtitlesTrackCodesEnabled: ArrayList<TrackFormat>?) {
        this.subtitlesTrackCodesEnabled = subtitlesTrackCodesEnabled
        refreshAccessibilityButtonVisibility()
    }

    fun onAudioTrackDetected(audioTrackCodesEnabled: ArrayList<TrackFormat>?) {
        this.audioTrackCodesEnabled = audioTrackCodesEnabled
        refreshAccessibilityButtonVisibility()
    }

    /**
     * The buffered percentage becomes seekbar units: 50 with max 3600 gives 1800. It is skipped in
     * timeshift. The skip-section manager is updated on every tick, even during a drag.
     */
    fun onPositionUpdated(currentPosition: Int, totalDuration: Int, bufferedPercent: Int?) {
        if (!isSeeking) updateUIPosition(currentPosition, totalDuration)
        bufferedPercent?.takeUnless { seekbar.timeshiftActivated }?.let {
            seekbar.secondaryProgress = it * seekbar.max / 100
        }
        skipSectionManager?.let {
            it.onPositionUpdated(this, currentPosition, isTablet, displayMode, DeviceUtil.isLandscape(context), isVisible() && hidding.not())
            setSkipSectionViewsVisibility()
        }
        updateLeftButtonAccessibility(currentPosition, totalDuration)
    }

    /**
     * Only automatic timeshift with segments. The description says current or previous programme
     * beginning, following TimeshiftUtil.shouldSeekToProgramBeginning for this position.
     */
    private fun updateLeftButtonAccessibility(currentPosition: Int, totalDuration: Int) {
        if (currentMode == VideoMode.TIMESHIFT_AUTO && currentFtvVideo?.media?.segmentList != null) {
            leftButton.contentDescription = context.getString(
                if (TimeshiftUtil.shouldSeekToProgramBeginning(currentFtvVideo, currentPosition, totalDuration)) R.string.ftv_player_desc_timeshift_program_beginning else R.string.ftv_player_desc_timeshift_previous_program_beginning
            )
        }
    }

    /**
     * Keeps the navigation buttons hidden and disabled for as long as the loader is visible.
     */
    override fun onLoaderDisplayed(visible: Boolean) {
        super.onLoaderDisplayed(visible)
        setVisibilityTemporarilyForLoader(visible)
    }

    fun onSpriteSheetUpdated(spriteSheet: SpriteSheet?) {
        spriteSheetManager?.onUpdateSpriteSheet(spriteSheet)
    }

    /**
     * The delay is stored for later date-based seeks; a null list resets it to 0 and clears the
     * highlights.
     */
    fun onHighlightUpdated(highlightList: HighlightList?) {
        highlightServerDelay = highlightList?.timeDelay ?: 0L
        highlightView?.updateHighlightList(highlightList, displayMode ?: DisplayMode.Fullscreen)
    }

    override fun onMediaPlayingStarted(video: FtvVideo) {
        // A new media always starts at the live edge. The video is set first, so the mode is
        // derived from it before the controls are refreshed.
        timeshiftState = TimeshiftState.LIVE

        updateVideo(video)
        updateMode()

        // setPlaying is posted so it runs after the refresh and show below have been applied.
        post {
            setPlaying(true, false)
        }
        currentBroadcastTime = TimeshiftUtil.getCurrentProgramBroadcastTime(
            video,
            currentBroadcastTime,
            currentPosition,
            video.media?.duration ?: 0
        )

        // refreshItems comes before show(true) so the controls appear already laid out for the new
        // mode.
        refreshItems()
        show(true)
        seekbar.onMediaPlayingStarted()
    }

    /**
     * MANUAL wins over AUTO, and both win over isLive. A live video with no timeshift mode becomes
     * LIVE, and anything else becomes REPLAY.
     */
    private fun updateMode() {
        val timeshiftMode = currentFtvVideo?.infoOeuvre?.timeshiftMode
        currentMode = when {
            timeshiftMode == InfoOeuvre.TimeshiftMode.MANUAL -> VideoMode.TIMESHIFT_MANUAL
            currentFtvVideo?.infoOeuvre?.timeshiftMode == InfoOeuvre.TimeshiftMode.AUTO -> VideoMode.TIMESHIFT_AUTO
            currentFtvVideo?.isLive == true -> VideoMode.LIVE
            else -> VideoMode.REPLAY
        }
    }

    /**
     * Zeroes position, duration and labels so the next media does not start from stale values.
     */
    override fun onMediaStopped() {
        super.onMediaStopped()
        highlightView?.onMediaStopped()
        resetPosition()
    }

    /**
     * Pausing folds an open tunnel back.
     */
    override fun onMediaPaused() {
        super.onMediaPaused()
        if (isControllerItemEnabled(FtvPlayerControllerItem.TUNNEL) && !tunnelView.isCollapsed) {
            tunnelView.collapse()
        }
    }

    /**
     * Skipped entirely in picture-in-picture. The tunnel recomputes its height and scroll for the
     * new size. Controls already visible in landscape are shown again with the orientation flag
     * set.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (listener.isInPiPMode()) return

        setMetadataViewVisibility()
        if (isControllerItemEnabled(FtvPlayerControllerItem.TUNNEL)) {
            setTunnelViewVisibility()
            tunnelView.refreshHeight()
            tunnelView.scrollToCurrent()
        }
        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE && isVisible()) {
            showOnConfigChanged(true, true)
        }
        setSkipSectionViewsVisibility(true)
        highlightView.onConfigurationChanged(displayMode ?: DisplayMode.Fullscreen)
    }

    /**
     * Spacer sizes are the base spacing plus cutout insets, which are only non-zero when zoomed.
     * For example, base 48 and a left inset of 90 give 138 when zoomed and 48 otherwise. The
     * tunnel padding uses the base width without insets. requestLayout is needed because
     * layoutParams are mutated in place.
     */
    override fun updateDimensions() {
        val horizontalPadding = horizontalSpaceWidth + getCutoutLeftInset()
        val horizontalPaddingRight = horizontalSpaceWidth + getCutoutRightInset()
        val verticalPadding = verticalSpaceHeight + getCutoutTopInset()
        rightSpace.apply {
            layoutParams.width = horizontalPaddingRight
        }
        leftSpace.apply {
            layoutParams.width = horizontalPadding
        }
        topSpace.apply {
            layoutParams.height = verticalPadding
        }

        tunnelView.updateHorizontalPadding(horizontalSpaceWidth)
        livePreviewView.updateDimensions()
        spriteSheetView.updateDimensions()

        // Only modes that list the live badge or skip-intro id adjust those views.
        if (currentMode.isCompatible(R.id.ftv_player_live)) updateLiveViewMargin()
        if (currentMode.isCompatible(R.id.ftv_player_skip_intro)) moveSkipIntroAboveSettings(horizontalPaddingRight)

        alignDaiCounterWithLiveView(verticalPadding, horizontalPadding)
        alignDaiMoreInfoWithSettings(horizontalPaddingRight)
        updateBottomMargins(horizontalPadding)
        updateNavigationButtonsMargin()
        requestLayout()
    }

    /**
     * With both seek buttons visible, margins separate all five buttons; otherwise only the play
     * button (tablet) or the previous/next buttons (phone) get margins. Tablet and phone place
     * their buttons on different sides.
     */
    private fun updateNavigationButtonsMargin() {
        val sideMargin = getDimen(R.dimen.ftv_player_center_margin)
        if (backwardButton.visibility == View.VISIBLE && forwardButton.visibility == View.VISIBLE) {
            if (isTablet) {
                (backwardButton.layoutParams as ConstraintLayout.LayoutParams).leftMargin = sideMargin
                (playButton.layoutParams as ConstraintLayout.LayoutParams).leftMargin = sideMargin
            } else {
                (backwardButton.layoutParams as ConstraintLayout.LayoutParams).rightMargin = sideMargin
                (backwardButtonOutsideControls.layoutParams as ConstraintLayout.LayoutParams).rightMargin = sideMargin
                (leftButton.layoutParams as ConstraintLayout.LayoutParams).rightMargin = sideMargin
            }
            (forwardButton.layoutParams as ConstraintLayout.LayoutParams).leftMargin = sideMargin
            (forwardButtonOutsideControls.layoutParams as ConstraintLayout.LayoutParams).leftMargin = sideMargin
            (rightButton.layoutParams as ConstraintLayout.LayoutParams).leftMargin = sideMargin
        } else {
            if (isTablet) {
                (playButton.layoutParams as ConstraintLayout.LayoutParams).leftMargin = sideMargin
                (playButton.layoutParams as ConstraintLayout.LayoutParams).rightMargin = sideMargin
            } else {
                (leftButton.layoutParams as ConstraintLayout.LayoutParams).rightMargin = sideMargin
                (rightButton.layoutParams as ConstraintLayout.LayoutParams).leftMargin = sideMargin
            }
        }
    }

    /**
     * Live and timeshift modes use the controller top padding dimension; replay and undefined use
     * the seekbar top margin. On tablets the spacer width is haspadding minus the left button's
     * paddingLeft and marginStart, for example 138 − 12 − 8 = 118, and every button gets the
     * margin. On phones only the right-side buttons do, reduced by the button padding.
     */
    private fun updateBottomMargins(haspadding: Int) {
        val bottomMargin = if (currentMode == VideoMode.LIVE || currentMode == VideoMode.TIMESHIFT_MANUAL || currentMode == VideoMode.TIMESHIFT_AUTO) {
            getDimen(R.dimen.ftv_player_controller_padding_top)
        } else {
            getDimen(R.dimen.ftv_player_seekbar_margin_top)
        }

        if (isTablet) {
            val leftButtonMarginWidth = (haspadding - leftButton.paddingLeft) - (leftButton.layoutParams as ConstraintLayout.LayoutParams).marginStart
            leftButtonMargin.layoutParams.width = leftButtonMarginWidth
            (playButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin
            (leftButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin
            (backwardButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin
            (forwardButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin
            (rightButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin
            (fullscreenButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin
            (pipButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin
            (accessibilityButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin
        } else {

            val buttonPadding = getDimen(R.dimen.ftv_player_button_padding)
            (fullscreenButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin - buttonPadding
            (accessibilityButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin - buttonPadding
            (pipButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = bottomMargin - buttonPadding
        }
    }

    /**
     * measure(0, 0) asks for the natural size. Each skip view's bottom goes to the lower top of
     * the accessibility and fullscreen buttons: y values 600 and 620 with height 48 give 572. The
     * manager is told afterwards so it can act on the new sizes.
     */
    private fun moveSkipIntroAboveSettings(marginEnd: Int) {
        post {
            skipSectionManager?.apply {
                skipSectionViews?.forEach {
                    (it.layoutParams as ConstraintLayout.LayoutParams).rightMargin = marginEnd
                    it.measure(0, 0)
                    it.y = (accessibilityButton.y.coerceAtLeast(fullscreenButton.y) - it.measuredHeight)
                }
            }
            skipSectionManager?.onTextViewDimensionsUpdated()
        }
    }

    /**
     * The four cases cover every combination of the two flags, so the final branch is never taken.
     * The back arrow alone uses its own padding; an image adds the image width to the button
     * padding, or replaces the padding when the arrow is present.
     */
    private fun calculateLiveViewMargin(isMetadataImageVisible: Boolean = false): Int {
        val isBackArrowVisible = isControllerItemEnabled(FtvPlayerControllerItem.BACK_ARROW)
        return when {
             !isBackArrowVisible && !isMetadataImageVisible -> getDimen(R.dimen.ftv_player_button_padding)
             isBackArrowVisible && !isMetadataImageVisible -> getDimen(R.dimen.ftv_player_back_arrow_padding_right)
             !isBackArrowVisible && isMetadataImageVisible -> getDimen(R.dimen.ftv_player_button_padding) + getDimen(R.dimen.ftv_player_metadata_image_width)
             isBackArrowVisible && isMetadataImageVisible -> getDimen(R.dimen.ftv_player_metadata_image_width)
             else -> 0
        }
    }

    @SuppressLint("NewApi")
    private fun getCutoutLeftInset(): Int {
        // Insets apply only while zoomed; otherwise, or when there is no cutout, the result is 0.
        return if (listener.isZoomed()) ContextUtil.getSafeCutout(context)?.safeInsetLeft ?: 0 else 0
    }

    @SuppressLint("NewApi")
    private fun getCutoutRightInset(): Int {
        return if (listener.isZoomed()) ContextUtil.getSafeCutout(context)?.safeInsetRight ?: 0 else 0
    }

    @SuppressLint("NewApi")
    private fun getCutoutTopInset(): Int {
        return if (listener.isZoomed()) ContextUtil.getSafeCutout(context)?.safeInsetTop ?: 0 else 0
    }

    /**
     * The seekbar is reset first, then max and progress are zeroed and both labels show formatted
     * zero.
     */
    private fun resetPosition() {
        currentPosition = 0
        totalDuration = 0
        seekbar.reset()
        updateSeekbar(0, 0)

        positionView.text = TimeUtil.formatTime(0)
        remainingTimeView.text = TimeUtil.formatTime(0)
    }

    /**
     * The values are stored even without a video, so later consumers see them, but the seekbar is
     * only touched once a video is set.
     */
    private fun updateUIPosition(currentPosition: Int, totalDuration: Int) {
        this.currentPosition = currentPosition
        this.totalDuration = totalDuration

        if (currentFtvVideo != null) {
            updateSeekbar(currentPosition, totalDuration)
        }
    }

    private fun updateSeekbar(currentPosition: Int, totalDuration: Int) {
        // Max is set before progress so the new progress is not clamped to the previous max.
        seekbar.max = totalDuration

        // In timeshift the position label is owned by refreshTimeshift and remaining time is not
        // in those modes' lists, so neither label is written here.
        if (!seekbar.timeshiftActivated) {
            positionView.text = TimeUtil.formatTime(currentPosition)
            remainingTimeView.text = TimeUtil.formatTime(totalDuration - currentPosition)
        }

        seekbar.progress = currentPosition
    }

    /**
     * Applies only to non-live media whose start position is in the range from 1 to duration. For
     * example, start 120 and duration 3600 place the thumb at 120, while start 0 or a start past
     * the end changes nothing.
     */
    internal fun prepareSeekbarProgress(video: FtvVideo) {
        if (video.isLive.not() && video.media != null && video.startPositionSec > 0 && video.startPositionSec <= video.media!!.duration) {
            updateSeekbar(video.startPositionSec, video.media?.duration!!)
        }
    }

    /**
     * Timeshift handling on the seekbar follows the video. Max is only updated when the seekbar is
     * visible; otherwise updateSeekbar sets it on the next position update.
     */
    internal fun updateVideo(video: FtvVideo) {
        currentFtvVideo = video
        seekbar.timeshiftActivated = video.isTimeshiftable()

        video.media?.let {
            val totalDuration: Int = it.duration
            if (seekbar.visibility == View.VISIBLE) {
                seekbar.max = totalDuration
            }
        }
    }

    /**
     * The state is also pushed to the seekbar, which uses it in getSeekMode.
     */
    internal fun onTimeshiftStateChanged(timeshiftState: TimeshiftState) {
        this.timeshiftState = timeshiftState
        seekbar?.timeshiftState = this.timeshiftState
        refreshItemsForTimeshift()
    }

    internal fun onTimeshiftProgramChanged(broadcastTime: BroadcastTime?) {
        currentBroadcastTime = broadcastTime
        refreshItemsForTimeshift()
    }

    /**
     * The tunnel joins the show/hide animation only when allowed, and the enable event fires each
     * time it does.
     */
    override fun getViewsToAnimate(): Array<View> {
        return if (canAnimateTunnelViewVisibility()) {
            onTunnelViewAnimated()
            arrayOf(mainLayout, tunnelView)
        } else {
            arrayOf(mainLayout)
        }
    }

    protected fun onTunnelViewAnimated() {
        eventsManager.onTunnelViewEnabled()
    }

    /**
     * Requires the tunnel to be enabled and allowed for this device and display mode, and either
     * collapsed or reset by fixDraggingFromTopForAnimation.
     */
    protected fun canAnimateTunnelViewVisibility(): Boolean {
        return (isControllerItemEnabled(FtvPlayerControllerItem.TUNNEL)
                && tunnelView.shouldShow(isTablet, displayMode)
                && (tunnelView.isCollapsed || tunnelView.fixDraggingFromTopForAnimation())
                )
    }

    /**
     * Items without a branch here have nothing to refresh; FULLSCREEN is the only one set directly
     * from the enabled set.
     */
    fun refreshItemVisibility(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.FULLSCREEN -> setVisibility(findFullscreenView(), isControllerItemEnabled(item))
            FtvPlayerControllerItem.METADATA -> setMetadataViewVisibility()
            FtvPlayerControllerItem.ACCESSIBILITY -> refreshAccessibilityButtonVisibility()
            FtvPlayerControllerItem.SETTINGS -> setSettingsViewVisibility()
            FtvPlayerControllerItem.ECO_MODE -> setEcoViewVisibility()
            FtvPlayerControllerItem.TUNNEL -> setTunnelViewVisibility()
            FtvPlayerControllerItem.PICTURE_IN_PICTURE -> setPiPViewVisibility()
            FtvPlayerControllerItem.BACK_ARROW -> setBackArrowVisibility()
            else -> {}
        }
    }

    /** DAI API Start **/

    fun showClickThrough(visible: Boolean) {
        // The more-info button follows the flag. The counter and gradient appear only while the
        // controls are hidden, since showControllerAndAds hides them and hide() shows them again.
        showClickThrough = visible
        if (showClickThrough) {
            animateView(daiMoreInfoView)
            if (mainLayout.visibility != View.VISIBLE) {
                animateView(daiCounter)
                animateView(daiTopGradient)
            }
        } else {
            hideView(daiCounter, 200L)
            hideView(daiMoreInfoView, 200L)
            hideView(daiTopGradient, 200L)
        }
    }

    /**
     * Posted so button widths are measured. The end margin clears the right padding plus the
     * settings, eco and cast buttons, so more-info sits beside them.
     */
    protected fun alignDaiMoreInfoWithSettings(marginEnd: Int) = post {
        (daiMoreInfoView.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.marginEnd = marginEnd + settingsButton.width + ecoButton.width + (mediaRouteButton?.width ?: 0)
            daiMoreInfoView.layoutParams = this
        }
    }

    /**
     * Sits below the top padding plus the live badge's top margin, and starts after the left
     * padding, the badge margin and the back arrow's width.
     */
    private fun alignDaiCounterWithLiveView(marginTop: Int, marginStart: Int) = post {
        (daiCounter.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = marginTop + getDimen(R.dimen.ftv_player_live_label_margin_top)
            leftMargin = marginStart + calculateLiveViewMargin(metadataView.isImageVisible()) + backArrowView.width
            daiCounter.layoutParams = this
        }
    }

    /** DAI API End **/

    private fun setVisibility(view: View?, visible: Boolean? = null) {
        // Shows a view only when the mode lists its id and visible is not false; null means the
        // mode alone decides. For example, settings in UNDEFINED are GONE.
        if (view != null) {
            if (currentMode.isCompatible(view.id) && visible != false) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * The seekbar segments are taken from the current media's segmentList, which must not be null
     * here; the live preview gets the flattened broadcast times and delay of the list passed in.
     */
    internal fun onTimeshiftNewPrograms(segmentList: TimeshiftSegmentList, time: BroadcastTime?) {
        seekbar.updateSegments(currentFtvVideo?.media?.segmentList!!, time)
        livePreviewView.updatePrograms(segmentList.flatBroadcastTimes, segmentList.timeDelay)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initTunnelView(adapter: TunnelAdapter) {
        addControllerItem(FtvPlayerControllerItem.TUNNEL)
        tunnelView.enable(adapter, object : TunnelView.Listener {

            override fun onExpanded(forced: Boolean?) {
                forced?.let {
                    eventsManager.onTunnelViewExpanded(it)
                }
            }

            override fun onSlideVertically() {
                delayHide()
            }

            override fun onScrollHorizontally() {
                eventsManager.onTunnelViewScroll()
            }

            override fun onVideoSelected(position: Int) {
                eventsManager.onTunnelViewVideoClick(position)
                listener.onVideoSelected(position)
            }

            override fun onTouchEvent() {
                delayHide()
            }

            override fun onExpand() {
                if (hidding.not()) {
                    tunnelView.expand()
                    toggle()
                }
            }

            override fun onDraggingUp() {
                if (hidding.not()) toggle() else animateView(tunnelView)
            }
        })
    }

    /**
     * Removing the item first lets refreshItemVisibility collapse and hide the tunnel before it is
     * disabled.
     */
    fun disableTunnelView() {
        removeControllerItem(FtvPlayerControllerItem.TUNNEL)
        tunnelView.disable()
    }

    /**
     * An expanded tunnel absorbs the toggle: it collapses and hides instead of the controls
     * toggling.
     */
    override fun toggle() {
        if (tunnelView.isExpanded) {
            tunnelView.collapseAndHide()
        } else {
            tunnelView.fixIncoherentState()
            super.toggle()
        }
    }

    fun scrollTunnelViewToItem(position: Int) {
        tunnelView.scrollToItem(position)
    }

    /**
     * Backward is allowed only in modes listing it, which excludes LIVE and UNDEFINED.
     */
    override fun canShowBackwardButton(): Boolean {
        return currentMode.isCompatible(R.id.ftv_player_backward_button)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initClickListener() {
        // Taps toggle the controls and double taps seek. Zoom is allowed only in fullscreen
        // landscape, and it re-lays highlights and dimensions because the cutout insets depend on
        // listener.isZoomed.
        gestureDetector = ScaleAndClickGestureDetector(context, object : ScaleAndClickGestureDetector.Listener {

            override fun onSingleTap() {
                toggle()
            }

            override fun onDoubleTap(x: Float) {
                handleDoubleTap(x)
            }

            override fun onZoomIn() {
                if (canZoom()) {
                    listener.onZoomInVideo()
                    highlightView.updateHighlightList(currentFtvVideo?.media?.highlightList, displayMode ?: DisplayMode.Fullscreen)
                    updateDimensions()
                }
            }

            override fun onZoomOut() {
                if (canZoom()) {
                    listener.onZoomOutVideo()
                    highlightView.updateHighlightList(currentFtvVideo?.media?.highlightList, displayMode ?: DisplayMode.Fullscreen)
                    updateDimensions()
                }
            }
        })

        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
        setOnClickListener {
            // Clicks only toggle the controller while accessibility services are enabled
            if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                toggle()
            }
        }
    }

    /**
     * The left half seeks back and the right half forward: with width 1080, x 400 goes back. The
     * in-controls button animates only when the controls are up, not hiding and on a phone;
     * otherwise the outside button for that side is shown and the other one is hidden.
     */
    private fun handleDoubleTap(x: Float) {
        delayHide()
        if (x < width / 2) {
            backwardForwardManager.seekBackward(true)
            if (isVisible() && hidding.not() && isTablet.not()) {
                backwardButton.animate(backwardForwardManager.inputCount, true)
            } else {
                backwardButtonOutsideControls.visibility = View.VISIBLE
                forwardButtonOutsideControls.visibility = View.GONE
                backwardButtonOutsideControls.animate(backwardForwardManager.inputCount, true)
            }
        } else {
            backwardForwardManager.seekForward(true)
            if (isVisible() && hidding.not() && isTablet.not()) {
                forwardButton.animate(backwardForwardManager.inputCount, true)
            } else {
                forwardButtonOutsideControls.visibility = View.VISIBLE
                backwardButtonOutsideControls.visibility = View.GONE
                forwardButtonOutsideControls.animate(backwardForwardManager.inputCount, true)
            }
        }
    }

    /**
     * Each applied seek is reported as gesture or click, both outside buttons are hidden and the
     * detector is told. The manager reads duration and position from this view.
     */
    private fun initBackwardForwardManager(): BackwardForwardManager {
        return BackwardForwardManager(object : BackwardForwardManager.Listener {

            override fun onBackward(currentPosition: Int, fromGesture: Boolean) {
                listener.onSeekEvent(
                    currentPosition,
                    if (fromGesture) UiManager.SeekMode.BACKWARD_FROM_GESTURE else UiManager.SeekMode.BACKWARD_FROM_CLICK
                )
                forwardButtonOutsideControls.visibility = View.GONE
                backwardButtonOutsideControls.visibility = View.GONE
                gestureDetector.onBackwardForwardApplied()
            }

            override fun onForward(currentPosition: Int, fromGesture: Boolean) {
                listener.onSeekEvent(
                    currentPosition,
                    if (fromGesture) UiManager.SeekMode.FORWARD_FROM_GESTURE else UiManager.SeekMode.FORWARD_FROM_CLICK
                )
                forwardButtonOutsideControls.visibility = View.GONE
                backwardButtonOutsideControls.visibility = View.GONE
                gestureDetector.onBackwardForwardApplied()
            }

            override fun getVideoDuration(): Int? {
                return currentFtvVideo?.media?.duration
            }

            override fun getCurrentPosition(): Long {
                return currentPosition.toLong()
            }
        })
    }

    /**
     * Zoom is only possible in fullscreen while the device is in landscape.
     */
    private fun canZoom(): Boolean {
        return displayMode == DisplayMode.Fullscreen && DeviceUtil.isLandscape(context)
    }

    /**
     * TimeUtil turns the date, seekbar max and delay into a position; a null result means no seek
     * is sent.
     */
    internal fun seekTo(date: Date?, highlightServerDelay: Long, seekMode: UiManager.SeekMode) {
        TimeUtil.calculateTimeBeforeProgram(date?.time, seekbar.max, highlightServerDelay)?.toInt()?.let {
            listener.onSeekEvent(it, seekMode)
        }
    }

    /**
     * Picture-in-picture is refused below API 26 and only logged; any other item is added and its
     * view refreshed at once.
     */
    fun addControllerItem(item: FtvPlayerControllerItem) {
        if (item == FtvPlayerControllerItem.PICTURE_IN_PICTURE && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Log.e("View", "Can't enable PiP button on low API")
            return
        }
        integratorEnabledViews.add(item)
        refreshItemVisibility(item)
    }

    fun removeControllerItem(item: FtvPlayerControllerItem) {
        integratorEnabledViews.remove(item)
        refreshItemVisibility(item)
    }

    fun isControllerItemEnabled(item: FtvPlayerControllerItem) = integratorEnabledViews.contains(item)

    /**
     * Callbacks the controller needs from its host: navigation availability, picture-in-picture
     * and zoom state, and delivery of clicks, seeks and selections.
     */
    interface Listener {
        fun hasNextVideo(): Boolean
        fun hasPreviousVideo(): Boolean
        fun onVideoSelected(index: Int)
        fun isInPiPMode(): Boolean
        fun onShowAccessibilityScreen(audioTrackCount: Int, subtitleTrackCount: Int)
        fun onSeekEvent(progress: Int, seekMode: UiManager.SeekMode, highlight: Highlight? = null)
        fun onItemClick(button: FtvPlayerControllerButton)
        fun onZoomInVideo()
        fun onZoomOutVideo()
        fun isZoomed(): Boolean
    }

    /**
     * Each mode lists the view ids allowed to show; setVisibility, updateDimensions and
     * canShowBackwardButton query it. UNDEFINED lists none.
     */
    enum class VideoMode(vararg val viewIds: Int) {
        UNDEFINED,
        LIVE(
            R.id.ftv_player_back_arrow,
            R.id.ftv_player_left_button,
            R.id.ftv_player_play_button,
            R.id.ftv_player_accessibility,
            R.id.ftv_player_fullscreen,
            R.id.ftv_player_pip,
            R.id.ftv_player_settings,
            R.id.ftv_player_eco_button,
            R.id.ftv_player_live,
            R.id.ftv_player_metadata_view,
            R.id.ftv_player_dai_top_gradient,
            R.id.ftv_player_dai_more_info,
            R.id.ftv_player_dai_counter,
            R.id.ftv_player_highlight,
            R.id.ftv_player_highlight_accessibility
        ),
        /**
         * Replay is the only mode with remaining time and skip intro, and it has no live badge,
         * DAI widgets or highlights.
         */
        REPLAY(
            R.id.ftv_player_back_arrow,
            R.id.ftv_player_left_button,
            R.id.ftv_player_backward_button,
            R.id.ftv_player_play_button,
            R.id.ftv_player_forward_button,
            R.id.ftv_player_right_button,
            R.id.ftv_player_position,
            R.id.ftv_player_seek_bar,
            R.id.ftv_player_remaining_time,
            R.id.ftv_player_accessibility,
            R.id.ftv_player_fullscreen,
            R.id.ftv_player_pip,
            R.id.ftv_player_settings,
            R.id.ftv_player_eco_button,
            R.id.ftv_player_metadata_view,
            R.id.ftv_player_skip_intro,
        ),
        TIMESHIFT_MANUAL(
            R.id.ftv_player_back_arrow,
            R.id.ftv_player_left_button,
            R.id.ftv_player_backward_button,
            R.id.ftv_player_play_button,
            R.id.ftv_player_forward_button,
            R.id.ftv_player_right_button,
            R.id.ftv_player_position,
            R.id.ftv_player_seek_bar,
            R.id.ftv_player_accessibility,
            R.id.ftv_player_fullscreen,
            R.id.ftv_player_pip,
            R.id.ftv_player_settings,
            R.id.ftv_player_eco_button,
            R.id.ftv_player_live,
            R.id.ftv_player_metadata_view,
            R.id.ftv_player_dai_top_gradient,
            R.id.ftv_player_dai_more_info,
            R.id.ftv_player_dai_counter,
            R.id.ftv_player_highlight,
            R.id.ftv_player_highlight_accessibility
        ),
        /**
         * Like manual timeshift, but without the position label.
         */
        TIMESHIFT_AUTO(
            R.id.ftv_player_back_arrow,
            R.id.ftv_player_left_button,
            R.id.ftv_player_backward_button,
            R.id.ftv_player_play_button,
            R.id.ftv_player_forward_button,
            R.id.ftv_player_right_button,
            R.id.ftv_player_seek_bar,
            R.id.ftv_player_accessibility,
            R.id.ftv_player_fullscreen,
            R.id.ftv_player_pip,
            R.id.ftv_player_settings,
            R.id.ftv_player_eco_button,
            R.id.ftv_player_live,
            R.id.ftv_player_metadata_view,
            R.id.ftv_player_dai_top_gradient,
            R.id.ftv_player_dai_more_info,
            R.id.ftv_player_dai_counter,
            R.id.ftv_player_highlight,
            R.id.ftv_player_highlight_accessibility
        );

        /**
         * Linear search over a short id list.
         */
        fun isCompatible(itemId: Int) = viewIds.contains(itemId)
    }
}
