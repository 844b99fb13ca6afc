/*
 * Binds a video article to a row of the shared article layout and reports taps on that row.
 * bindArticle first stores the item in a field, and each display step then reads that field to
 * fill the cover, title, relative date, video badge and source icon. The click listener reads the
 * same field when tapped, so it passes the item bound last, or null before any bind.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.imageview.ShapeableImageView
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleBinding
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleVideoItem
import com.talviren.radio.francebleu.android.present.util.extension.getContext
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import com.talviren.radio.francebleu.android.present.view.component.ActualityTypeComponent

import java.util.Calendar

@Suppress("TooManyFunctions")
class ArticleVideoViewHolder(
    binding: ItemViewArticleBinding,
    val preset: ImageUrlTools.Preset
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until set by the holder's owner, and taps do nothing while it is null.
     */
    var articleClickListener: ((ArticleVideoItem?) -> Unit)? = null

    private var articleItem: ArticleVideoItem? = null
    private var coverImageView: ImageView? = binding.itemViewArticleCover
    private var titleTextView: TextView? = binding.itemViewArticleTitle
    private var dateWhenTextView: TextView? = binding.itemViewArticleWhen
    private var sourceArticleImageView: ShapeableImageView? = binding.itemViewArticleSource
    private var eventIconImageView: ActualityTypeComponent? = binding.itemViewEventIcon
    private var localizationTextView: TextView? = binding.itemViewArticleTitle

    init {
        // The listener is registered once per holder, not on every bind, because the lambda looks
        // up both the listener and the item at tap time.
        itemView.setOnClickListener {
            articleClickListener?.invoke(articleItem)
        }
    }

    fun bindArticle(item: ArticleVideoItem) {
        // This assignment must come before the display steps, because they read the item from this
        // field.
        this.articleItem = item
        provideUniqueTransitionName(item.id)
        displayCover(coverImageView, item.imageUrl)
        displayTitle()
        displayWhenDateText()
        bindEventGroup()
        displaySource()
    }

    /**
     * Gives the cover image a transition name unique to the bound item.
     */
    private fun provideUniqueTransitionName(id: String?) {
        // The id suffix keeps names apart between rows, so id "42" gives the resource text
        // followed by "_42", and a null id gives "_null".
        coverImageView?.let { imageView ->
            ViewCompat.setTransitionName(
                imageView,
                itemView.context.getString(R.string.transition_image_toolbar) + "_${id}"
            )
        }
    }

    private fun displayCover(imageView: ImageView?, imageUrl: String?) {
        if (imageView == null) return
        if (imageUrl != null) {
            Glide.with(itemView)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        } else {
            // Cancels any pending load for this view so that an earlier request cannot later
            // replace the fallback drawable.
            Glide.with(itemView).clear(imageView)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.fallback_ici_thumbnails
                )
            )
        }
    }

    private fun displayTitle() {
        titleTextView?.let {
            it.text = articleItem?.title
        }
    }

    private fun displayWhenDateText() {
        dateWhenTextView?.let { textView ->
            textView.setTextElseGone(
                DateTextUtils.generateWhenDateText(
                    itemView.context,
                    articleItem?.date?.time?.fromSecondsToMilliSeconds(),
                    Calendar.getInstance().time.time
                )
            )
        }
    }

    /**
     * Every video article gets the same badge, and the icon, description and visibility are all
     * set again on each bind.
     */
    private fun bindEventGroup() {
        eventIconImageView?.setImageDrawable(
            itemView.context.getDrawable(R.drawable.icn_diff_video)
        )
        eventIconImageView?.contentDescription = itemView.context.getString(
            R.string.article_event_description
        )
        eventIconImageView?.visibility = View.VISIBLE
    }

    private fun displaySource() {
        // The source image is hidden when there is no source, so no icon from an earlier item
        // stays on screen.
        articleItem?.source?.let { model ->
            sourceArticleImageView?.setImageDrawable(ContextCompat.getDrawable(getContext(), model.icon))
            sourceArticleImageView?.isVisible = true
        } ?: run {
            sourceArticleImageView?.isVisible = false
        }
    }
}
