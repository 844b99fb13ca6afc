/*
 * Turns a mixed list of ReplayActualityDto items into RecyclerView rows for the favorites screen.
 * getItemViewType maps each item's class to a view type. onCreateViewHolder maps that type back to
 * a holder built with the matching listener, and onBindViewHolder then fills the holder by
 * checking the holder's class. Every row reads from the single actualities list, which refreshData
 * replaces as a whole. The listeners are supplied once, at construction, and are shared by every
 * holder of their kind.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFeedErrorBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewLinkBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewNoFavoritesBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewProgressBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewSeparatorBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewShowsSearchBinding
import com.talviren.radio.francebleu.android.present.screen.favorites.LinkClickListener
import com.talviren.radio.francebleu.android.present.screen.favorites.NoFavoritesListener
import com.talviren.radio.francebleu.android.present.screen.favorites.adapter.viewholder.LinkViewHolder
import com.talviren.radio.francebleu.android.present.screen.favorites.adapter.viewholder.NoFavoritesViewHolder
import com.talviren.radio.francebleu.android.present.screen.favorites.model.EmptyFavorites
import com.talviren.radio.francebleu.android.present.screen.favorites.model.Link
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.FeedErrorViewHolderNoRx
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ProgressViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.RetryClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.RequestStateItem
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder.OnShowClickListener
import com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder.ShowsSearchViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.SeparatorViewHolder

class FavoritesAdapter(
    private val preset: ImageUrlTools.Preset,
    private val noFavoritesClickListener: NoFavoritesListener,
    private val newEpisodesInterfaces: LinkClickListener,
    private val showOnClickListener: OnShowClickListener,
    private val retryClickListener: RetryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The view type ids only need to be distinct; their numeric order carries no meaning here.
         */
        private const val TYPE_NO_FAVORITE = 10
        private const val TYPE_LINK = 20
        private const val TYPE_SHOW = 40
        private const val TYPE_SEPARATOR = 30

        private const val TYPE_REQUEST_STATE_LOADING = 50
        private const val TYPE_REQUEST_STATE_ERROR = 51
    }

    /**
     * The adapter's own copy of the rows: refreshData fills it from the caller's list instead of
     * keeping that list.
     */
    var actualities: MutableList<ReplayActualityDto> = ArrayList()

    override fun getItemCount(): Int {
        return actualities.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, [Link.NewEpisodes, ShowUi, any other item] gives the types 20, 40 and 30.
        // Any class not matched here falls through to TYPE_SEPARATOR and is drawn as a separator.
        return when (actualities[position]) {
            is EmptyFavorites -> TYPE_NO_FAVORITE
            is Link -> TYPE_LINK
            is ShowUi -> TYPE_SHOW
            is RequestStateItem.Loading -> TYPE_REQUEST_STATE_LOADING
            is RequestStateItem.Error -> TYPE_REQUEST_STATE_ERROR
            else -> TYPE_SEPARATOR
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_NO_FAVORITE -> NoFavoritesViewHolder(
                ItemViewNoFavoritesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                noFavoritesClickListener
            )
            TYPE_LINK -> LinkViewHolder(
                ItemViewLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                newEpisodesInterfaces
            )
            // Show rows also receive the image preset the adapter was built with.
            TYPE_SHOW -> ShowsSearchViewHolder(
                ItemViewShowsSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                preset,
                showOnClickListener
            )
            // Helpers build the loading and error rows. The progress holder gets no listener and
            // is never bound.
            TYPE_REQUEST_STATE_LOADING -> createProgressViewHolder(LayoutInflater.from(parent.context), parent)
            TYPE_REQUEST_STATE_ERROR -> createErrorViewHolder(LayoutInflater.from(parent.context), parent)
            else -> SeparatorViewHolder(
                ItemViewSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class, not on the item. Link rows expect a Link.NewEpisodes
        // item and show rows a ShowUi, and a mismatched item would throw a ClassCastException.
        // Progress and separator holders match no branch and stay as inflated.
        when (holder) {
            is NoFavoritesViewHolder -> holder.bind()
            is LinkViewHolder -> holder.bind(actualities[position] as Link.NewEpisodes)
            is ShowsSearchViewHolder -> holder.bind(actualities[position] as ShowUi, showFavorite = false)
            is FeedErrorViewHolderNoRx -> holder.bind()
            // No binding needed
        }
    }

    fun refreshData(actualities: List<ReplayActualityDto>) {
        // An empty list is ignored, which leaves the previous rows on screen. A non-empty list
        // replaces every row: three rows followed by a two-item list leaves two rows.
        if (actualities.isNotEmpty()) {
            this.actualities.clear()
            this.actualities.addAll(actualities)
            // Redraws every row, since the new list is not compared with the old rows.
            notifyDataSetChanged()
        }
    }

    /**
     * Builds the error row that carries the retry listener. Callers here keep the default
     * non-compact layout.
     */
    private fun createErrorViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        isCompact: Boolean = false
    ) = FeedErrorViewHolderNoRx(
        ItemViewFeedErrorBinding.inflate(inflater, parent, false),
        isCompact,
        retryClickListener
    )

    private fun createProgressViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ProgressViewHolder(
            ItemViewProgressBinding.inflate(inflater, parent, false)
        )
}
