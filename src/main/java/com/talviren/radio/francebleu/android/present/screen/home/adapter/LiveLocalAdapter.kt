/*
 * Shows local live articles in a RecyclerView, optionally followed by one trailing see-all row.
 * showData replaces both the list and the flag and then redraws everything. The item count and
 * view types come from the list size, so any position past the last article is the see-all row.
 * Article clicks become an ArticleClickEvent that carries the cover view and is passed to the
 * constructor callback.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleLiveLocalizedBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleLiveLocalizedSeeMoreBinding
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ArticleHighlightLocalViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ArticleLiveLocalSeeMoreViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ActualityItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleHighlightItem
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleTypeUi

class LiveLocalAdapter(private val onLocalArticleClickListener: (ArticleClickEvent) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ARTICLE = 0
        private const val TYPE_SEE_ALL = 1
    }

    private val articlesLocalized: MutableList<ActualityItem> = mutableListOf()
    private var seeAllButton: Boolean = false

    /**
     * Example: three articles with seeAllButton true give four rows, where positions 0 to 2 are
     * articles and 3 is the see-all row.
     */
    override fun getItemCount() = articlesLocalized.size + when (seeAllButton) {
        true -> 1
        false -> 0
    }

    /**
     * Any position at or beyond the article count is treated as see-all, which matches the single
     * extra row that getItemCount adds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position < articlesLocalized.size) {
            true -> TYPE_ARTICLE
            false -> TYPE_SEE_ALL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ARTICLE -> createLocalLiveArticleViewHolder(inflater, parent)
            else -> ItemViewArticleLiveLocalizedSeeMoreBinding.inflate(inflater, parent, false).let {
                ArticleLiveLocalSeeMoreViewHolder(it)
            }
        }
    }

    /**
     * See-all holders need no binding, and items that are not ArticleHighlightItem are skipped
     * inside bindLiveLocalArticleViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArticleHighlightLocalViewHolder -> {
                bindLiveLocalArticleViewHolder(holder, position)
            }
            else -> {
                // nothing to do
            }
        }
    }

    fun showData(actualities: List<ActualityItem>, seeAllButton: Boolean) {
        this.seeAllButton = seeAllButton
        this.articlesLocalized.clear()
        this.articlesLocalized.addAll(actualities)

        // Every row is redrawn because the list and the see-all flag can change together in one
        // call.
        notifyDataSetChanged()
    }

    private fun createLocalLiveArticleViewHolder(inflater: LayoutInflater, parent: ViewGroup): ArticleHighlightLocalViewHolder {
        return ItemViewArticleLiveLocalizedBinding.inflate(inflater, parent, false).let { binding ->
            ArticleHighlightLocalViewHolder(
                binding
            ).apply {
                // bindingAdapterPosition is read when the click fires, not when the holder is
                // created, so it reflects the holder's current position. The last argument marks
                // whether the clicked article is an event.
                articleClickListener = {
                    onLocalArticleClickListener(
                        ArticleClickEvent(
                            it.id,
                            mapOf("SHARED_ELEMENT_COVER_VIEW" to binding.itemViewArticleCover),
                            ImageUrlTools.Preset.HOME_COVER,
                            bindingAdapterPosition,
                            it.type == ArticleTypeUi.EVENT
                        )
                    )
                }
            }
        }
    }

    private fun bindLiveLocalArticleViewHolder(holder: ArticleHighlightLocalViewHolder, position: Int) {
        (articlesLocalized[position] as? ArticleHighlightItem)?.let {
            holder.bind(it)
        }
    }
}
