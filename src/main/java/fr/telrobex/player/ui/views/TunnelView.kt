/*
 * A bottom sheet of horizontally scrolling video items that expands over the player when touched
 * and collapses after a new item is picked. The view inflates its own layout, and enable()
 * connects a TunnelAdapter, touch and scroll listeners, and a BottomSheetBehavior callback.
 * disable() detaches the adapter, touch listener and callback. The state field runs beside the
 * behavior's states: expand() and collapse() set EXPANDING or COLLAPSING before moving the sheet,
 * and the callback reads that prior state to tell code-driven moves from user drags before
 * settling on EXPANDED or COLLAPSED. The lateinit listener is set only in enable(), so anything
 * that reaches listener needs enable() to have run first.
 */
package fr.telrobex.player.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fr.telrobex.player.extensions.getDimen
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.TunnelAdapter
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.utils.AnimUtils
import java.lang.ref.WeakReference
import kotlin.math.abs

class TunnelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    interface Listener {

        fun onDraggingUp()

        fun onExpand()

        fun onExpanded(forced: Boolean?)

        fun onScrollHorizontally()

        fun onSlideVertically()

        fun onTouchEvent()

        fun onVideoSelected(position: Int)

    }

    /**
     * EXPANDING and COLLAPSING mark moves started by code. DRAGGING_FROM_BOTTOM is a drag that
     * began while COLLAPSED, and DRAGGING_FROM_TOP is a drag from any other state except
     * EXPANDING.
     */
    enum class State {
        EXPANDED, DRAGGING_FROM_TOP, DRAGGING_FROM_BOTTOM, COLLAPSED, COLLAPSING, EXPANDING
    }

    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.ftv_player_tunnel_recycler_view)
    }

    internal val shadowView: View by lazy {
        findViewById<View>(R.id.ftv_player_tunnel_shadow)
    }

    /**
     * BottomSheetBehavior.from needs the recycler view's layout params to carry a bottom sheet
     * behavior inside this CoordinatorLayout, which the inflated layout must supply.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<RecyclerView> by lazy {
        BottomSheetBehavior.from(recyclerView)
    }

    /**
     * Built once so addSpaceBetweenItem removes the same instance it added before.
     */
    private val spaceBetweenItem: HorizontalSpaceItemDecoration by lazy {
        HorizontalSpaceItemDecoration(
            WeakReference(context), R.dimen.ftv_player_tunnel_padding_between
        )
    }

    internal var state = State.COLLAPSED

    lateinit var listener: Listener

    init {
        LayoutInflater.from(context).inflate(R.layout.ftv_tunnel_view, this)
    }

    /**
     * Reassigning layoutParams triggers a new layout at the new height, and detaching then
     * reattaching the adapter makes every item rebind at the new size.
     */
    fun refreshHeight() {
        recyclerView!!.layoutParams.height =
            getDimen(R.dimen.ftv_player_tunnel_full_height)
        recyclerView!!.layoutParams = recyclerView!!.layoutParams
        val adapter = recyclerView!!.adapter
        recyclerView!!.adapter = null
        recyclerView!!.adapter = adapter
    }

    @SuppressLint("ClickableViewAccessibility")
    fun enable(tunnelAdapter: TunnelAdapter, tunnelListener: Listener) {
        this.listener = tunnelListener
        recyclerView?.apply {
            adapter = tunnelAdapter
            ViewCompat.setNestedScrollingEnabled(this, false)
            addSpaceBetweenItem()
            // Every touch first goes through onTouchView, which can consume it before the list
            // scrolls.
            setOnTouchListener { v, event: MotionEvent ->
                this@TunnelView.onTouchView(event, v)
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only horizontal movement is reported; vertical dy is ignored.
                    if (abs(dx) > 0) {
                        listener.onScrollHorizontally()
                    }
                }
            })
        }

        // Tapping an item while not fully expanded only requests expansion. Once expanded, a
        // different item collapses the sheet and is forwarded, and re-tapping the selected item
        // does nothing.
        tunnelAdapter.listener = object : TunnelAdapter.Listener {
            override fun onVideoSelected(position: Int) {
                if (!isExpanded) {
                    listener.onExpand()
                } else if (position != tunnelAdapter.selectedVideoPosition) {
                    this@TunnelView.collapse()
                    listener.onVideoSelected(position)
                }
            }
        }

        bottomSheetBehavior.apply {
            addBottomSheetCallback(bottomSheetListener)
            // Keeps the system gesture inset from being added to the sheet's peek height.
            isGestureInsetBottomIgnored = true
        }
    }

    /**
     * Removing before adding stops repeated enable() calls from stacking decorations and doubling
     * the spacing.
     */
    private fun addSpaceBetweenItem() {
        recyclerView!!.removeItemDecoration(spaceBetweenItem)
        recyclerView!!.addItemDecoration(spaceBetweenItem)
    }

    fun disable() {
        recyclerView!!.adapter = null
        recyclerView!!.setOnTouchListener(null)
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetListener)
    }

    /**
     * A down event while not EXPANDED asks for expansion and is consumed, so the list never begins
     * that gesture; this includes EXPANDING. Other events go to the list only when it is not
     * collapsed.
     */
    private fun onTouchView(event: MotionEvent, view: View): Boolean {
        return if (event.action == MotionEvent.ACTION_DOWN) {
            if (!isExpanded) {
                listener.onExpand()
                true
            } else {
                false
            }
        } else {
            listener.onTouchEvent()
            if (!isCollapsed) view.onTouchEvent(event) else true
        }
    }

    fun updateHorizontalPadding(horizontalPadding: Int) {
        // Both sides get the caller's padding plus the button padding, e.g. 16 + 8 gives 24 px
        // left and right.
        val padding = horizontalPadding + getDimen(R.dimen.ftv_player_button_padding)
        recyclerView!!.setPadding(
            padding, 0, padding,
            resources.getDimensionPixelSize(R.dimen.ftv_player_tunnel_padding_bottom)
        )

        // Re-scrolling to the first item lines it up with the new padding; scrollToItem also
        // collapses the sheet if needed.
        if (selectedVideoPosition != null && selectedVideoPosition == 0) {
            scrollToItem(0)
        }
    }

    fun expand() {
        // Resets alpha, because collapseAndHide or a drag from the top may have lowered it.
        alpha = 1f
        // Must be set before the behavior moves, so the callback reports forced = true.
        state = State.EXPANDING
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        AnimUtils.fadeInOrCancel(shadowView)
    }

    fun collapseAndHide() {
        collapse()
        AnimUtils.fadeOut(this)
        AnimUtils.fadeOut(shadowView)
    }

    fun collapse() {
        // isCollapsed turns true at once, before the callback reaches COLLAPSED.
        state = State.COLLAPSING
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun scrollToCurrent() {
        val position = selectedVideoPosition
        if (position != null) {
            scrollToItem(position)
        }
    }

    fun scrollToItem(position: Int) {
        // The item is placed this many pixels from the list's start, leaving the previous item
        // peeking.
        val offset = resources.getDimensionPixelSize(R.dimen.ftv_player_tunnel_next_item_peek)
        (recyclerView!!.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(position, offset)

        if (!isCollapsed) {
            collapse()
        }
    }

    /**
     * Hides the view and returns true only when the user was dragging down from the top.
     */
    fun fixDraggingFromTopForAnimation(): Boolean {
        if (state == State.DRAGGING_FROM_TOP) {
            visibility = INVISIBLE
            return true
        } else {
            return false
        }
    }

    fun fixIncoherentState() {
        if (state == State.DRAGGING_FROM_BOTTOM && visibility == INVISIBLE) {
            collapse()
        }
    }

    fun shouldShow(forced: Boolean, mode: DisplayMode): Boolean {
        val adapter = recyclerView!!.adapter as? TunnelAdapter
        // An adapter limited to fullscreen ignores forced and landscape. Otherwise, forced = false
        // in portrait outside Fullscreen returns false.
        return if (adapter != null && adapter.displayOnlyInFullscreen()) {
            mode == DisplayMode.Fullscreen
        } else {
            forced || DeviceUtil.isLandscape(context) || mode == DisplayMode.Fullscreen
        }
    }

    val isCollapsed: Boolean
        get() = state == State.COLLAPSING || state == State.COLLAPSED

    /**
     * A sheet still EXPANDING is not yet expanded.
     */
    val isExpanded: Boolean
        get() = state == State.EXPANDED

    /**
     * Null when there is no adapter, it is not a TunnelAdapter, or it has no selection.
     */
    private val selectedVideoPosition: Int?
        get() {
            val adapter = recyclerView!!.adapter as? TunnelAdapter
            return adapter?.selectedVideoPosition
        }

    /**
     * Lazy so enable() and disable() add and remove the same callback instance.
     */
    private val bottomSheetListener by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // true when expand() started the move, false for a user drag up from
                        // collapsed, null otherwise, such as a drag from the top that settles back
                        // open.
                        val forced = when (state) {
                            State.EXPANDING -> true
                            State.DRAGGING_FROM_BOTTOM -> false
                            else -> null
                        }
                        state = State.EXPANDED
                        listener.onExpanded(forced)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // A drag from the bottom that falls back fades the whole view out, while a
                        // drag from the top hides it at once.
                        if (state == State.DRAGGING_FROM_BOTTOM) {
                            AnimUtils.fadeOut(this@TunnelView)
                        }
                        if (state == State.DRAGGING_FROM_TOP) {
                            visibility = INVISIBLE
                        }
                        state = State.COLLAPSED
                        AnimUtils.fadeOut(shadowView)
                    }
                    // A drag from COLLAPSED shows the shadow and reports dragging up. Any other
                    // state except EXPANDING becomes DRAGGING_FROM_TOP, and settling states are
                    // ignored.
                    BottomSheetBehavior.STATE_DRAGGING -> if (state == State.COLLAPSED) {
                        state = State.DRAGGING_FROM_BOTTOM
                        AnimUtils.fadeInOrCancel(shadowView)
                        listener.onDraggingUp()
                    } else if (state != State.EXPANDING) {
                        state = State.DRAGGING_FROM_TOP
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                listener.onSlideVertically()
                if (state == State.DRAGGING_FROM_TOP) {
                    // slideOffset is 1 when expanded and 0 when collapsed, so dragging halfway
                    // down gives alpha 0.5.
                    alpha = slideOffset
                }
            }
        }
    }

}
