/*
 * Shows a media player as a bottom sheet inside a CoordinatorLayout, switching between a compact
 * collapsed bar, a full expanded player and a queue overlay. Data flows from the Binder into the
 * three child views through listeners registered in init, and user actions from the children flow
 * back into the Binder. Sheet state changes arrive through a weakly held BottomSheetCallback that
 * calls onSlide and onStateChanged, which fade the child views, move an optional bottom navigation
 * view, pad another view and tint the status bar. Queue visibility is tracked separately in an
 * atomic QueueViewState, and both states are saved and restored across recreation. The view must
 * have CoordinatorLayout layout params, or attaching it throws.
 */
package com.talviren.player.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.view.AbsSavedState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.talviren.player.view.binder.Binder
import com.talviren.player.view.binder.DefaultBinder
import com.talviren.player.view.binder.model.StyleDto
import com.talviren.player.view.binder.model.ViewChangeDto
import com.talviren.player.view.binder.model.style
import com.talviren.player.view.components.behavior.LockableBottomSheetBehavior
import com.talviren.player.view.extension.addCollapsedViewBottomPadding
import com.talviren.player.view.extension.animFadeToInvisible
import com.talviren.player.view.extension.animFadeToVisible
import com.talviren.player.view.extension.bind
import com.talviren.player.view.extension.changeStatusBarColor
import com.talviren.player.view.extension.fadeIn
import com.talviren.player.view.extension.fadeOut
import com.talviren.player.view.extension.findViewInRootViewById
import com.talviren.player.view.extension.getActionExtrasTag
import com.talviren.player.view.extension.getStatusBarHeight
import com.talviren.player.view.extension.parseStyleDto
import com.talviren.player.view.extension.removeCollapsedViewBottomPadding
import com.talviren.player.view.extension.restoreStatusBarColorIfNeeded
import com.talviren.player.view.extension.setActionExtrasTag
import com.talviren.player.view.listener.OnCollapsedActionListener
import com.talviren.player.view.listener.OnExpandedActionListener
import com.talviren.player.view.listener.OnQueueActionListener
import com.talviren.player.view.style.StyleColorOverride
import com.talviren.player.view.utils.BinderParser
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.math.min

/**
 * A bottom sheet player view made of a collapsed view, an expanded view and a queue view.
 */
@Suppress("TooManyFunctions", "LargeClass")
open class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Binder providing data to the views and receiving the user actions.
     */
    lateinit var binder: Binder
        /**
         * Assigned once in init, either parsed from the pv_binder attribute or created as a
         * DefaultBinder. Every listener and lifecycle override below calls it, so it must exist
         * before any of them run.
         */
        private set

    /**
     * Optional bottom sheet callback
     */
    private var bottomSheetCallback: BottomSheetCallback? = null

    /**
     * A listener for state changed
     */
    private var bottomSheetStateListener: ((state: Int, extras: Bundle?) -> Unit)? = null

    /**
     * Runnable action called when first collapsed stated is set.
     */
    private var actionOnFirstCollapsed: Runnable? = null

    /**
     * Id of an optional bottom navigation view moved along with the player
     */
    private var bottomNavigationViewId: Int = -1

    /**
     * Id of the view of which bottom padding will be adapted to the collapsed player
     */
    private var paddingAdaptedViewId = -1

    /**
     * Status bar color applied when the player is expanded
     */
    private var expandedStatusBarColor = -1

    /**
     * Force status bar margin or not in Expanded state.
     */
    private var forceStatusMarginInExpanded = false

    /**
     * A flag to indicate if binder is overriden by dev or it is the [DefaultBinder] by default.
     */
    private var binderResolved = false

    /**
     * Bottom sheet behavior
     */
    private val bottomSheetBehavior = LockableBottomSheetBehavior<View>()

    /**
     * Height for collapsed bottom sheet
     */
    private val collapsedHeightSizePixel: Int = context.resources
        .getDimensionPixelSize(R.dimen.view_player_collapsed_height_size)

    /**
     * Current visibility state of queue view
     */
    private val queueViewState = AtomicReference(QueueViewState.IDLE)

    /**
     * Full background view to display a color on the status bar when view is expanded
     */
    private val fullBackgroundView: View by bind(R.id.view_player_full_background_view)

    /**
     * Collapsed view
     */
    private val collapsedPlayerView: CollapsedPlayerView by bind(R.id.view_player_collapsed)

    /**
     * Expanded view
     */
    private val expandedPlayerView: ExpandedPlayerView by bind(R.id.view_player_expanded)

    /**
     * Queue view
     */
    private val queuePlayerView: QueuePlayerView by bind(R.id.view_player_queue)

    /**
     * Current displayed snack bar
     */
    private var currentSnackbar: Snackbar? = null

    /**
     * Optional bottom navigation view.
     */
    private val bottomNavigationView: BottomNavigationView? by lazy {
        // Lazy, so the first lookup is cached for the life of this view and a view added to the
        // hierarchy later is never picked up. It must not be read before init has read the id
        // attribute. The cast is nullable, so a missing view gives null, but a view of another
        // type makes the cast throw.
        findViewInRootViewById(bottomNavigationViewId) as BottomNavigationView?
    }

    /**
     * Optional view to be padding adapted
     */
    private val paddingAdaptedView: View? by lazy {
        // Lazy like the navigation view, so it is looked up once on first use and then cached.
        findViewInRootViewById(paddingAdaptedViewId)
    }

    /**
     * True when parent fits system window. False otherwise
     */
    private val parentFitsSystemWindows: Boolean by lazy {
        (parent as? CoordinatorLayout)?.fitsSystemWindows ?: false
    }

    /**
     * The layout params of this view to be set with a bottom sheet behavior
     * to get behaviour of a bottom sheet into a [CoordinatorLayout]
     */
    private val coordinatorLayoutParams: CoordinatorLayout.LayoutParams by lazy {
        // Read lazily because layoutParams only exist once this view has been added to a parent.
        // It is first read in onAttachedToWindow, so a parent that is not a CoordinatorLayout
        // fails there with this exception.
        layoutParams as? CoordinatorLayout.LayoutParams
            ?: throw IllegalStateException(
                "PlayerView should be added in a CoordinatorLayout."
            )
    }

    /**
     * Runs after the property initializers above, so the behavior, collapsed height and queue
     * state already exist when init uses them.
     */
    init {
        init(attrs, defStyleAttr)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (bottomSheetCallback ?: BottomSheetCallback(this).also { bottomSheetCallback = it })
            .also { bottomSheetBehavior.addBottomSheetCallback(it) }
        // The behavior is installed on attach and removed on detach, so the sheet only reacts to
        // gestures while attached.
        coordinatorLayoutParams.behavior = bottomSheetBehavior
        bottomNavigationView?.also {
            // Gives the navigation view the same elevation as the player so neither is drawn under
            // the other's shadow.
            ViewCompat.setElevation(it, elevation)
            it.post {
                // Posted so the navigation view has been measured first; a height of 0 falls back
                // to the dimension resource. For example, a 64 px collapsed bar plus a measured 56
                // px navigation bar gives a peek height of 120 px.
                val height = it.measuredHeight.takeIf { height -> height != 0 }
                    ?: resources.getDimensionPixelSize(R.dimen.bottom_navigation_view_height)
                bottomSheetBehavior.peekHeight = collapsedViewHeight + height
            }
        } ?: run {
            // Without a navigation view the peek height is the collapsed bar alone.
            bottomSheetBehavior.peekHeight = collapsedViewHeight
        }
        // Only moves IDLE to HIDDEN, so the queue is hidden on the first attach; a state already
        // set, for instance by a restore, is kept and this step is skipped.
        if (queueViewState.compareAndSet(QueueViewState.IDLE, QueueViewState.HIDDEN)) {
            hideQueueView()
        }
    }

    override fun onDetachedFromWindow() {
        // The callback is removed before the behavior is cleared, so no slide or state event
        // reaches this view after detach; the binder is told before super runs.
        bottomSheetCallback?.also { bottomSheetBehavior.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        binder.onViewDetachedFromWindow()
        coordinatorLayoutParams.behavior = null
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        binder.onViewWindowFocusChanged(hasWindowFocus)
        super.onWindowFocusChanged(hasWindowFocus)
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState()!!)
        // A sheet that is dragging or settling is saved as the last resting state the callback
        // recorded, so only a resting state is ever written. Without a callback, as after a
        // detach, COLLAPSED is written.
        savedState.bottomSheetBehaviorState = if (
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING ||
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING
        ) {
            bottomSheetCallback?.lastStableState ?: BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bottomSheetBehavior.state
        }
        savedState.queueViewState = queueViewState.get()
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Sets the behavior state directly and then calls onStateChanged to redo the fades,
            // padding, isHideable flag and binder notification that a state callback would
            // trigger. The queue is then restored with its flag set first; an IDLE queue state
            // restores nothing and leaves the first attach to hide it.
            bottomSheetBehavior.state = state.bottomSheetBehaviorState
            onStateChanged(state.bottomSheetBehaviorState)
            queueViewState.set(state.queueViewState)
            when (state.queueViewState) {
                QueueViewState.HIDDEN -> hideQueueView()
                QueueViewState.SHOWN -> showQueueView()
                else -> {}
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Current state of the player
     */
    val state: Int
        /**
         * Read straight from the behavior, so it can be DRAGGING or SETTLING in the middle of a
         * gesture.
         */
        @BottomSheetBehavior.State
        get() = bottomSheetBehavior.state

    /**
     * Collapsed view height
     */
    val collapsedViewHeight: Int
        get() = collapsedHeightSizePixel

    /**
     * Call this method in override of onBackPressed method of the activity
     * containing this Player.
     */
    fun onBackPressed(): Boolean =
        when (bottomSheetBehavior.state) {
            // Returns true when the press was consumed. In EXPANDED or SETTLING an open queue is
            // closed first; if nothing is playing the whole sheet is hidden instead of showing the
            // expanded player again, otherwise the queue fades back to the expanded view. With no
            // queue open the sheet collapses.
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_SETTLING -> {
                // The compare-and-set both checks and clears the queue flag, so only one press
                // closes the queue.
                if (queueViewState.compareAndSet(QueueViewState.SHOWN, QueueViewState.HIDDEN)) {
                    if (binder.isNotPlaying()) {
                        queuePlayerView.fadeOut()
                        // showQueueView locked the behavior, and this path skips hideQueueView,
                        // which would otherwise unlock it, so the unlock is done here before
                        // hiding.
                        bottomSheetBehavior.unlock()
                        hide()
                    } else {
                        hideQueueView()
                    }
                } else {
                    collapse()
                }
                true
            }
            // Consumed without any action, so back does not interrupt a drag in progress.
            BottomSheetBehavior.STATE_DRAGGING -> {
                true
            }
            // A hidden or collapsed sheet leaves back handling to the caller.
            BottomSheetBehavior.STATE_HIDDEN -> false
            else -> false
        }

    /**
     * Collapse the player bottom sheet (default state of expandable sheet)
     */
    fun collapse() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            return // No need to collapse when already collapsed
        }
        // Goes through setSafeState so a call made while the parent is still laying out is
        // deferred.
        setSafeState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Collapse the player bottom sheet with an execution when it stabilised to collapsed state
     */
    fun collapseThenExecute(action: Runnable) {
        // Stored before collapsing; onStateChanged runs it on the next COLLAPSED state and then
        // clears it. A second call before that replaces the stored action.
        actionOnFirstCollapsed = action
        collapse()
    }

    /**
     * Expand the player bottom sheet
     */
    fun expand() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            return // No need to expand when already expanded
        }
        setSafeState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Show the player view, same as collapsed action
     */
    fun show() {
        // Showing means collapsing from HIDDEN; a sheet in any other state, including expanded, is
        // left where it is.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            return // No need to show when already visible
        }
        collapse()
    }

    /**
     * Hide the player bottom sheet
     */
    fun hide() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            return // No need to hide when already hidden
        }
        setSafeState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Show a snack message.
     *
     * @param messageResId message string id resource
     * @param duration message duration can be Snackbar.LENGTH_INDEFINITE, Snackbar.LENGTH_SHORT
     * or Snackbar.LENGTH_LONG
     */
    fun showSnackMessage(@StringRes messageResId: Int, duration: Int = 0) {
        // The default duration 0 is the value of Snackbar.LENGTH_LONG.
        showSnackMessage(context.getString(messageResId), duration)
    }

    /**
     * Show a snack message.
     *
     * @param message the message to display
     * @param duration message duration can be Snackbar.LENGTH_INDEFINITE, Snackbar.LENGTH_SHORT
     * or Snackbar.LENGTH_LONG
     */
    fun showSnackMessage(message: String, duration: Int = 0) {
        // An empty message builds no snackbar, and currentSnackbar keeps the previous one.
        if (message.isEmpty()) {
            return
        }
        // Kept so that the start of a drag can dismiss it.
        currentSnackbar = buildSnackbar(message, duration).apply {
            show()
        }
    }

    /**
     * Build a [Snackbar] with the given [message] and [duration].
     * Useful if you want to provide a custom the snackbar display.
     */
    fun buildSnackbar(message: String, @BaseTransientBottomBar.Duration duration: Int = 0): Snackbar {
        // The snackbar is positioned once here from the current sheet state and does not follow
        // later sheet changes.
        return Snackbar.make(this, message, duration).also {
            adaptToBottomSheetState(it, state)
        }
    }

    /**
     * Set the style of the [PlayerView] with a [styleRes]. Note, if you don't set style to
     * this View, a style will be parse from the attributes in the xml file.
     *
     * @param styleRes the res of the style to be applied.
     * @param colorOverride optional color to be overridden on the style color
     */
    fun setStyle(@StyleRes styleRes: Int, colorOverride: StyleColorOverride? = null) {
        // Builds a StyleDto with the style builder from the resource and optional color override,
        // then applies it through the private overload.
        style {
            setContext(this@PlayerView.context)
            setStyleRes(styleRes)
            setColorOverride(colorOverride)
        }.also {
            setStyle(it)
        }
    }

    /**
     * Init all the views.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Inflated first so the child views exist before setStyle and the binder listeners below
        // reach them.
        inflate(context, R.layout.view_player, this)
        // A clickable view consumes touches, so taps on empty parts of the sheet do not reach the
        // views behind it.
        isClickable = true
        // BOUNDS casts the elevation shadow from the view's rectangle; swipe and drag handlers
        // below replace it and the COLLAPSED state restores it.
        outlineProvider = ViewOutlineProvider.BOUNDS
        // Created here but only registered with the behavior in onAttachedToWindow.
        bottomSheetCallback = BottomSheetCallback(this)
        context
            .obtainStyledAttributes(attrs, R.styleable.PlayerView, defStyle, R.style.PlayerStyle)
            .apply {
                try {
                    // A pv_binder attribute selects a binder built by BinderParser from the
                    // attributes; without it a DefaultBinder is used.
                    binderResolved = hasValue(R.styleable.PlayerView_pv_binder)
                    binder = if (binderResolved) {
                        BinderParser.parse(this@PlayerView, this)
                    } else {
                        DefaultBinder(this@PlayerView)
                    }
                    // The XML default state falls back to HIDDEN. setState returns early when the
                    // value equals the behavior's current state and applies only HIDDEN, COLLAPSED
                    // and EXPANDED, ignoring any other value.
                    setState(
                        getInt(
                            R.styleable.PlayerView_pv_defaultState,
                            BottomSheetBehavior.STATE_HIDDEN
                        )
                    )
                    // -1 is kept when the attribute is absent.
                    bottomNavigationViewId = getResourceId(
                        R.styleable.PlayerView_pv_bottomNavigationViewId,
                        -1
                    )
                    paddingAdaptedViewId = getResourceId(
                        R.styleable.PlayerView_pv_paddingAdaptedViewId,
                        -1
                    )
                    forceStatusMarginInExpanded = getBoolean(
                        R.styleable.PlayerView_pv_forceStatusMarginInExpanded,
                        false
                    )
                    // The default elevation is 16 dp converted to pixels for the current display;
                    // at a density of 2.0 that is 32 px.
                    elevation = getDimension(
                        R.styleable.PlayerView_pv_elevation,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            DEFAULT_ELEVATION_DP,
                            resources.displayMetrics
                        )
                    )
                    // The style is parsed from the same attribute array while it is still open;
                    // recycle in finally runs even if parsing or binder creation throws.
                    setStyle(context.parseStyleDto(this))
                } finally {
                    recycle()
                }
            }

        // Binder to views: data, progress and controls updates go to both the collapsed and the
        // expanded view, queue updates only to the queue view.
        binder.apply {
            setOnDataChangedListener {
                collapsedPlayerView.bindData(it)
                expandedPlayerView.bindData(it)
            }

            setOnQueueTitleChangedListener { queuePlayerView.bindQueueTitle(it) }
            setOnQueueChangedListener { queuePlayerView.bindQueue(it) }

            setOnProgressChangedListener {
                collapsedPlayerView.bindProgress(it)
                expandedPlayerView.bindProgress(it)
            }

            setOnControlsChangedListener {
                collapsedPlayerView.bindControls(it)
                expandedPlayerView.bindControls(it)
                // The controls' extras are stored as a tag on this view; getActionExtrasTag reads
                // them back for each state change and queue visibility callback.
                this@PlayerView.setActionExtrasTag(it.extras)
            }

            setOnStyleChangedListener {
                this@PlayerView.setStyle(it)
            }

            // The event is destructured into message and duration, so an empty message is dropped
            // by showSnackMessage.
            setOnSnackMessageFiredListener { (message, duration) ->
                this@PlayerView.showSnackMessage(message, duration)
            }

            // Sheet commands from the binder go through the public methods, so their early returns
            // and the delayed setSafeState path apply; unknown change types are ignored.
            setOnViewChangeFiredListener { viewChangeDto ->
                when (viewChangeDto) {
                    is ViewChangeDto.Show -> {
                        this@PlayerView.show()
                    }
                    is ViewChangeDto.Hide -> {
                        this@PlayerView.hide()
                    }
                    is ViewChangeDto.Expand -> {
                        this@PlayerView.expand()
                    }
                    is ViewChangeDto.Collapse -> {
                        this@PlayerView.collapse()
                    }
                    is ViewChangeDto.CollapseThenExecute -> {
                        this@PlayerView.collapseThenExecute(viewChangeDto.action)
                    }
                    else -> {}
                }
            }
        }

        // Collapsed view actions: a tap expands the sheet, media buttons forward to the binder,
        // and the swipe callbacks coordinate with the sheet behavior.
        collapsedPlayerView.setOnActionListener(object : OnCollapsedActionListener {
            override fun onClick() {
                expand()
            }

            override fun onPlayClick(extras: Bundle?) = binder.onPlayClick(extras)
            override fun onStopClick(extras: Bundle?) = binder.onStopClick(extras)
            override fun onPauseClick(extras: Bundle?) = binder.onPauseClick(extras)

            override fun onCustomActionClick(action: String, extras: Bundle?) =
                binder.onCustomActionClick(action, extras)

            override fun onSwipeDismiss() {
                // The binder gets null extras for a swipe dismissal, and hide is requested before
                // the behavior is unlocked.
                binder.onSwipeToDismiss(null)
                hide()
                bottomSheetBehavior.unlock()
            }

            override fun onSwipeStarted() {
                // While the collapsed bar is being swiped the shadow outline is removed, the sheet
                // is locked against dragging and the expanded view is made fully transparent.
                outlineProvider = null
                bottomSheetBehavior.lock()
                expandedPlayerView.alpha = 0F
            }

            override fun onSwipeCancelled() {
                // Restores the outline and unlocks the sheet; the expanded view keeps alpha 0,
                // which is also what the collapsed state uses.
                outlineProvider = ViewOutlineProvider.BOUNDS
                bottomSheetBehavior.unlock()
            }
        })

        // Expanded view actions: close collapses the sheet and the rest forward to the binder.
        expandedPlayerView.setOnActionListener(object : OnExpandedActionListener {
            override fun onCloseClick(extras: Bundle?) = collapse()
            override fun onPlayClick(extras: Bundle?) = binder.onPlayClick(extras)
            override fun onStopClick(extras: Bundle?) = binder.onStopClick(extras)
            override fun onPauseClick(extras: Bundle?) = binder.onPauseClick(extras)
            override fun onSeekTo(progress: Long, duration: Long, extras: Bundle?) =
                binder.onSeekTo(progress, duration, extras)

            override fun onBackwardClick(progress: Long, extras: Bundle?) =
                binder.onBackwardClick(progress, extras)

            override fun onForwardClick(progress: Long, extras: Bundle?) =
                binder.onForwardClick(progress, extras)

            override fun onPreviousClick(extras: Bundle?) = binder.onPreviousClick(extras)
            override fun onNextClick(extras: Bundle?) = binder.onNextClick(extras)
            override fun onArtClick(extras: Bundle?) = binder.onExpandedArtClick()
            override fun onContentFirstLineClick(key: Any) =
                binder.onExpandedContentFirstLineClick(key)

            override fun onContentSecondLineClick(key: Any) =
                binder.onExpandedContentSecondLineClick(key)

            override fun onCustomActionClick(action: String, extras: Bundle?) =
                binder.onCustomActionClick(action, extras)

            override fun onShowQueueClick() {
                // The queue opens only from HIDDEN; a click while SHOWN or IDLE is ignored.
                // Passing true resets the queue list position before it fades in.
                if (queueViewState.compareAndSet(QueueViewState.HIDDEN, QueueViewState.SHOWN)) {
                    showQueueView(true)
                }
            }

            override fun onReturnToLiveClicked(extras: Bundle?) =
                binder.onReturnToLiveClick(extras)

            override fun onReplayClicked(extras: Bundle?) =
                binder.onReplayClicked(extras)

            override fun onSkipAdClicked(extras: Bundle?) =
                binder.onSkipAdClicked(extras)

            override fun onThumbDragging(progress: Long) = binder.onThumbDragging(progress)

            override fun onThumbDropped(progress: Long) = binder.onThumbDropped(progress)
            override fun onThumbCancelled() = binder.onThumbCancelled()
        })

        queuePlayerView.setOnActionListener(object : OnQueueActionListener {
            override fun onHideQueueClick() {
                // With nothing playing, closing the queue goes through onBackPressed, which hides
                // the whole sheet when it is expanded or settling; otherwise only the queue is
                // swapped back to the expanded view.
                if (binder.isNotPlaying()) {
                    onBackPressed()
                } else {
                    if (queueViewState.compareAndSet(QueueViewState.SHOWN, QueueViewState.HIDDEN)) {
                        hideQueueView()
                    }
                }
            }

            override fun onQueueItemClick(key: String) {
                // The binder handles the click first, then the list position is reset.
                binder.onQueueItemClick(key)
                queuePlayerView.resetListPosition()
            }

            override fun onQueueItemDelete(key: String) = binder.onQueueItemDelete(key)
            override fun onQueueItemMove(key: String, from: Int, to: Int) =
                binder.onQueueItemMove(key, from, to)
        })

        binder.setOnMediaDescriptionLabelChange { expandedPlayerView.setMediaDescription(it) }

        // View.post runs once the view is attached, so the initial state gets its alpha, padding,
        // isHideable and binder notification even when setState changed nothing and no callback
        // fired.
        post {
            onStateChanged(bottomSheetBehavior.state)
        }
    }

    /**
     * Set a style on the views
     */
    private fun setStyle(styleDto: StyleDto) {
        // The expanded status color is stored for onStateChanged and also paints the full
        // background view that sits behind the status bar.
        expandedStatusBarColor = styleDto.expandedAppearance.statusColor
        fullBackgroundView.setBackgroundColor(expandedStatusBarColor)
        collapsedPlayerView.setStyle(styleDto.collapsedAppearance)
        expandedPlayerView.setStyle(styleDto.expandedAppearance)
        expandedPlayerView.setBottomSheetDialogStyle(styleDto.customActionBottomSheetAppearance)
        queuePlayerView.setStyle(styleDto.queueAppearance)
    }

    /**
     * Set bottom sheet behavior state when the state is safe to do it
     */
    private fun setSafeState(@BottomSheetBehavior.State state: Int) {
        // While the parent still has a layout pending, the change is deferred: after 500 ms the
        // handler posts to this view, which then calls setState. Otherwise the state is set at
        // once. setState compares with the current state again, so a change that happened in the
        // meantime makes the deferred call a no-op.
        if (parent?.isLayoutRequested == true) {
            // Hack to process transition when parent layout is not yet done
            Handler().postDelayed(
                {
                    // Set state in view handler
                    post { setState(state) }
                },
                PLAYER_SET_STATE_DELAY
            )
        } else {
            setState(state)
        }
    }

    /**
     * Set bottom sheet behavior state immediately
     */
    private fun setState(@BottomSheetBehavior.State state: Int) {
        // An equal state returns early, so repeated calls request nothing from the behavior.
        if (state == bottomSheetBehavior.state) {
            return
        }
        when (state) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                // A BottomSheetBehavior that is not hideable does not enter HIDDEN, so the flag is
                // raised before the request. For COLLAPSED and EXPANDED it is cleared after the
                // request so the sheet cannot be swiped away from those states.
                bottomSheetBehavior.isHideable = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheetBehavior.isHideable = false
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.isHideable = false
            }
        }
    }

    /**
     * Handle slide state for translation animation
     */
    private fun onSlide(slideOffset: Float) {
        // slideOffset runs from 0 at collapsed to 1 at expanded, and the cross-fade finishes
        // within the first fifth of that travel. The height cancels out: mutedOffset equals
        // slideOffset / 0.2 capped at 1, so an offset of 0.1 gives 0.5, leaving both views at
        // alpha 0.5, and an offset of 0.3 gives 1.
        val expandedAnimationThreshold = measuredHeight * 0.2F
        val mutedOffset = min(1F, measuredHeight * slideOffset / expandedAnimationThreshold)

        collapsedPlayerView.alpha = 1F - mutedOffset
        collapsedPlayerView.visibility = View.VISIBLE
        expandedPlayerView.alpha = mutedOffset

        bottomNavigationView?.also {
            // The navigation view slides down by its own height scaled by the same factor, fully
            // out of view at 1; max keeps it from moving up.
            it.translationY = max(0F, (it.measuredHeight * mutedOffset))
        }

        // The full background fades out during any slide and is only faded back in on EXPANDED;
        // the status bar color is restored on the next pass.
        fullBackgroundView.animFadeToInvisible(100L)

        post {
            restoreStatusBarColorIfNeeded()
        }
    }

    /**
     * Handle state changed
     */
    private fun onStateChanged(newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                // The hidden sheet stays hideable, the collapsed bar's swipe is reset for the next
                // display, and with nothing playing the expanded view is made fully visible again.
                bottomSheetBehavior.isHideable = true
                collapsedPlayerView.resetSwipe() // Reset swipe for next display
                if (binder.isNotPlaying()) {
                    expandedPlayerView.alpha = 1F
                    expandedPlayerView.visibility = View.VISIBLE
                }
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // Only the bar is visible, the outline and navigation view position are restored
                // and the background is cleared. A pending collapseThenExecute action runs once
                // and is then cleared.
                collapsedPlayerView.alpha = 1F
                collapsedPlayerView.visibility = View.VISIBLE
                expandedPlayerView.alpha = 0F
                outlineProvider = ViewOutlineProvider.BOUNDS
                bottomNavigationView?.also {
                    it.translationY = 0F
                }
                bottomSheetBehavior.isHideable = false
                background = null
                actionOnFirstCollapsed?.run()
                actionOnFirstCollapsed = null
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                // The bar is set GONE so it takes no touches, and the navigation view is pushed
                // down by its full height. The status bar color is posted so it is applied after
                // this pass.
                collapsedPlayerView.alpha = 0F
                collapsedPlayerView.visibility = View.GONE
                expandedPlayerView.alpha = 1F
                bottomNavigationView?.also {
                    it.translationY = it.measuredHeight.toFloat()
                }
                bottomSheetBehavior.isHideable = false
                fullBackgroundView.animFadeToVisible()
                post {
                    changeStatusBarColor(expandedStatusBarColor)
                }
            }
            BottomSheetBehavior.STATE_DRAGGING -> {
                // The outline follows the background drawable while dragging; COLLAPSED switches
                // back to BOUNDS.
                if (outlineProvider != ViewOutlineProvider.BACKGROUND) {
                    outlineProvider = ViewOutlineProvider.BACKGROUND
                }
                // Prevent any snack when dragging state is started
                currentSnackbar?.dismiss()
            }
            else -> {
                // no op
            }
        }
        // After the visual changes every state, transient ones included, is reported to the binder
        // and then to the external listener with the same extras.
        val extras = getActionExtrasTag()
        binder.onBottomSheetStateChanged(newState, extras)
        bottomSheetStateListener?.invoke(newState, extras)

        paddingAdaptedView?.also {
            // The bottom padding is removed only when the sheet is hidden; every other state pads
            // the view by the collapsed bar height.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                it.removeCollapsedViewBottomPadding()
            } else {
                it.addCollapsedViewBottomPadding(collapsedViewHeight)
            }
        }
        // With either flag set, the expanded and queue content are pushed below the status bar by
        // its height on each state change.
        if (forceStatusMarginInExpanded || parentFitsSystemWindows) {
            with(getStatusBarHeight()) {
                expandedPlayerView.setContentLayoutTopMargin(this)
                queuePlayerView.setContentLayoutTopMargin(this)
            }
        }
    }

    fun showPlaylist() {
        // Opens the queue and expands the sheet only from HIDDEN, so a call while the state is
        // still IDLE, before the first attach, does nothing.
        if (queueViewState.compareAndSet(QueueViewState.HIDDEN, QueueViewState.SHOWN)) {
            showQueueView(true)
            expand()
        }
    }

    /**
     * Show the queue view
     */
    private fun showQueueView(resetPosition: Boolean = false) {
        // Swaps the expanded view for the queue and locks the sheet so it cannot be dragged while
        // the queue is shown; hideQueueView does the reverse. Callers flip queueViewState
        // themselves, and the restore path sets it before calling.
        if (resetPosition) {
            queuePlayerView.resetListPosition()
        }
        expandedPlayerView.fadeOut()
        queuePlayerView.fadeIn()
        bottomSheetBehavior.lock()
        binder.onQueueViewVisibilityChanged(true, getActionExtrasTag())
    }

    /**
     * Hide the queue view.
     */
    private fun hideQueueView() {
        queuePlayerView.fadeOut()
        expandedPlayerView.fadeIn()
        bottomSheetBehavior.unlock()
        binder.onQueueViewVisibilityChanged(false, getActionExtrasTag())
    }

    /**
     * Adapt the snackbar position to the state of the player
     *
     * @param snackbar to adapt
     * @param sheetState the state of the bottom sheet
     */
    private fun adaptToBottomSheetState(
        snackbar: Snackbar,
        @BottomSheetBehavior.State sheetState: Int
    ) {
        val view = snackbar.view
        // Expanded: the snackbar is raised one unit above the player's elevation so it draws on
        // top. Collapsed: it is anchored above the collapsed bar. Other states keep the default
        // position.
        when (sheetState) {
            BottomSheetBehavior.STATE_EXPANDED -> view.elevation = elevation + 1F
            BottomSheetBehavior.STATE_COLLAPSED -> snackbar.setAnchorView(collapsedPlayerView)
            BottomSheetBehavior.STATE_HIDDEN -> Unit
            BottomSheetBehavior.STATE_HALF_EXPANDED -> Unit
        }
    }

    fun setBottomSheetStateListener(bottomSheetStateListener: ((state: Int, extras: Bundle?) -> Unit)?) {
        // Replaces any earlier listener, and null removes it; it is invoked after the binder on
        // every state change.
        this.bottomSheetStateListener = bottomSheetStateListener
    }

    /**
     * Custom callback to manage actions done with the bottom sheet
     */
    private class BottomSheetCallback(playerView: PlayerView) :
        BottomSheetBehavior.BottomSheetCallback() {
        /** Reference to parent player view */
        private val playerViewRef: WeakReference<PlayerView> = WeakReference(playerView)

        /** Last state of stable state of the bottom sheet */
        @BottomSheetBehavior.State
        var lastStableState: Int = BottomSheetBehavior.STATE_COLLAPSED

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The reference is weak so the behavior holding this callback does not keep the view
            // alive; events after the view is gone are dropped.
            playerViewRef.get()?.onSlide(slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The view reacts first, then the state is recorded only if it is a resting one;
            // DRAGGING and SETTLING never overwrite it, so saving can fall back to it.
            playerViewRef.get()?.onStateChanged(newState)
            if (newState in BOTTOM_SHEET_STABLE_STATE_ARRAY) {
                lastStableState = newState
            }
        }

        /**
         * Cache of every bottom sheet stable state
         */
        companion object {
            val BOTTOM_SHEET_STABLE_STATE_ARRAY = intArrayOf(
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.STATE_HALF_EXPANDED
            )
        }
    }

    /**
     * IDLE holds only until the first attach or a restore; changes go through compareAndSet so
     * each show or hide happens once per flip.
     */
    enum class QueueViewState { IDLE, HIDDEN, SHOWN }

    /**
     * Default values
     */
    companion object {
        /**
         * Used in init when pv_elevation is absent.
         */
        private const val DEFAULT_ELEVATION_DP = 16F
        private const val DEFAULT_TRANSITION_THRESHOLD = 0.2F
        private const val DEFAULT_STATE = BottomSheetBehavior.STATE_HIDDEN
        /**
         * Delay before a deferred setState; see setSafeState.
         */
        private const val PLAYER_SET_STATE_DELAY = 500L
        const val ACTION_CLICKED_POSITION_EXTRA: String =
            "com.talviren.player.extras.ACTION_CLICKED_POSITION"
    }

    /**
     * The superclass state is followed by two ints: the behavior state, then the queue state's
     * ordinal. Both reading constructors read them back in that order.
     */
    private class SavedState : AbsSavedState {
        var bottomSheetBehaviorState = BottomSheetBehavior.STATE_HIDDEN
        var queueViewState = QueueViewState.IDLE

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            bottomSheetBehaviorState = parcel.readInt()
            // The ordinal indexes values(), so reordering the enum changes what previously saved
            // states restore to.
            queueViewState = QueueViewState.values()[parcel.readInt()]
        }

        constructor(parcel: Parcel, loader: ClassLoader) : super(parcel, loader) {
            bottomSheetBehaviorState = parcel.readInt()
            queueViewState = QueueViewState.values()[parcel.readInt()]
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(bottomSheetBehaviorState)
            out.writeInt(queueViewState.ordinal)
        }

        companion object {
            /**
             * Parcelable needs a static CREATOR field; ClassLoaderCreator lets the loader-aware
             * constructor be used when a loader is given.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object :
                Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(
                    source: Parcel,
                    loader: ClassLoader
                ): SavedState = SavedState(source, loader)

                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
