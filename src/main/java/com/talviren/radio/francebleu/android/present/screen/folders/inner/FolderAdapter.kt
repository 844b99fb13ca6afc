/*
 * Paged RecyclerView adapter for a folder screen. Position 0 is a header that shows the folder
 * description, and each later position shows the paged item one index lower, as an article row or
 * a diffusion row depending on the item's type. The paged list lives in a separate
 * AsyncPagedListDiffer whose update callback shifts every position by one, and currentList,
 * getItem and getItemCount all read from that differ. Playback state comes in through the set and
 * unset methods, which post ids to three LiveData. Every bound diffusion row observes these with
 * the parent lifecycle owner and updates its own player button.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.inner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.device.usecase.ScreenReaderEnabledUseCase
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFolderHeaderBinding
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent

import io.noties.markwon.Markwon

class FolderAdapter(
    private val folderDescription: String,
    private val parentLifecycleOwner: LifecycleOwner,
    private val markwon: Markwon,
    private val screenReaderUseCase: ScreenReaderEnabledUseCase
) : PagedListAdapter<ItemInFolderPageUi, ViewHolder>(ListItemCallback()) {

    /**
     * These listeners are read when a row holder is created, not when it is bound. Holders created
     * before a listener is assigned keep the value they were given.
     */
    var articleClickListener: ((ArticleClickEvent) -> Unit)? = null
    var diffusionClickListener: ((ItemInFolderPageUi) -> Unit)? = null
    var diffusionPlayerClickListener: ((ItemInFolderPageUi) -> Unit)? = null

    /**
     * Starts at the empty id, so no row starts as playing; the buffering and paused streams hold
     * no value until a setter posts one.
     */
    private val playingDiffusionIdLiveData = MutableLiveData(DIFFUSION_ID_NONE)
    private val bufferingDiffusionIdLiveData = MutableLiveData<String>()
    private val pausedDiffusionIdLiveData = MutableLiveData<String>()

    /**
     * Holds the paged list in place of the base differ, so its updates reach the rows one position
     * down, past the header.
     */
    private val differ = AsyncPagedListDiffer(
        object : ListUpdateCallback {
            // Differ positions count items only, so adding one places item index 0 at adapter
            // position 1, under the header. Example: 3 items inserted at 0 are notified as
            // inserted at positions 1 to 3.
            override fun onInserted(position: Int, count: Int) =
                notifyItemRangeInserted(position + 1, count)
            override fun onRemoved(position: Int, count: Int) =
                notifyItemRangeRemoved(position + 1, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) =
                notifyItemMoved(fromPosition + 1, toPosition + 1)
            override fun onChanged(position: Int, count: Int, payload: Any?) =
                notifyItemRangeChanged(position + 1, count, payload)
        },
        AsyncDifferConfig.Builder(ListItemCallback()).build()
    )

    /**
     * Overridden so callers of the base adapter get the list held by this differ.
     */
    override val currentList: PagedList<ItemInFolderPageUi>?
        get() = differ.currentList

    /**
     * Redraws every row, header included, then hands the list to the differ. The differ diffs the
     * list and reports item changes through the shifted callback.
     */
    override fun submitList(pagedList: PagedList<ItemInFolderPageUi>?) {
        notifyDataSetChanged()
        differ.submitList(pagedList)
    }

    /**
     * Takes an item index, not an adapter position, so callers subtract one first. The paged
     * differ returns null for a placeholder that is not loaded yet.
     */
    override fun getItem(position: Int): ItemInFolderPageUi? = differ.getItem(position)

    // position 0 is the folder header, items are shifted by one
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> ITEM_TYPE_HEADER
        // A null item, one not loaded yet, falls through to the article type.
        getItem(position - 1)?.type == ActualityType.Diffusion -> ITEM_TYPE_DIFFUSION
        else -> ITEM_TYPE_ARTICLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_HEADER -> createHeaderViewHolder(layoutInflater, parent)
            ITEM_TYPE_DIFFUSION -> createDiffusionViewHolder(layoutInflater, parent)
            else -> createArticleViewHolder(layoutInflater, parent)
        }
    }

    private fun createHeaderViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): FolderHeaderViewHolder = FolderHeaderViewHolder(
        ItemViewFolderHeaderBinding.inflate(layoutInflater, parent, false),
        markwon,
        screenReaderUseCase
    )

    private fun createArticleViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): FolderItemViewHolder {
        val binding = ItemViewArticleBinding.inflate(layoutInflater, parent, false)
        return FolderItemViewHolder(binding, articleClickListener)
    }

    private fun createDiffusionViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): DiffusionItemViewHolder {
        val binding = ItemViewDiffusionBinding.inflate(layoutInflater, parent, false)
        return DiffusionItemViewHolder(
            binding,
            diffusionClickListener,
            diffusionPlayerClickListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is FolderItemViewHolder -> {
                // Uses the same index shift as getItemViewType. error throws
                // IllegalStateException, so an article row needs its item loaded by the time it is
                // bound.
                holder.bind(getItem(position - 1) ?: error("Error to get ItemInFolderPageUi "))
            }
            is FolderHeaderViewHolder -> holder.bind(folderDescription)
            is DiffusionItemViewHolder -> {
                val item = getItem(position - 1) ?: error("Error to get ItemInFolderPageUi ")

                holder.bind(item)
                // Applies the current state from the LiveData values before the observers are
                // attached; bind must come first because those observers read the holder's item.
                holder.bindPlayerStatePlaying(item.id == playingDiffusionIdLiveData.value)
                holder.bindPlayerStateBuffering(item.id == bufferingDiffusionIdLiveData.value)
                // The holder keys observers by LiveData, so rebinding a recycled holder replaces
                // its earlier observers rather than adding more.
                holder.bindPlayingDiffusionId(parentLifecycleOwner, playingDiffusionIdLiveData)
                holder.bindPausedDiffusionId(parentLifecycleOwner, pausedDiffusionIdLiveData)
                holder.bindBufferingDiffusionId(parentLifecycleOwner, bufferingDiffusionIdLiveData)
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra position holds the header, so the count is 1 even when the list is empty or
        // null.
        return differ.itemCount + 1
    }

    /**
     * postValue can be called from any thread. The value reaches observers later on the main
     * thread, and if several posts arrive before that, only the last is delivered.
     */
    fun setPlayingDiffusionId(diffusionId: String) {
        playingDiffusionIdLiveData.postValue(diffusionId)
    }

    fun setPausedDiffusionId(diffusionId: String) {
        pausedDiffusionIdLiveData.postValue(diffusionId)
    }

    fun setBufferingDiffusionId(diffusionId: String) {
        bufferingDiffusionIdLiveData.postValue(diffusionId)
    }

    /**
     * The empty id matches no row with a non-empty id, so every observing row stops its progress.
     */
    fun unsetBufferingDiffusionId() {
        bufferingDiffusionIdLiveData.postValue("")
    }

    /**
     * Items are the same when their ids are equal, and their contents are compared by title alone.
     * The differ and the base adapter each get their own instance.
     */
    class ListItemCallback : DiffUtil.ItemCallback<ItemInFolderPageUi>() {
        override fun areItemsTheSame(
            oldItem: ItemInFolderPageUi,
            newItem: ItemInFolderPageUi
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ItemInFolderPageUi,
            newItem: ItemInFolderPageUi
        ): Boolean = oldItem.title == newItem.title
    }

    companion object {
        /**
         * Distinct view-type values returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val ITEM_TYPE_HEADER = 1
        private const val ITEM_TYPE_ARTICLE = 2
        private const val ITEM_TYPE_DIFFUSION = 3

        private const val DIFFUSION_ID_NONE = ""
    }
}
