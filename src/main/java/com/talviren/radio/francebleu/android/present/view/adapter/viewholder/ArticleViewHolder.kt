/*
 * Fills one article row with a cover image, title, relative date, location text, type icon and
 * source icon, and sets a click handler that reports the article along with its cover view for a
 * shared element transition. bindArticle stores the article first because displayWhen reads it
 * from the field rather than from a parameter. Each display step sets its view completely, which
 * matters because recycled holders still show the previous row's content.
 */
package com.talviren.radio.francebleu.android.present.view.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleLocalizedBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.modelui.ArticleUI
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.util.extension.getContext
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils

import java.util.Calendar

class ArticleViewHolder(
    private val binding: ItemViewArticleLocalizedBinding,
    val preset: ImageUrlTools.Preset,
    val articleClickListener: ((ArticleClickEvent) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Key under which the cover view is placed in the click event's views map; the code that
         * receives the event must look it up with this same key.
         */
        private const val SHARED_ELEMENT_COVER_VIEW = "SHARED_ELEMENT_COVER_VIEW"
    }

    /**
     * Last bound article. Only displayWhen reads it, so it must be assigned before that call.
     */
    private var article: ArticleUI? = null

    fun bindArticle(article: ArticleUI) {
        this.article = article
        provideUniqueTransitionName(article)
        displayCover(article)
        displayTitle(article.title)
        displayWhen()
        displayLocalization(article)
        binding.itemViewEventIcon.update(article.type)
        bindClickListener(article)
        displaySource(article)
    }

    private fun bindClickListener(ui: ArticleUI) {
        // The lambda captures ui at bind time but reads bindingAdapterPosition only when clicked,
        // so the reported position follows any later moves of the row; RecyclerView gives -1 if
        // the row is no longer bound.
        binding.root.setOnClickListener {
            articleClickListener?.invoke(
                ArticleClickEvent(
                    articleId = ui.id,
                    views = mapOf(SHARED_ELEMENT_COVER_VIEW to binding.itemViewArticleCover),
                    imagePreset = ui.imagePreset,
                    position = bindingAdapterPosition,
                    isEvent = ui.type == ActualityType.Event
                )
            )
        }
    }

    private fun displayTitle(title: String) {
        binding.itemViewArticleTitle.text = title
    }

    private fun displayWhen() {
        binding.itemViewArticleWhen.run {
            // The date is null if either the article or its date is missing; both the date and the
            // current time are passed to the text helper in epoch milliseconds.
            val whenMillis: Long? = article?.date?.time
            val today = Calendar.getInstance().time.time
            val context = itemView.context
            setTextElseGone(
                text = DateTextUtils.generateWhenDateText(
                    context = context,
                    dateToTest = whenMillis,
                    dateToStart = today
                )
            )
        }
    }

    /**
     * Joins the string resource and the article id, so id 42 gives the resource text followed by
     * "_42". Each row's cover therefore gets a distinct transition name.
     */
    private fun provideUniqueTransitionName(ui: ArticleUI) {
        ViewCompat.setTransitionName(
            binding.itemViewArticleCover,
            itemView.context.getString(
                R.string.transition_image_toolbar
            ) + "_" + ui.id
        )
    }

    private fun displayCover(ui: ArticleUI) {
        // Cancelling any pending load first stops a recycled view from later receiving the image
        // requested for its previous article. After that, a remote image is preferred, then a
        // local fallback drawable, then no image at all.
        Glide.with(itemView).clear(binding.itemViewArticleCover)
        ui.imageId?.let { cover ->
            Glide.with(itemView)
                .customLoad(url = cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.itemViewArticleCover)
        } ?: ui.fallbackDrawableId?.let { drawable ->
            binding.itemViewArticleCover.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    drawable
                )
            )
        } ?: run {
            // Neither an image URL nor a fallback is present, so the cover is blanked instead of
            // keeping the old row's picture.
            binding.itemViewArticleCover.setImageDrawable(null)
        }
    }

    private fun displayLocalization(ui: ArticleUI) {
        binding.itemViewArticleLocalization.setTextElseGone(text = ui.localization)
    }

    private fun displaySource(ui: ArticleUI) {
        // The source icon is a drawable resource id taken from sourceUi.
        binding.itemViewArticleSource.setImageDrawable(
            ContextCompat.getDrawable(getContext(), ui.sourceUi.icon)
        )
    }
}
