/*
 * Shows live-station items in a RecyclerView, choosing one of two view holder types from each
 * item's runtime class. getItemViewType turns FranceBleuDirectItem and France3DirectItem into
 * integer codes, and onCreateViewHolder turns a code back into the matching holder. Each holder
 * gets the click listeners passed to the constructor, and onBindViewHolder casts the item to that
 * holder's class. refreshData is the only way to replace the list; it diffs old against new and
 * dispatches per-item change notifications.
 */
package com.talviren.radio.francebleu.android.present.screen.home.direct

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DirectItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.France3DirectItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.FranceBleuDirectItem

class DirectAdapter(
    private val onFranceBleuLivePlayToggleClickListener: (() -> Unit)?,
    private val onFranceBleuCallClickListener: (() -> Unit)?,
    private val onFrance3LivePlayToggleClickListener: (() -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<DirectItem> = listOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is FranceBleuDirectItem -> TYPE_FRANCE_BLEU
        is France3DirectItem -> TYPE_FRANCE_3
        else -> throw IllegalArgumentException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_FRANCE_BLEU ->
            FranceBleuLiveViewHolder.create(
                parent,
                onFranceBleuLivePlayToggleClickListener,
                onFranceBleuCallClickListener
            )
        TYPE_FRANCE_3 -> France3LiveViewHolder.create(parent, onFrance3LivePlayToggleClickListener)
        else -> throw IllegalArgumentException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder type and item class match because both come from getItemViewType for the same
        // position, so these casts hold.
        when (holder) {
            is FranceBleuLiveViewHolder -> holder.bind(items[position] as FranceBleuDirectItem)
            is France3LiveViewHolder -> holder.bind(items[position] as France3DirectItem)
        }
    }

    fun refreshData(newItems: List<DirectItem>) {
        // The true argument turns on move detection, so reordered items are reported as moves.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size
            override fun getNewListSize(): Int = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = items[oldItemPosition]
                val newItem = newItems[newItemPosition]

                // Identity is the class alone. So old [Bleu, France3] against new [Bleu', France3]
                // treats Bleu' as the same entry and updates it in place.
                return oldItem.javaClass == newItem.javaClass
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = items[oldItemPosition]
                val newItem = newItems[newItemPosition]

                // Contents are compared with equals, so a change in any field that equals covers
                // rebinds that holder.
                return oldItem == newItem
            }
        }, true)

        // The list must be swapped before dispatching, because the dispatched notifications make
        // RecyclerView read getItemCount and bind from items.
        items = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    companion object {
        /**
         * Only has to differ from TYPE_FRANCE_3, since the codes are used only inside this
         * adapter.
         */
        private const val TYPE_FRANCE_BLEU = 1
        private const val TYPE_FRANCE_3 = 2
    }
}
