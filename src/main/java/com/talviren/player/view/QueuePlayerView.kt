/*
 * A custom view that shows a playback queue as a drag-reorderable list under a toolbar with a
 * title and a close button. The init block reads the queue style from the context, inflates the
 * layout, and wires up a QueueItemsAdapter, an ItemTouchHelper and the close click. The view
 * itself is handed to the adapter as the OnStartDragListener, so drags started from a row go
 * through startDrag to the touch helper. Callers then set the action listener, title, queue and
 * style through the internal methods.
 */
package com.talviren.player.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talviren.player.view.binder.model.QueueAppearanceDto
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.extension.bind
import com.talviren.player.view.extension.parseStyleDto
import com.talviren.player.view.extension.setAppearance
import com.talviren.player.view.extension.setTextElseGone
import com.talviren.player.view.extension.setTintColor
import com.talviren.player.view.listener.OnQueueActionListener
import com.talviren.player.view.queue.QueueItemsAdapter
import com.talviren.player.view.queue.callback.SimpleItemTouchHelperCallback
import com.talviren.player.view.queue.listener.OnStartDragListener

/**
 * Display a [QueuePlayerView] to a user interface. You can use it like this :
 * ```
 * <com.talviren.player.view.QueuePlayerView/>
 * ```
 */
@SuppressLint("ClickableViewAccessibility")
class QueuePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnStartDragListener {

    private val contentLayout: View by bind(R.id.view_queue_player_content_layout)

    private val toolbarLayout: ConstraintLayout by bind(R.id.view_queue_player_toolbar_layout)
    private val toolbarTitleTextView: TextView by bind(R.id.view_queue_player_toolbar_title_textview)
    private val toolbarCloseImageView: ImageView by bind(R.id.view_queue_player_close_imageview)

    private val queueItemsRecyclerView: RecyclerView by bind(R.id.view_queue_player_content_queue_recyclerview)

    private var actionListener: OnQueueActionListener? = null
    private var queueAppearance: QueueAppearanceDto

    private var adapter: QueueItemsAdapter? = null
    private lateinit var touchHelper: ItemTouchHelper

    /**
     * During the first bindStyle call the adapter is still null, so that call only styles the
     * toolbar and background and sets a null adapter; the adapter created next gets the style
     * through its constructor.
     */
    init {
        queueAppearance = context.parseStyleDto().queueAppearance
        inflate(context, R.layout.view_player_queue, this)
        bindStyle(queueAppearance)

        // actionListener is still null here; setOnActionListener later passes the listener on to
        // this adapter.
        adapter = QueueItemsAdapter(queueAppearance, actionListener, this)
        touchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(adapter!!))
        touchHelper.attachToRecyclerView(queueItemsRecyclerView)

        queueItemsRecyclerView.adapter = adapter
        (queueItemsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        toolbarCloseImageView.setOnClickListener { actionListener?.onHideQueueClick() }

        // Lifts the toolbar to an elevation of 4 while the list is scrolled away from its top, and
        // drops it to 0 once the list cannot scroll further up.
        queueItemsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(-1)) { // when top of loaded content
                    toolbarLayout.elevation = DEFAULT_TOOLBAR_NO_ELEVATION_DP
                } else {
                    toolbarLayout.elevation = DEFAULT_TOOLBAR_ELEVATION_DP
                }
            }
        })
    }

    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    internal fun setOnActionListener(listener: OnQueueActionListener) {
        actionListener = listener
        adapter?.setActionListener(listener)
    }

    /**
     * Assumes contentLayout is laid out by a ConstraintLayout; otherwise the cast to
     * ConstraintLayout.LayoutParams fails.
     */
    internal fun setContentLayoutTopMargin(topMargin: Int) {
        (contentLayout.layoutParams as LayoutParams).topMargin = topMargin
    }

    internal fun resetListPosition() {
        queueItemsRecyclerView.scrollToPosition(0)
    }

    /**
     * Skips rebinding when the new appearance equals the current one, which avoids resetting the
     * list's adapter for an unchanged style.
     */
    @Synchronized
    internal fun setStyle(queueAppearance: QueueAppearanceDto) {
        if (this.queueAppearance == queueAppearance) {
            return
        }

        this.queueAppearance = queueAppearance
        bindStyle(queueAppearance)
    }

    internal fun bindQueueTitle(queueTitle: String) {
        toolbarTitleTextView.setTextElseGone(queueTitle)
    }

    internal fun bindQueue(queueDto: QueueDto) {
        // ItemAnimator.isRunning with a listener calls it right away when no animation is running,
        // or once running animations finish, so new data never lands mid-animation.
        queueItemsRecyclerView.itemAnimator?.apply {
            isRunning { adapter?.setData(queueDto.items) }
        }
    }

    private fun bindStyle(dto: QueueAppearanceDto) {
        setBackgroundColor(dto.backgroundColor)

        toolbarLayout.setBackgroundColor(dto.backgroundColor)
        toolbarTitleTextView.setAppearance(dto.toolbarTitleTextAppearanceRes)
        toolbarCloseImageView.setTintColor(dto.closeButtonIconColor)

        // Setting the adapter again, even the same instance, makes the RecyclerView discard its
        // current rows and rebind them, so the new appearance reaches the visible items.
        adapter?.setQueueAppearance(dto)
        queueItemsRecyclerView.adapter = adapter
    }

    companion object {
        private const val DEFAULT_TOOLBAR_NO_ELEVATION_DP = 0f
        private const val DEFAULT_TOOLBAR_ELEVATION_DP = 4f
    }
}
