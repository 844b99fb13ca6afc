/*
 * Builds and manages the player's view tree: one inflated layout whose root is an aspect-ratio
 * frame, with child frames for video, subtitles, widgets, ads, console and a background image.
 * Switching between inline and fullscreen changes the root's resize mode and the video zoom, and
 * orientation changes re-check the zoom the same way. The `zoomed` flag is shared state that only
 * setZoomIn and setZoomOut change. They also add or remove the window cutout and, when asked,
 * store the user's choice. Internal hooks refresh the subtitle style, the background image and the
 * video's aspect ratio. When the view leaves the window, the player is unlinked from it.
 */
package fr.telrobex.player

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.SubtitleView

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.ui.layout.AutoOverlayLayout
import fr.telrobex.player.ui.utils.CaptionUtils
import fr.telrobex.player.util.ContextUtil
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.util.logger.Log

open class FtvPlayerFrameLayout : AutoOverlayLayout {

    companion object {
        private val LOG_TAG: String? = FtvPlayerFrameLayout::class.java.simpleName
    }

    /**
     * Aspect ratio of the outer root frame. It is 16:9 unless the XML attribute or setDefaultRatio
     * replaces it.
     */
    private var defaultRatio: Float = FtvPlayerAttrs.Ratio.RATIO_16_9.ratio
    /**
     * Resize mode used when the player is inline. processInline restores it after fullscreen has
     * forced RESIZE_MODE_FILL.
     */
    private var ratioResizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH

    lateinit var playerFrameLayout: FrameLayout
    lateinit var adsWidgetsFrameLayout: FrameLayout
    lateinit var widgetsFrameLayout: FrameLayout
    lateinit var subtitleView: SubtitleView
    lateinit var ratioFrameLayout: AspectRatioFrameLayout
    lateinit var consoleFrameLayout: FrameLayout
    private lateinit var backgroundImageView: ImageView
    lateinit var coordinatorLayout: CoordinatorLayout

    lateinit var rootRatioFrameLayout: AspectRatioFrameLayout
    /**
     * Guards setZoomIn and setZoomOut, so the cutout change and the preference write happen only
     * on a real transition and never twice in a row.
     */
    var zoomed = false

    internal var onLauncherClick: View.OnClickListener? = null
    var player: FtvPlayer? = null

    val ratio: Float
        get() = defaultRatio

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Every lateinit view is assigned during this call, through inflateComponentView, so no view
     * property may be read before construction finishes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    val isFullscreen: Boolean
        get() = isDisplayModeFullscreen()

    internal fun onResume() {
        val applicationContext = context.applicationContext
        CaptionUtils.configureSubtitleView(applicationContext, subtitleView)
    }

    internal fun resumeFromBackground() {
        if (isFullscreen) {
            hideSystemUi()
        }
    }

    internal fun onStateChanged(state: FtvPlayerState) {
        // When playback is not running and a background drawable is configured, that drawable is
        // shown. In every other case, including a null player, the background is plain black.
        if (!state.isPlaying && player?.attributes?.playerBackground != null) {
            backgroundImageView.setImageDrawable(player?.attributes?.playerBackground)
        } else {
            backgroundImageView.setImageDrawable(ColorDrawable(Color.BLACK))
        }
    }

    fun setDefaultRatio(defaultRatio: Float) {
        this.defaultRatio = defaultRatio
        rootRatioFrameLayout.setAspectRatio(this.defaultRatio)
    }

    fun setResizeMode(resizeMode: Int) {
        ratioResizeMode = resizeMode
        rootRatioFrameLayout.setResizeMode(ratioResizeMode)
    }

    fun setFullScreen(fullscreen: Boolean, fullscreenDisplayMode: FullScreenCauseBy) {
        goFullscreenMode(fullscreen, fullscreenDisplayMode)
    }

    /**
     * The layout is inflated without attaching and then added explicitly. The root cast and each
     * child cast throw if the layout's root type or ids do not match.
     */
    protected fun inflateComponentView() {
        val componentView = LayoutInflater.from(context).inflate(R.layout.layout_ftv_player, this, false)
        this.rootRatioFrameLayout = componentView as AspectRatioFrameLayout
        rootRatioFrameLayout.setAspectRatio(defaultRatio)
        rootRatioFrameLayout.setResizeMode(ratioResizeMode)
        playerFrameLayout = componentView.findViewById(R.id.ftv_player_video_frame_layout) as FrameLayout
        ratioFrameLayout = componentView.findViewById(R.id.ftv_player_aspect_ratio_frame_layout) as AspectRatioFrameLayout
        subtitleView = componentView.findViewById(R.id.ftv_player_subtitle_layout) as SubtitleView
        widgetsFrameLayout = componentView.findViewById(R.id.ftv_player_widgets_frame_layout) as FrameLayout
        adsWidgetsFrameLayout = componentView.findViewById(R.id.ftv_ads_widgets_frame_layout) as FrameLayout
        consoleFrameLayout = componentView.findViewById(R.id.ftv_player_console_frame_layout) as FrameLayout
        backgroundImageView = componentView.findViewById(R.id.ftv_player_background_image_view) as ImageView
        coordinatorLayout = componentView.findViewById(R.id.ftv_player_coordinator_layout) as CoordinatorLayout
        addView(componentView)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        val defaultRatioType = FtvPlayerAttrs.Ratio.RATIO_16_9
        defaultRatio = defaultRatioType.ratio

        // The XML attribute, when given, overrides the 16:9 default
        if (context != null && attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.FtvPlayerFrameLayout)
            try {
                defaultRatio = FtvPlayerAttrs.Ratio.parseValue(
                    ta.getInt(R.styleable.FtvPlayerFrameLayout_defaultRatio, defaultRatioType.value)
                ).ratio
            } finally {
                ta.recycle()
            }
        }

        inflateComponentView()
    }

    internal fun onVideoSizeChanged(width: Int, height: Int, pixelWidthHeightRatio: Float) {
        Log.d(LOG_TAG,"onVideoSizeChanged: ${width}x${height} ratio $pixelWidthHeightRatio")
        // Display aspect is width times pixel aspect divided by height. For example, 1920x1080
        // with a pixel ratio of 1 gives about 1.78. A height of 0 falls back to 1 to avoid
        // dividing by zero.
        ratioFrameLayout.setAspectRatio(if (height == 0) 1f else width * pixelWidthHeightRatio / height)
    }

    override fun processInline() {
        super.processInline()
        // Puts back the inline resize mode chosen through init or setResizeMode, then always drops
        // any zoom without saving it.
        rootRatioFrameLayout.setResizeMode(ratioResizeMode)
        setZoomOut()
    }

    override fun processFullscreen() {
        super.processFullscreen()
        // Fullscreen stretches the root frame to fill the screen, whatever the default ratio is.
        // After that, the stored zoom preference decides whether the video is zoomed.
        rootRatioFrameLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        loadPreviousZoomChoice()
    }

    /**
     * Marked final, so every display-mode change reaches the player unchanged. Nothing happens
     * while `player` is null.
     */
    final override fun onDisplayModeChanged(displayMode: DisplayMode, fullScreenCauseBy: FullScreenCauseBy) {
        player?.onDisplayModeChanged(displayMode, fullScreenCauseBy)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait always zooms out without saving, which leaves the stored preference intact. Any
        // other orientation re-reads that preference through loadPreviousZoomChoice.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setZoomOut()
        } else {
            loadPreviousZoomChoice()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passes null to the player's setPlayerView whenever this layout leaves the window.
        detachPlayer()
    }

    fun detachPlayer() {
        player?.setPlayerView(null)
    }

    /**
     * `save` defaults to false, so automatic zooms from mode or orientation changes never
     * overwrite the stored choice. Only calls with save=true persist it.
     */
    fun setZoomIn(save: Boolean = false) {
        if (!zoomed) {
            // The cutout is added only when the context resolves to an activity. The resize mode
            // and the flag change either way.
            ContextUtil.getActivity(context)?.run {
                DeviceUtil.addCutoutToWindow(this)
            }
            ratioFrameLayout!!.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            if (save) {
                UserPrefsUtils.saveZoomedVideo(context, true)
            }
            zoomed = true
        }
    }

    fun setZoomOut(save: Boolean = false) {
        if (zoomed) {
            ContextUtil.getActivity(context)?.run {
                DeviceUtil.removeCutoutToWindow(this)
            }
            ratioFrameLayout!!.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
            if (save) {
                UserPrefsUtils.saveZoomedVideo(context, false)
            }
            zoomed = false
        }
    }

    internal fun loadPreviousZoomChoice() {
        // Zoom in only when all conditions hold: a player exists and is not playing ads, the view
        // is fullscreen, the device is landscape, and zoom was saved as chosen. A null player
        // gives null, which is not false, so it falls through to zoom out.
        if (player?.playingAds() == false && isFullscreen &&
            DeviceUtil.isLandscape(context) && UserPrefsUtils.isZoomedVideoChosen(context)
        ) {
            setZoomIn()
        } else {
            setZoomOut()
        }
    }
}
