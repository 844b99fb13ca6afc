/*
 * Shows a flat list of articles held in a private list that refreshData replaces in full. Each row
 * is an ArticleViewHolder using the home thumbnail preset, and every position reports the same
 * view type, so all holders are interchangeable.
 */
package com.talviren.radio.francebleu.android.present.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleLocalizedBinding
import com.talviren.radio.francebleu.android.present.modelui.ArticleUI
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.ArticleViewHolder

class ArticleUIAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read when each holder is created, so holders made before a change keep the old listener.
     */
    var onArticleEventClickListener: ((ArticleClickEvent) -> Unit)? = null
    /**
     * refreshData copies elements into this list, so later edits to the caller's list stay hidden
     * until the next refresh.
     */
    private var articles: MutableList<ArticleUI> = ArrayList()

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_view_article_localized
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return createArticleViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleViewHolder) {
            holder.bindArticle(articles[position])
        }
    }

    /**
     * Clearing before adding gives a full replacement, never a merge. notifyDataSetChanged rebinds
     * every row without item animations.
     */
    fun refreshData(articleList: List<ArticleUI>) {
        articles.clear()
        articles.addAll(articleList)
        notifyDataSetChanged()
    }

    private fun createArticleViewHolder(inflater: LayoutInflater, parent: ViewGroup): ArticleViewHolder {
        val itemViewBinding = ItemViewArticleLocalizedBinding.inflate(inflater, parent, false)
        return ArticleViewHolder(
            itemViewBinding,
            ImageUrlTools.Preset.HOME_THUMBNAIL,
            onArticleEventClickListener,
        )
    }
}
