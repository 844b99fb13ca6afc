/*
 * Feeds a flat list of ShowUi rows to a RecyclerView. A row with a non-null headerTitle is drawn
 * as a group heading, and every other row is drawn as a show card. updateData replaces the whole
 * list and redraws it. getItemViewType picks the row kind from headerTitle, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder dispatches on the holder's class. Show-card
 * holders receive the image preset and the click listener at creation.
 */
package com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.databinding.ItemViewShowsHeaderBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewShowsSearchBinding
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder.OnShowClickListener
import com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder.ShowsSearchGroupViewHolder
import com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder.ShowsSearchViewHolder

class ShowsSearchAdapter(private val preset: ImageUrlTools.Preset, private val listener: OnShowClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list: updateData copies the caller's elements into it, so it holds its
     * own list instance.
     */
    private val shows: MutableList<ShowUi> = mutableListOf()

    fun updateData(shows: List<ShowUi>) {
        this.shows.clear()
        this.shows.addAll(shows)
        // This is a full refresh with no diffing, so every visible row rebinds.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shows.size

    /**
     * For example, a row whose headerTitle is "A" gives HEADER_TYPE. A row whose headerTitle is
     * null gives SHOW_TYPE.
     */
    override fun getItemViewType(position: Int): Int =
        if (shows[position].headerTitle != null) HEADER_TYPE else SHOW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == HEADER_TYPE)
            ShowsSearchGroupViewHolder(ItemViewShowsHeaderBinding.inflate(inflater, parent, false))
        else
            ShowsSearchViewHolder(ItemViewShowsSearchBinding.inflate(inflater, parent, false), preset, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShowsSearchGroupViewHolder)
            // Header rows use only headerTitle, and their other ShowUi fields are ignored.
            holder.bind(shows[position].headerTitle)
        else if (holder is ShowsSearchViewHolder)
            // isSearch keeps its default of true, so the favourite button is shown on every card.
            holder.bind(shows[position])
    }

    companion object {
        private const val HEADER_TYPE = 0
        private const val SHOW_TYPE = 1
    }
}
