/*
 * Turns a media session's queue into a QueueDto for display. from() wraps buildItemList(), which
 * picks a start index with findIndexLastPlayedItem(), keeps the tail of the list from there, and
 * emits the current item first. It then emits the persisted items and then the remaining items,
 * each group preceded by an optional section header. mapItem() builds each row with its
 * player-state icon and label, and rows that fail to map are dropped. Icons and labels are loaded
 * from the context once, on first use, and reused for every later row and call.
 */
package com.talviren.player.view.autobinder.mapper

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.talviren.player.utils.getQueueItemSectionSubTitle
import com.talviren.player.utils.getQueueItemSectionTitle
import com.talviren.player.utils.isPersisted
import com.talviren.player.view.R
import com.talviren.player.view.autobinder.extension.addNotNull
import com.talviren.player.view.autobinder.extension.isPaused
import com.talviren.player.view.autobinder.extension.isPlayingOrBuffering
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.binder.model.queue

class QueueMapper constructor(
    private val context: Context,
    private val logEnable: Boolean = false
) {

    companion object {
        private const val EMPTY = ""
        private val LOG_TAG: String = QueueMapper::class.java.simpleName
    }

    /**
     * Loaded lazily so nothing touches resources until a playing or buffering row is first mapped;
     * the same instance then serves every such row.
     */
    private val playingAnimatedDrawable by lazy {
        AnimatedVectorDrawableCompat.create(context, R.drawable.pv_ic_avd_equalizer)
    }
    private val pausedDrawable by lazy { ContextCompat.getDrawable(context, R.drawable.pv_ic_paused) }
    private val dragDrawable by lazy { ContextCompat.getDrawable(context, R.drawable.pv_vd_drag) }

    private val playerStateInProgressLabel: String by lazy {
        context.getString(R.string.pv_queue_item_player_state_in_progress_label)
    }

    private val playerStatePausedLabel: String by lazy {
        context.getString(R.string.pv_queue_item_player_state_paused_label)
    }

    fun from(
        title: CharSequence?,
        items: List<MediaSessionCompat.QueueItem>?,
        playbackState: PlaybackStateCompat?,
        sessionFlags: Long?
    ): QueueDto {
        return queue {
            // A null title becomes an empty string, so the DTO never carries a null title.
            this.title = title ?: EMPTY
            addItems(buildItemList(items, playbackState, sessionFlags))
        }
    }

    @Suppress("LongMethod")
    internal fun buildItemList(
        masterQueueList: List<MediaSessionCompat.QueueItem>?,
        playbackState: PlaybackStateCompat?,
        mediaSessionActions: Long?
    ): List<QueueDto.ItemDto> {

        // A null queue yields an empty list rather than an empty section layout.
        if (masterQueueList == null) {
            return emptyList()
        }

        // The result drives the draggable flag of every row except the current one.
        val sessionHandlesQueueEdits = sessionHandlesQueueCommands(mediaSessionActions)
        val indexLastPlayedItem: Int = findIndexLastPlayedItem(masterQueueList, playbackState)
        // Items before the start index are already behind playback and are left out of the result.
        val queue = masterQueueList.subList(indexLastPlayedItem, masterQueueList.size)

        // Guards queue.first() below against an empty master list.
        if (queue.isEmpty()) {
            return emptyList()
        }

        val itemList: MutableList<QueueDto.ItemDto> = mutableListOf()
        val currentItem: MediaSessionCompat.QueueItem = queue.first()

        // Equality with the current item excludes it from both groups, so it appears only once, at
        // the top.
        val programmedItems = queue.filter { isPersisted(it.description.extras) && it != currentItem }
        val nextItems = queue.filter { !isPersisted(it.description.extras) && it != currentItem }

        // The current row is always built as non-draggable and not marked as first, whatever the
        // session supports.
        itemList.addNotNull(mapItem(currentItem, playbackState, false, false))

        itemList.addNotNull(mapSection(programmedItems))
        // The persisted group comes before the others, and each group keeps its queue order.
        itemList.mapItemsAndAddAllNotNull(programmedItems, playbackState, sessionHandlesQueueEdits)

        itemList.addNotNull(mapSection(nextItems))
        itemList.mapItemsAndAddAllNotNull(nextItems, playbackState, sessionHandlesQueueEdits)

        return itemList
    }

    private fun MutableList<QueueDto.ItemDto>.mapItemsAndAddAllNotNull(
        queueItems: List<MediaSessionCompat.QueueItem>,
        playbackState: PlaybackStateCompat?,
        sessionHandlesQueueEdits: Boolean
    ) {
        addAll(
            queueItems.mapNotNull { queueItem ->
                mapItem(
                    queueItem,
                    playbackState,
                    sessionHandlesQueueEdits,
                    isFirstItem = queueItem == queueItems.first()
                )
            }
        )
    }

    private fun findIndexLastPlayedItem(
        masterQueueList: List<MediaSessionCompat.QueueItem>,
        playbackState: PlaybackStateCompat?
    ): Int {
        // A null playback state or a null active id matches nothing, giving -1 and the fallback
        // branch.
        val indexOfTheCurrentPlayedItem = masterQueueList.indexOfFirst { item ->
            playbackState?.activeQueueItemId?.let { it == item.queueId } ?: false
        }
        // check if current item queueId is found, else search for first persisted item position
        return if (indexOfTheCurrentPlayedItem >= 0) {
            indexOfTheCurrentPlayedItem
        } else {
            // Example: if the first persisted item is at index 3, the start is 2, one row before
            // it. If it is at 0, or none exists (-1), takeIf fails and the start is 0.
            val startIndex = masterQueueList.indexOfFirst { item ->
                isPersisted(item.description.extras)
            }.takeIf { it > 0 }?.dec() ?: 0
            startIndex
        }
    }

    /**
     * A header exists only when the group's first item carries a section title in its extras; an
     * empty group or a missing title gives null, which addNotNull skips.
     */
    private fun mapSection(list: List<MediaSessionCompat.QueueItem>): QueueDto.ItemDto.Section? =
        list.firstOrNull()?.description?.extras?.getQueueItemSectionTitle()?.let { title ->
            QueueDto.ItemDto.Section(
                title = title,
                subTitle = list.firstOrNull()?.description?.extras?.getQueueItemSectionSubTitle() ?: EMPTY
            )
        }

    private fun mapItem(
        queueItem: MediaSessionCompat.QueueItem,
        playbackState: PlaybackStateCompat?,
        isDraggable: Boolean,
        isFirstItem: Boolean
    ): QueueDto.ItemDto.Item? = try {
        // Both flags are computed before building the row, so the drawable and label choices below
        // stay consistent with isIdle.
        val isPlayingOrBuffering = queueItem.isPlayingOrBuffering(playbackState)
        val isPaused = queueItem.isPaused(playbackState)

        queueItem.description.run {
            QueueDto.ItemDto.Item(
                queueItemId = queueItem.queueId,
                id = requireNotNull(mediaId),
                mediaTitle = title ?: EMPTY,
                mediaSubtitle = subtitle ?: EMPTY,
                mediaArtworkUri = iconUri?.toString(),
                isIdle = !isPlayingOrBuffering && !isPaused,
                isProgressBarVisible = isDraggable,
                isDraggable = isDraggable,
                isFirstItem = isFirstItem,
                isPersisted = isPersisted(queueItem.description.extras),
                playerStateDrawable = when {
                    // Order sets precedence: a playing row shows the equalizer even if draggable,
                    // and the drag handle appears only on idle draggable rows.
                    isPlayingOrBuffering -> playingAnimatedDrawable
                    isPaused -> pausedDrawable
                    isDraggable -> dragDrawable
                    else -> null
                },
                playerStateLabel = when {
                    // Idle rows get no label, so only playing, buffering or paused rows are
                    // announced.
                    isPlayingOrBuffering -> playerStateInProgressLabel
                    isPaused -> playerStatePausedLabel
                    else -> null
                }
            )
        }
    } catch (e: IllegalArgumentException) {
        // The row is dropped silently unless logging was enabled in the constructor.
        if (logEnable) Log.w(LOG_TAG, "Error when mapping queue item from mediaSession=$queueItem", e)
        null
    }

    // Bit 4 of the session flags marks a session that handles queue commands
    private fun sessionHandlesQueueCommands(mediaSessionActions: Long?): Boolean =
        (mediaSessionActions ?: 0L) and 4L != 0L
}
