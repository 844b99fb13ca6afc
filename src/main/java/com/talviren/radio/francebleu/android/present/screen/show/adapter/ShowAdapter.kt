/*
 * Renders a paged list of DiffusionItemUi rows: each item's type is mapped to a view type code,
 * the code selects which holder to inflate, and the holder is then bound from the item at that
 * position. Diffusion rows also observe the view model's playing, buffering and paused LiveData
 * against the parent lifecycle owner, and they are unbound when recycled. Favourite rows pass
 * clicks to the supplied listener.
 */
package com.talviren.radio.francebleu.android.present.screen.show.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewAddFavoriteBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewSeparatorBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewSpaceBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewTextBinding
import com.talviren.radio.francebleu.android.present.screen.show.ShowViewModel
import com.talviren.radio.francebleu.android.present.screen.show.adapter.viewholder.ShowDiffusionViewHolder
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUi
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUiType
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.ActionFavouriteViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.MarginViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.SeparatorViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.TextViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.TitleViewHolder

/**
 * ListItemCallback is the item callback that PagedListAdapter uses to diff successive lists.
 */
class ShowAdapter(
    private val viewModel: ShowViewModel,
    private val parentLifecycleOwner: LifecycleOwner,
    private val favoriteClickListener: FavouriteClickListener,
) : PagedListAdapter<DiffusionItemUi, RecyclerView.ViewHolder>(ListItemCallback()) {

    /**
     * A null item, which a paging placeholder can be, maps to DIFFUSION, as does any type without
     * a branch here. For example, a MARGIN item gives 3, and onCreateViewHolder turns that into a
     * MarginViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)?.type) {
        DiffusionItemUiType.TITLE -> TITLE
        DiffusionItemUiType.TEXT -> TEXT
        DiffusionItemUiType.SEPARATOR -> SEPARATOR
        DiffusionItemUiType.MARGIN -> MARGIN
        DiffusionItemUiType.ADD_FAVOURITE -> ADD_FAVOURITE
        DiffusionItemUiType.REMOVE_FAVOURITE -> REMOVE_FAVOURITE
        else -> DIFFUSION
    }

    /**
     * Every binding is inflated with attachToRoot false, because RecyclerView attaches item views
     * to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TITLE -> TitleViewHolder(ItemViewTextBinding.inflate(inflater, parent, false))
            TEXT -> TextViewHolder(ItemViewTextBinding.inflate(inflater, parent, false))
            SEPARATOR -> SeparatorViewHolder(
                ItemViewSeparatorBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            MARGIN -> MarginViewHolder(
                ItemViewSpaceBinding.inflate(
                    inflater, parent, false
                )
            )
            // Both favourite types share one holder class, and onBindViewHolder tells them apart
            // by the item's type.
            ADD_FAVOURITE, REMOVE_FAVOURITE -> ActionFavouriteViewHolder(
                ItemViewAddFavoriteBinding.inflate(
                    inflater, parent, false
                ), favoriteClickListener
            )
            else -> ShowDiffusionViewHolder(
                ItemViewDiffusionBinding.inflate(inflater, parent, false),
                viewModel
            )
        }
    }

    /**
     * Branches are chosen by holder class rather than by view type, and the first class that
     * matches wins. A holder that matches none of the first three branches and is not a
     * ShowDiffusionViewHolder gets no bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is TextViewHolder -> {
                // If the item or its styleId is null, R.style.TextAppearance_AppCompat is used
                // instead, and the title may be passed as null.
                holder.bind(getItem(position)?.styleId ?: R.style.TextAppearance_AppCompat,
                    getItem(position)?.title)
            }
            holder is MarginViewHolder -> {
                // A null item or a null marginSize binds a margin of 0F.
                holder.bind(getItem(position)?.marginSize ?: 0F)
            }
            holder is ActionFavouriteViewHolder -> {
                // This is true only for REMOVE_FAVOURITE; ADD_FAVOURITE and a null item both give
                // false.
                holder.bind(getItem(position)?.type == DiffusionItemUiType.REMOVE_FAVOURITE)
            }
            else -> {
                // Nothing is bound when the item at this position is null.
                getItem(position)?.let {
                    if (holder is ShowDiffusionViewHolder) {
                        holder.bind(it)
                        // These three observations are tied to parentLifecycleOwner, not to the
                        // item view, which is why unbind is called from onViewRecycled.
                        holder.bindPlayingDiffusionId(
                            parentLifecycleOwner,
                            viewModel.playingLiveData
                        )
                        holder.bindBufferingDiffusionId(
                            parentLifecycleOwner,
                            viewModel.bufferingLiveData
                        )
                        holder.bindPausedDiffusionId(
                            parentLifecycleOwner,
                            viewModel.pausedLiveData
                        )
                    }
                }
            }
        }
    }

    /**
     * Only diffusion holders are unbound on recycle, undoing what onBindViewHolder attached; other
     * holders are left as they are.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ShowDiffusionViewHolder)?.unbind()
        super.onViewRecycled(holder)
    }

    /**
     * Each view type code must be distinct, and getItemViewType and onCreateViewHolder must agree
     * on them. Any code that onCreateViewHolder does not list, DIFFUSION included, yields a
     * ShowDiffusionViewHolder.
     */
    companion object {
        private const val TITLE = 0
        private const val TEXT = 1
        private const val SEPARATOR = 2
        private const val MARGIN = 3
        private const val DIFFUSION = 4
        private const val ADD_FAVOURITE = 5
        private const val REMOVE_FAVOURITE = 6
    }
}
