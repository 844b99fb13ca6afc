/*
 * Binds one highlighted article into its row layout and turns a tap on that row into an article
 * click event. Each call to bind refreshes every visible part: the four text fields go through
 * setTextElseGone, the video tag is shown only for Video items, and the cover is loaded through
 * Glide. The same click event is built by the smaller article row, so the two rows open an article
 * in the same way.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleMeaBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickListener
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone

class ArticleUiMeaViewHolder(
    val binding: ItemViewArticleMeaBinding,
    private val articleClickListener: ArticleClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private var article: ItemUi.MeaArticleUi? = null

    fun bind(article: ItemUi.MeaArticleUi) {
        this.article = article

        // Set on every bind, in both directions, so a recycled holder that last showed a video
        // loses the tag.
        binding.itemViewArticleVideoTag.root.isVisible = article.type == ActualityType.Video
        binding.itemViewArticleCategory.setTextElseGone(article.subtheme)
        binding.itemViewArticleTitle.setTextElseGone(article.title)
        binding.itemViewArticleWhen.setTextElseGone(article.airtime)
        binding.itemViewArticleAuthors.setTextElseGone(article.authors)
        // Glide shows the fallback drawable when the image model is null and the error drawable
        // when loading fails, so the cover never keeps a recycled row's picture.
        Glide.with(itemView)
            .customLoad(article.image)
            .fallback(R.drawable.bg_fallback_horoscope)
            .error(R.drawable.bg_fallback_horoscope)
            .into(binding.itemArticleCover)
        // Replaced on each bind; the lambda captures this call's article, so a tap reports the
        // row's current item.
        binding.rootArticleMea.setOnClickListener {
            // The last flag is true only for Event articles; the other fields are fixed: an empty
            // map, the HOME_COVER preset and null.
            articleClickListener.onArticleClick(
                ArticleClickEvent(
                    article.id,
                    emptyMap(),
                    ImageUrlTools.Preset.HOME_COVER,
                    null,
                    article.type == ActualityType.Event
                )
            )
        }
    }
}
