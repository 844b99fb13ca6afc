/*
 * Shows a mixed list of day headers and events in a RecyclerView, using one of three row layouts
 * per item. getItemViewType maps each item to a type code: DayUI becomes a header, and EventUI
 * becomes a plain or localized event depending on whether localization is null. onCreateViewHolder
 * inflates the binding for that code, and onBindViewHolder casts the item to match the holder
 * class. items changes only through refreshData, which diffs the old list against the new one
 * before swapping and dispatching. Clicks from both event holders go through one shared lambda
 * that forwards to onEventClickListener.
 */
package com.talviren.radio.francebleu.android.present.screen.event

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleLocalizedBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDayHeaderBinding
import com.talviren.radio.francebleu.android.present.modelui.ActualityUI
import com.talviren.radio.francebleu.android.present.modelui.DayUI
import com.talviren.radio.francebleu.android.present.modelui.EventUI
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.replay.adapter.viewholder.HeaderDayViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.EventLocalisedViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.EventViewHolder

class EventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These codes only need to be distinct, but getItemViewType and onCreateViewHolder must
         * use the same ones.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_EVENT = 2
        private const val TYPE_EVENT_LOCALIZED = 3
    }

    /**
     * When this is null, clicks are dropped silently by the safe call below.
     */
    var onEventClickListener: ((ArticleClickEvent) -> Unit)? = null

    private var items: List<ActualityUI> = listOf()

    /**
     * Builds the click event from id and imagePreset only, with an empty map, null and false for
     * the other fields. The listener is read at click time, so one assigned after the holders
     * exist still receives clicks.
     */
    private val eventClickListener: (EventUI) -> Unit = {
        val articleClickEvent = ArticleClickEvent(
            it.id,
            emptyMap(),
            it.imagePreset,
            null,
            false
        )
        onEventClickListener?.invoke(articleClickEvent)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any ActualityUI subtype other than these two throws. For example, an EventUI whose
     * localization is null gives 2, and one with a localization gives 3.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is EventUI -> if ((items[position] as EventUI).localization == null) TYPE_EVENT else TYPE_EVENT_LOCALIZED
        is DayUI -> TYPE_HEADER
        else -> throw IllegalStateException("ViewType unknown")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> createHeaderDayViewHolder(inflater, parent)
            TYPE_EVENT -> createEventViewHolder(inflater, parent)
            TYPE_EVENT_LOCALIZED -> createEventLocalizedViewHolder(inflater, parent)
            else -> throw IllegalStateException("ViewType unknown")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on each holder having been created for the type that getItemViewType
        // returned at the same position.
        when (holder) {
            is EventLocalisedViewHolder -> holder.bindArticle(items[position] as EventUI)
            is EventViewHolder -> holder.bindArticle(items[position] as EventUI)
            is HeaderDayViewHolder -> holder.bindDate(items[position] as DayUI)
            else -> throw IllegalStateException("ViewHolder unknown")
        }
    }

    /**
     * Replaces the items and dispatches the DIFF changes
     */
    fun refreshData(newItems: List<ActualityUI>) {
        // Passing true turns on move detection.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size

            override fun getNewListSize(): Int = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val item1 = items[oldItemPosition]
                val item2 = newItems[newItemPosition]

                // Two items count as the same only by class, so any two EventUI match and their id
                // is checked in areContentsTheSame. For example, old [DayUI, EventUI id 1] against
                // new [DayUI, EventUI id 2] reports position 1 as changed rather than as a removal
                // plus an insertion.
                return item1::class.java == item2::class.java
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val item1 = items[oldItemPosition]
                val item2 = newItems[newItemPosition]

                return if (item1 is EventUI && item2 is EventUI) item1.id == item2.id
                else if (item1 is DayUI && item2 is DayUI) item1.label == item2.label else false
            }
        }, true)
        // This assignment must come after calculateDiff, whose callback reads the old items, and
        // before dispatch, whose notifications trigger binds that read the new items.
        items = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * To simplify the adapter, create a function to handle each viewHolder
     * For each viewHolder, use bind, which fill the view thank to the instance [ViewBinding]
     */
    private fun createEventViewHolder(inflater: LayoutInflater, parent: ViewGroup): EventViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val itemViewArticleBinding = ItemViewArticleBinding.inflate(inflater, parent, false)
        return EventViewHolder(itemViewArticleBinding, eventClickListener)
    }

    private fun createEventLocalizedViewHolder(inflater: LayoutInflater, parent: ViewGroup): EventLocalisedViewHolder {
        val itemViewArticleBinding = ItemViewArticleLocalizedBinding.inflate(inflater, parent, false)
        return EventLocalisedViewHolder(itemViewArticleBinding, eventClickListener)
    }

    private fun createHeaderDayViewHolder(inflater: LayoutInflater, parent: ViewGroup): HeaderDayViewHolder {
        val itemViewDayHeaderBinding = ItemViewDayHeaderBinding.inflate(inflater, parent, false)
        // Header rows get no click listener.
        return HeaderDayViewHolder(itemViewDayHeaderBinding)
    }
}
