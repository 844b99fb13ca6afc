/*
 * Binds an ArticleLocalizedItem into a RecyclerView row. bindArticle stores the item, then sets
 * the cover transition name, cover image, location, description, relative date, event icon and
 * source badge in that order. The stored item is state shared by every display step and by the
 * click listener installed once in init, which reports whichever item was bound last. Each step
 * writes its view for present and absent values, so a recycled row does not keep the previous
 * item's content.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.imageview.ShapeableImageView
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleLocalizedBinding
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleLocalizedItem
import com.talviren.radio.francebleu.android.present.util.extension.getContext
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import com.talviren.radio.francebleu.android.present.view.component.ActualityTypeComponent
import java.util.Calendar

class ArticleLocalizedViewHolder(binding: ItemViewArticleLocalizedBinding, val preset: ImageUrlTools.Preset) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the first bindArticle call; a click before then passes null to the listener.
     */
    private var articleItem: ArticleLocalizedItem? = null
    private var coverImageView: ImageView? = null
    private var titleTextView: TextView? = null
    private var dateWhenTextView: TextView? = null
    private var sourceArticleImageView: ShapeableImageView? = null
    private var eventIconImageView: ActualityTypeComponent? = null
    private var localizationTextView: TextView? = null

    /**
     * Looked up only at click time, so it may be assigned after construction or swapped between
     * binds.
     */
    var articleClickListener: ((ArticleLocalizedItem?) -> Unit)? = null

    init {
        coverImageView = binding.itemViewArticleCover
        titleTextView = binding.itemViewArticleTitle
        dateWhenTextView = binding.itemViewArticleWhen
        sourceArticleImageView = binding.itemViewArticleSource
        eventIconImageView = binding.itemViewEventIcon
        localizationTextView = binding.itemViewArticleLocalization

        // Set once per holder; it reads articleItem when tapped, so later binds need no new
        // listener.
        itemView.setOnClickListener {
            articleClickListener?.invoke(articleItem)
        }
    }

    fun bindArticle(article: ArticleLocalizedItem) {
        articleItem = article
        provideUniqueTransitionName(article.id)
        displayCover(coverImageView, article.imageUrl)
        displayLocation()
        displayDescription()
        displayWhenDateText()
        bindEventGroup()
        displaySource()
    }

    /**
     * Joins the shared transition string, "_" and the id. An id of "42" gives that string followed
     * by "_42", and a null id gives "_null".
     */
    private fun provideUniqueTransitionName(id: String?) {
        coverImageView?.let {
            ViewCompat.setTransitionName(
                it,
                itemView.context.getString(R.string.transition_image_toolbar) + "_" + id
            )
        }
    }

    private fun displayCover(view: ImageView?, url: String?) {
        view ?: return
        // A null url clears any pending Glide request on this view before the fallback is set;
        // otherwise an earlier item's load could complete afterwards and replace the fallback.
        when (url) {
            null -> {
                Glide.with(itemView).clear(view)
                view.setImageDrawable(
                    ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.fallback_ici_thumbnails
                    )
                )
            }

            else -> Glide.with(itemView)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view)
        }
    }

    private fun displayLocation() {
        // Assigned directly, without setTextElseGone, so a null location becomes null text and the
        // view's visibility is left unchanged.
        localizationTextView?.text = articleItem?.location
    }

    private fun displayDescription() {
        titleTextView?.apply {
            text = articleItem?.description
        }
    }

    /**
     * Converts the item's date with fromSecondsToMilliSeconds and compares it with the current
     * epoch milliseconds from Calendar; a missing item or date still passes null as the time.
     */
    private fun displayWhenDateText() {
        dateWhenTextView?.apply {
            setTextElseGone(
                DateTextUtils.generateWhenDateText(
                    itemView.context,
                    articleItem?.date?.time?.fromSecondsToMilliSeconds(),
                    Calendar.getInstance().time.time
                )
            )
        }
    }

    private fun bindEventGroup() {
        // Localized rows never show the event icon, and hiding it on each bind keeps it hidden
        // whatever state the view was in before.
        eventIconImageView?.isVisible = false
    }


    private fun displaySource() {
        val source = articleItem?.source
        // Both branches set visibility, so a badge shown for an earlier item is hidden when the
        // new item has no source.
        if (source != null) {
            sourceArticleImageView?.setImageDrawable(ContextCompat.getDrawable(getContext(), source.icon))
            sourceArticleImageView?.isVisible = true
        } else {
            sourceArticleImageView?.isVisible = false
        }
    }

}
