/*
 * Fills a RecyclerView in which every ShowUi entry becomes a show row and any other entry becomes
 * an error row wired to the retry listener. The runtime class of each entry in actualities picks
 * its view type, and onBindViewHolder picks its binding the same way, so the two must stay in
 * agreement. refreshData and setError each replace the whole list and redraw every row.
 */
package com.talviren.radio.francebleu.android.present.screen.podcasts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFeedErrorBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewShowsSearchBinding
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.FeedErrorViewHolderNoRx
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.RetryClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.RequestStateItem
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder.OnShowClickListener
import com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder.ShowsSearchViewHolder

class PodcastAdapter(
    private val preset: ImageUrlTools.Preset,
    private val showOnClickListener: OnShowClickListener,
    private val retryClickListener: RetryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder, and replaced as a
     * whole by refreshData or setError.
     */
    var actualities: MutableList<ReplayActualityDto> = mutableListOf()

    companion object {
        // Only TYPE_SHOW_PODCAST is tested in onCreateViewHolder, so any other view type value
        // ends up as an error row.
        private const val TYPE_ERROR = 10
        private const val TYPE_SHOW_PODCAST = 40
    }

    private fun createErrorViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        endPadding: Boolean
    ): FeedErrorViewHolderNoRx =
        FeedErrorViewHolderNoRx(
            ItemViewFeedErrorBinding.inflate(inflater, parent, false),
            endPadding,
            retryClickListener
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The else branch catches TYPE_ERROR and any unknown type, so every non-show entry
            // gets an error holder.
            TYPE_SHOW_PODCAST -> ShowsSearchViewHolder(
                ItemViewShowsSearchBinding.inflate(inflater, parent, false),
                preset,
                showOnClickListener
            )
            else -> createErrorViewHolder(inflater, parent, false)
        }
    }

    /**
     * The cast to ShowUi is safe only because getItemViewType returns TYPE_SHOW_PODCAST solely for
     * ShowUi entries, so a ShowsSearchViewHolder never receives another type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShowsSearchViewHolder -> holder.bind(
                actualities[position] as ShowUi,
                false
            )
            is FeedErrorViewHolderNoRx -> holder.bind()
        }
    }

    override fun getItemCount() = actualities.size

    /**
     * For example, a list of [ShowUi, ShowUi] yields two TYPE_SHOW_PODCAST rows, while the single
     * RequestStateItem added by setError yields TYPE_ERROR.
     */
    override fun getItemViewType(position: Int): Int {
        return when (actualities[position]) {
            is ShowUi -> TYPE_SHOW_PODCAST
            else -> TYPE_ERROR
        }
    }

    fun refreshData(actualities: List<ReplayActualityDto>) {
        // An empty result is ignored, so the previous rows stay visible; an earlier error row, for
        // instance, is not cleared by an empty success.
        if (actualities.isEmpty()) {
            return
        }
        this.actualities.clear()
        this.actualities.addAll(actualities)
        // The whole list is redrawn because entries can change type, not just content.
        notifyDataSetChanged()
    }

    /**
     * Swaps every row for a single error entry, which getItemViewType then maps to TYPE_ERROR.
     */
    fun setError(error: RequestStateItem) {
        actualities.clear()
        actualities.add(error)
        notifyDataSetChanged()
    }
}
