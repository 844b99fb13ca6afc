/*
 * Binds one regular article row: title and airtime, a video icon, a cover image, a source logo and
 * a click handler that sends an article click event. bind stores the article and then calls the
 * helpers in turn. Each helper sets its view in every branch, so a recycled holder keeps nothing
 * from the item it showed before.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickListener
import com.talviren.radio.francebleu.android.present.util.extension.context
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone

class ArticleUiViewHolder(
    private val binding: ItemViewArticleBinding,
    private val articleClickListener: ArticleClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set at the start of bind; bindSourceArticle reads this field rather than a parameter, so it
     * must run after the assignment.
     */
    private lateinit var article: ItemUi.ArticleUi

    fun bind(article: ItemUi.ArticleUi) {
        this.article = article

        binding.itemViewArticleTitle.setTextElseGone(article.title)
        binding.itemViewArticleWhen.setTextElseGone(article.airtime)

        binIcon(article)
        bindCover(article)
        bindListener(article)
        bindSourceArticle()
    }

    /**
     * Only video articles show the icon; other types hide it, as the holder may have shown a video
     * before.
     */
    private fun binIcon(ui: ItemUi.ArticleUi) {
        if (ui.type == ActualityType.Video) {
            binding.itemViewEventIcon.videoMode()
        } else {
            binding.itemViewEventIcon.isVisible = false
        }
    }

    private fun bindCover(ui: ItemUi.ArticleUi) {
        Glide.with(itemView)
            .customLoad(ui.image)
            .fallback(R.drawable.bg_fallback_horoscope)
            .error(R.drawable.bg_fallback_horoscope)
            .into(binding.itemViewArticleCover)
    }

    private fun bindListener(ui: ItemUi.ArticleUi) {
        // Rebuilt on every bind so the captured ui is the row's current article; the last flag is
        // true only for Event items.
        binding.articleItem.setOnClickListener {
            articleClickListener.onArticleClick(
                ArticleClickEvent(
                    ui.id,
                    emptyMap(),
                    ImageUrlTools.Preset.HOME_COVER,
                    null,
                    ui.type == ActualityType.Event
                )
            )
        }
    }

    private fun bindSourceArticle() {
        // Each known source sets its logo and shows the view; any other value hides it. For
        // example, a FRANCE_TV row recycled for an item matching neither case ends up with no
        // logo.
        when (article.source) {
            ArticleSourceUi.FRANCE_BLEU ->
                binding.itemViewArticleSource.run {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            this@ArticleUiViewHolder.context,
                            R.drawable.ic_bleu_logo_small
                        )
                    )
                    // Needed because an earlier bind may have hidden the view through the else
                    // branch.
                    isVisible = true
                }
            ArticleSourceUi.FRANCE_TV ->
                binding.itemViewArticleSource.run {
                    setImageDrawable(ContextCompat.getDrawable(this@ArticleUiViewHolder.context, R.drawable.ic_ftv_logo_small))
                    isVisible = true
                }
            else -> binding.itemViewArticleSource.isVisible = false
        }
    }
}
