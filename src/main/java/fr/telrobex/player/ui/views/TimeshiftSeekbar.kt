/*
 * A hand-drawn seek bar that paints one of three looks: replay progress, a single timeshift bar
 * (manual), or per-program segment bars with a large thumb (auto). The built-in thumb and progress
 * drawable are cleared, so every visual comes from onDraw, which picks the mode from
 * timeshiftActivated, controlsAlreadyHidden and the enabled UI segments. Data flows from
 * updateSegments, which stores the segment list, builds a parallel list of SeekbarSegment and
 * finds the live segment; updateUiSegments then turns times into pixel geometry after layout and
 * again on every setProgress. Touches near a segment start or near the current time are snapped to
 * that exact x and trigger one vibration per snap point.
 */
package fr.telrobex.player.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.extensions.onGlobalLayout
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.utils.VibrationUtil
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegment
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList

/**
 * The defStyle default of -1 is passed straight to the AppCompatSeekBar constructor.
 */
@InternalApi
open class TimeshiftSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : AppCompatSeekBar(context, attrs, defStyle) {

    /**
     * The small thumbs are used in manual and replay modes, and the big ones in auto mode, as
     * chosen by getWhiteThumb and getRedThumb.
     */
    protected val smallWhiteThumb = ContextCompat.getDrawable(context, R.drawable.ftv_player_seekbar_thumb_drawable_white_small)

    protected val smallRedThumb = ContextCompat.getDrawable(context, R.drawable.ftv_player_seekbar_thumb_drawable_red_small)

    protected val liveTimeLabelPaddingSide = getDimen(R.dimen.ftv_player_seekbar_timeshift_time_label_padding_side)

    private var segmentList: TimeshiftSegmentList? = null

    private var currentSegment: TimeshiftSegment? = null

    private var liveSegment: TimeshiftSegment? = null

    /**
     * Holds one entry per entry of segmentList.segments at the same index, and updateUiSegments
     * writes each entry's geometry by that index.
     */
    private var uiSegmentList: List<SeekbarSegment>? = null

    /**
     * Read by manual drawing to decide whether the position counts as live, and by setProgress to
     * choose how progress is sanitised.
     */
    var timeshiftState: TimeshiftState = TimeshiftState.LIVE

    /**
     * Passed back into getProgramAtPosition as the previous program on each update.
     */
    private var currentProgram: BroadcastTime? = null

    private var segmentHeight = 0

    private var focusedSegmentHeight = 0

    protected var timeLabelYOffset = 0

    /**
     * When timeshift is active, this replaces paddingRight as the right margin that segment ends
     * are clamped to, and it also shifts the end bar.
     */
    private var rightPaddingForThumb = resources.getDimensionPixelSize(R.dimen.ftv_player_padding_right_for_thumb)

    private var spaceBetweenSegment = 0

    protected var bigWhiteThumb: Drawable? = null

    protected var bigRedThumb: Drawable? = null

    private var timeshiftEndBar: Drawable? = null

    private val whiteProgressDrawable = ContextCompat.getDrawable(context, R.drawable.ftv_player_seekbar_white_progress_drawable)

    private val replayBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.ftv_player_seekbar_replay_background_drawable)

    private val replayBufferBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.ftv_player_seekbar_replay_buffer_background_drawable)

    private val firstSegmentDrawable = ContextCompat.getDrawable(context, R.drawable.ftv_player_timeshift_auto_seekbar_segment_drawable_first)

    private val segmentDrawable = ContextCompat.getDrawable(context, R.drawable.ftv_player_timeshift_auto_seekbar_segment_drawable)

    private val liveSegmentDrawable = ContextCompat.getDrawable(context, R.drawable.ftv_player_timeshift_auto_seekbar_segment_live_drawable)

    private val currentLiveSegmentDrawable = ContextCompat.getDrawable(context, R.drawable.ftv_player_timeshift_auto_seekbar_segment_live_current_drawable)

    /**
     * Holds the x of the last snap point that vibrated; -1 means no snap is active, so the next
     * snap vibrates.
     */
    private var lastVibrationX = -1

    private var videoStarted = false

    /**
     * Changing this re-anchors the bar's end constraint in its ConstraintLayout parent; the
     * initial value does not run the setter.
     */
    var timeshiftActivated = true
        set(value) {
            field = value
            updateEndConstraintSet()
        }

    /**
     * Gates auto mode in shouldDrawTimeshiftAuto; it is set by onControlsHidden or by
     * updateSegments before playback starts, and cleared by reset.
     */
    var controlsAlreadyHidden = false

    /**
     * With thumb and progressDrawable null, super.onDraw paints neither, and the custom drawing
     * below supplies both.
     */
    init {
        isClickable = true
        thumb = null
        progressDrawable = null
        loadRotationFriendlyDimens()
    }

    /**
     * These values can differ per configuration, so they are loaded both at construction and in
     * onConfigurationChanged.
     */
    private fun loadRotationFriendlyDimens() {
        spaceBetweenSegment = getDimen(R.dimen.ftv_player_seekbar_timeshift_space_between_segment)
        timeLabelYOffset = getDimen(R.dimen.ftv_player_seekbar_timeshift_time_label_vertical_offset)

        bigWhiteThumb = ContextCompat.getDrawable(context, R.drawable.ftv_player_seekbar_thumb_drawable_big_white)
        bigRedThumb = ContextCompat.getDrawable(context, R.drawable.ftv_player_seekbar_thumb_drawable_big_red)

        segmentHeight = getDimen(R.dimen.ftv_player_seekbar_timeshift_height)
        focusedSegmentHeight = getDimen(R.dimen.ftv_player_seekbar_timeshift_height_focused)

        timeshiftEndBar = ContextCompat.getDrawable(context, R.drawable.ftv_player_seekbar_timeshift_end_bar_drawable)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Skips drawing before layout gives a width or before a positive max exists, since
        // positions are derived from both.
        if (canvas == null || width <= 0 || max <= 0) return

        // Replay wins whenever timeshift is off; otherwise auto mode is used only when
        // shouldDrawTimeshiftAuto allows it, else manual.
        when {
            timeshiftActivated?.not() == true -> drawReplay(canvas)
            shouldDrawTimeshiftAuto() -> drawTimeshiftAuto(canvas)
            else -> drawTimeshiftManual(canvas)
        }
    }

    /**
     * Returns true only when controls are hidden and at least one UI segment is enabled; a null
     * list gives false.
     */
    private fun shouldDrawTimeshiftAuto(): Boolean {
        var shouldDrawTimeshiftAuto = false
        if (controlsAlreadyHidden == true) {
            shouldDrawTimeshiftAuto = uiSegmentList?.any { it.enabled == true } ?: false
        }
        return shouldDrawTimeshiftAuto
    }

    private fun drawTimeshiftManual(canvas: Canvas) {
        var progressX = TimeshiftUtil.convertProgressToXPosition(this, progress).toInt()

        // Later draws paint over earlier ones: when not live, the full-width live drawable is
        // covered up to the thumb by the white progress, then the white thumb goes on top.
        if (TimeshiftUtil.isLive(progress, TimeshiftUtil.getRealMax(max), timeshiftState)) {
            drawSegment(canvas, liveSegmentDrawable, 0, progressX, segmentHeight)
            drawThumb(canvas, getRedThumb(false), progress)
        } else {
            drawTimeshiftEndBar(canvas)
            drawSegment(canvas, liveSegmentDrawable, 0, width, segmentHeight)
            drawSegment(canvas, whiteProgressDrawable, 0, progressX, segmentHeight)
            drawThumb(canvas, getWhiteThumb(false), progress)
        }
    }

    /**
     * This is open, so a subclass can swap the thumb drawables per mode.
     */
    open fun getWhiteThumb(isTimeshiftAuto: Boolean): Drawable? {
        return if (isTimeshiftAuto) bigWhiteThumb else smallWhiteThumb
    }

    open fun getRedThumb(isTimeshiftAuto: Boolean): Drawable? {
        return if (isTimeshiftAuto) bigRedThumb else smallRedThumb
    }

    /**
     * Each enabled segment starts at the progress value computed from its start time and uses the
     * width and height precomputed in updateUiSegments; a null start value draws from 0.
     */
    private fun drawTimeshiftAuto(canvas: Canvas) {
        uiSegmentList?.forEach {
            if (it.enabled) {
                var progressTime = TimeUtil.calculateTimeBeforeProgram(
                    it.startTime,
                    max,
                    segmentList?.timeDelay
                )
                drawSegment(canvas, it.drawable, progressTime ?: 0, it.width, it.height)
            }
        }
        // When both segments are null, for example with no segment list, they compare equal and
        // the red thumb is drawn.
        if (currentSegment == liveSegment) {
            drawThumb(canvas, getRedThumb(true), progress)
        } else {
            drawTimeshiftEndBar(canvas)
            drawThumb(canvas, getWhiteThumb(true), progress)
        }
    }

    /**
     * Three layers go full-width background, then buffered part up to secondaryProgress, then
     * played part up to progress, each over the previous.
     */
    private fun drawReplay(canvas: Canvas) {
        val progressX = TimeshiftUtil.convertProgressToXPosition(this, progress).toInt()

        val bufferProgressX = TimeshiftUtil.convertProgressToXPosition(this, secondaryProgress).toInt()

        drawSegment(canvas, replayBackgroundDrawable, 0, width, segmentHeight)
        drawSegment(canvas, replayBufferBackgroundDrawable, 0, bufferProgressX, segmentHeight)
        drawSegment(canvas, whiteProgressDrawable, 0, progressX, segmentHeight)
        drawThumb(canvas, getWhiteThumb(false), progress)
    }

    /**
     * The thumb is centred on the progress x shifted by paddingLeft and centred vertically. For
     * example, x 100, a 20×20 thumb, paddingLeft 16 and height 48 give bounds 106,14 to 126,34.
     */
    private fun drawThumb(canvas: Canvas, thumb: Drawable?, progressValue: Int) {
        val thumbX  = TimeshiftUtil.convertProgressToXPosition(this, progressValue).toInt()
        thumb?.setBounds(
            thumbX - thumb.intrinsicWidth / 2 + paddingLeft,
            (height - thumb.intrinsicHeight) / 2,
            thumbX + thumb.intrinsicWidth / 2 + paddingLeft,
            (height + thumb.intrinsicHeight) / 2
        )
        thumb?.draw(canvas)
    }

    /**
     * The bar's right edge sits at the x for max, moved by paddingRight minus
     * rightPaddingForThumb, and it extends left by its intrinsic width.
     */
    private fun drawTimeshiftEndBar(canvas: Canvas) {
        val locationX = TimeshiftUtil.convertProgressToXPosition(this, max, true).toInt()

        timeshiftEndBar?.setBounds(
            locationX - timeshiftEndBar!!.intrinsicWidth + paddingRight - rightPaddingForThumb,
            (height - timeshiftEndBar!!.intrinsicHeight) / 2,
            locationX + paddingRight - rightPaddingForThumb,
            (height + timeshiftEndBar!!.intrinsicHeight) / 2
        )
        timeshiftEndBar?.draw(canvas)
    }

    /**
     * length is a pixel width. The end is shortened by the inter-segment gap when timeshift is on
     * and clamped to width minus the right margin. For example, width 1000, margin 40, paddingLeft
     * 16, gap 4, startX 900 and length 200 give left max(916,16)=916 and right min(1112,960)=960.
     */
    private fun drawSegment(canvas: Canvas, drawable: Drawable?, progressValue: Int, length: Int, barHeight : Int) {
        val space = if (timeshiftActivated) spaceBetweenSegment else 0

        val horizontalPadding = if (timeshiftActivated) rightPaddingForThumb else paddingRight
        val maxWidth = width - horizontalPadding

        val startX = TimeshiftUtil.convertProgressToXPosition(this, progressValue).toInt()
        var endX = Math.min(startX + length + paddingLeft - space, maxWidth)

        drawable?.setBounds(
            Math.max(paddingLeft + startX, paddingLeft),
            (height - barHeight) / 2,
            endX,
            (height + barHeight) / 2
        )
        drawable?.draw(canvas)
    }

    /**
     * When timeshift is on, the value is sanitised first, and segments are recomputed from that
     * same value before the base class stores it and redraws.
     */
    override fun setProgress(newProgress: Int) {
        if (timeshiftActivated) {
            val progress = TimeshiftUtil.getSafeProgress(timeshiftState == TimeshiftState.LIVE, newProgress)
            updateUiSegments(progress)
            super.setProgress(progress)
        } else {
            super.setProgress(newProgress)
        }
    }

    /**
     * Only sets the flag that updateSegments reads.
     */
    fun onMediaPlayingStarted() {
        videoStarted = true
    }

    /**
     * Once any UI segment is enabled, this switches drawing to auto mode.
     */
    fun onControlsHidden() {
        controlsAlreadyHidden = true
        invalidate()
    }

    /**
     * Does nothing without a segment list. It finds the program at the position, then the first
     * segment containing that program, then enables and sizes each segment inside the timeshift
     * window and disables the rest.
     */
    fun updateUiSegments(progress: Int) {
        if (segmentList == null) return
        currentProgram = TimeshiftUtil.getProgramAtPosition(
            segmentList?.flatBroadcastTimes,
            progress,
            max,
            currentProgram,
            segmentList?.timeDelay
        )
        currentSegment = segmentList?.segments?.firstOrNull {
            it.broadcastTimes?.contains(currentProgram) == true
        }

        segmentList?.segments?.forEachIndexed { index, segment ->
            if (isProgramInTimeshiftingWindow(segment.time, segment)) {
                uiSegmentList?.get(index)?.let {
                    it.enabled = true
                    it.startTime = segment.time ?: 0L
                    // The duration is converted like a progress value to get a pixel width; the
                    // live segment is widened by paddingRight so it reaches the right edge before
                    // drawSegment clamps it.
                    it.width = TimeshiftUtil.convertProgressToXPosition(this, segment.duration ?: 0).toInt()
                    if (segment == liveSegment) {
                        it.width = it.width + paddingRight
                    }
                    // Non-live segments starting earlier than the real clock minus max seconds get
                    // the first-segment drawable; the live one gets a distinct drawable when it is
                    // also current.
                    it.drawable =
                        if (segment == liveSegment) {
                            if (segment == currentSegment) {
                                currentLiveSegmentDrawable
                            } else {
                                liveSegmentDrawable
                            }
                        } else {
                            if ((segment.time ?: 0L) < System.currentTimeMillis() - (max * 1000L)) {
                                firstSegmentDrawable
                            } else {
                                segmentDrawable
                            }
                        }
                    // Only the segment holding the current program is drawn taller.
                    it.height = if (segment == currentSegment) focusedSegmentHeight else segmentHeight
                }
            } else {
                uiSegmentList?.get(index)?.let {
                    it.enabled = false
                }
            }
        }
    }

    /**
     * A segment is in the window when it starts before the delayed now and ends after the delayed
     * now minus max seconds. With a 30 s delay and max 3600, a segment must start before now−30
     * 000 ms and end after now−3 630 000 ms.
     */
    private fun isProgramInTimeshiftingWindow(it: Long?, segment: TimeshiftSegment): Boolean {
        return it != null && it < getSafePhoneTime()
                && it + (segment.duration ?: 0) * 1000L > getSafePhoneTime() - (max * 1000L)
    }

    /**
     * Returns the wall-clock time in milliseconds minus the segment list's delay in seconds, with
     * a delay of 0 when there is no list.
     */
    private fun getSafePhoneTime(): Long {
        return System.currentTimeMillis() - ((segmentList?.timeDelay ?: 0L) * 1000L)
    }

    /**
     * For the first segment whose start x lies strictly within spaceBetweenSegment of the touch, a
     * copy of the event with x moved to that start is passed to the base class, so seeking lands
     * exactly on the segment boundary.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Simulate touch on timeshift auto
        if (segmentList != null && event != null && segmentList?.segments != null) {
            segmentList?.segments?.forEach {
                val segmentX = paddingLeft +
                    TimeshiftUtil.convertProgressToXPosition(
                        this,
                        TimeUtil.calculateTimeBeforeProgram(
                            it.time,
                            max,
                            segmentList?.timeDelay
                        ) ?: 0
                    )
                if (
                        (event.x > (segmentX - spaceBetweenSegment)) &&
                        (event.x < (segmentX + spaceBetweenSegment))
                ) {
                    val event = MotionEvent.obtain(
                        event.downTime,
                        event.eventTime,
                        event.action,
                        segmentX,
                        event.y,
                        event.metaState
                    )
                    // Vibrates only on entering a new snap point, so dragging within one snap
                    // point vibrates once.
                    if (segmentX.toInt() != lastVibrationX) {
                        VibrationUtil.vibrate(context)
                        lastVibrationX = segmentX.toInt()
                    }
                    return super.onTouchEvent(event)
                }
            }
        }

        // Simulate touch on live
        if (timeshiftActivated && event != null) {
            // Applies the same snap test at the x for the current clock time, and only while
            // timeshift is active.
            val currentX = paddingLeft +
                    TimeshiftUtil.convertProgressToXPosition(
                        this,
                        TimeUtil.calculateTimeBeforeProgram(
                            System.currentTimeMillis(),
                            max,
                            segmentList?.timeDelay
                        ) ?: 0
                    )
            if (
                (event.x > (currentX - spaceBetweenSegment)) &&
                (event.x < (currentX + spaceBetweenSegment))
            ) {
                val event = MotionEvent.obtain(
                    event.downTime,
                    event.eventTime,
                    event.action,
                    currentX,
                    event.y,
                    event.metaState
                )
                if (currentX.toInt() != lastVibrationX) {
                    VibrationUtil.vibrate(context)
                    lastVibrationX = currentX.toInt()
                }
                return super.onTouchEvent(event)
            }
        }

        // With no snap point hit, this resets so that reaching any snap point vibrates again.
        lastVibrationX = -1
        return super.onTouchEvent(event)
    }

    /**
     * When timeshift is on, max is passed through getSafeMax before the base class stores it.
     */
    override fun setMax(max: Int) {
        super.setMax(
            if (timeshiftActivated) {
                TimeshiftUtil.getSafeMax(max)
            } else {
                max
            }
        )
    }

    /**
     * Picks the first segment whose broadcastTimes contains the given time, or null; the UI
     * segments pick up the change on the next updateUiSegments.
     */
    fun updateLiveSegment(time: BroadcastTime?) {
        liveSegment = segmentList?.segments?.firstOrNull {
            it.broadcastTimes?.any { it == time } == true
        }
    }

    /**
     * Order matters: the fresh UI list must exist before updateUiSegments indexes it, and geometry
     * waits for layout because pixel positions need the view's width.
     */
    fun updateSegments(list: TimeshiftSegmentList, time: BroadcastTime?) {
        if (!videoStarted) {
            // Segments are hidden until playback has started
            controlsAlreadyHidden = true
        }
        segmentList = list
        uiSegmentList = list.segments?.map { SeekbarSegment() }
        updateLiveSegment(time)
        onGlobalLayout {
            updateUiSegments(progress)
        }
    }

    /**
     * Segments are disabled so stale pixel geometry is not drawn until layout completes with the
     * new dimensions.
     */
    override fun onConfigurationChanged(configuration: Configuration?) {
        super.onConfigurationChanged(configuration)
        loadRotationFriendlyDimens()
        if (timeshiftActivated) {
            uiSegmentList?.forEach { segment -> segment.enabled = false }
            onGlobalLayout {
                updateUiSegments(progress)
            }
        }
    }

    /**
     * Progress is set while the segment lists still exist, so updateUiSegments runs one last time
     * before the fields are cleared.
     */
    fun reset() {
        max = Int.MAX_VALUE
        secondaryProgress = Int.MAX_VALUE
        progress = Int.MAX_VALUE
        uiSegmentList = null
        segmentList = null
        liveSegment = null
        currentSegment = null
        currentProgram = null
        controlsAlreadyHidden = false
        videoStarted = false
    }

    /**
     * ON_END_SEEK is returned whenever timeshift is off; otherwise TimeshiftUtil decides.
     */
    fun getSeekMode(progress: Int, video: FtvVideo?, timeshiftState: TimeshiftState, broadcastTime: BroadcastTime?): UiManager.SeekMode {
        return if (timeshiftActivated) {
            TimeshiftUtil.getTimeshiftSeekMode(this, progress, video, timeshiftState, broadcastTime)
        } else {
            UiManager.SeekMode.ON_END_SEEK
        }
    }

    /**
     * Cloning the parent's current constraints means only the seek bar's END anchor changes;
     * nothing happens when the parent is not a ConstraintLayout.
     */
    private fun updateEndConstraintSet() {
        var constraintSet = ConstraintSet()
        val layout = parent as? ConstraintLayout

        layout?.let {
            val target = if (timeshiftActivated) R.id.ftv_player_right_space else R.id.ftv_player_remaining_time
            constraintSet.clone(it)
            constraintSet.connect(R.id.ftv_player_seek_bar, ConstraintSet.END, target, ConstraintSet.START)
            constraintSet.applyTo(it)
        }
    }
}
