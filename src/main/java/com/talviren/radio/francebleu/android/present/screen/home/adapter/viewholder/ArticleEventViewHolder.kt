/*
 * Binds an ArticleEventItem into a RecyclerView row. bindArticle stores the item, then fills the
 * cover, title, relative date, event icon and source badge from it in turn. The stored item is
 * shared state that the click listener reads; that listener is installed once in init, so a click
 * reports the item from the latest bind. Each display step sets its view for both present and
 * absent data, so a recycled row does not keep the previous item's image or visibility.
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
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleBinding
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleEventItem
import com.talviren.radio.francebleu.android.present.util.extension.getContext
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import com.talviren.radio.francebleu.android.present.view.component.ActualityTypeComponent
import java.util.Calendar

class ArticleEventViewHolder(binding: ItemViewArticleBinding, val preset: ImageUrlTools.Preset) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Last bound item, null until the first bindArticle call; a click before then passes null to
     * the listener.
     */
    private var articleItem: ArticleEventItem? = null
    private var coverImageView: ImageView? = null
    private var titleTextView: TextView? = null
    private var dateWhenTextView: TextView? = null
    private var sourceArticleImageView: ShapeableImageView? = null
    private var eventIconImageView: ActualityTypeComponent? = null
    private var localizationTextView: TextView? = null

    /**
     * Read only when a click happens, not captured at construction, so it can be assigned after
     * the holder is created or replaced between binds.
     */
    var articleClickListener: ((ArticleEventItem?) -> Unit)? = null

    init {
        coverImageView = binding.itemViewArticleCover
        titleTextView = binding.itemViewArticleTitle
        dateWhenTextView = binding.itemViewArticleWhen
        sourceArticleImageView = binding.itemViewArticleSource
        eventIconImageView = binding.itemViewEventIcon
        localizationTextView = binding.itemViewArticleTitle

        // Registered once per holder; because it reads articleItem at tap time, rebinding needs no
        // new listener.
        itemView.setOnClickListener {
            articleClickListener?.invoke(articleItem)
        }
    }

    fun bindArticle(articleLegacyDto: ArticleEventItem) {
        articleItem = articleLegacyDto
        provideUniqueTransitionName(articleLegacyDto.id)
        displayCover(coverImageView, articleLegacyDto.imageUrl)
        displayTitle()
        displayWhenDateText()
        bindEventGroup()
        displaySource()
    }

    /**
     * Appends the id to the shared transition string so each row's cover gets its own
     * shared-element name. An id of "42" gives that string followed by "_42", and a null id gives
     * "_null" through string concatenation.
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
        // A null url first clears any Glide request still tied to this view; otherwise a load
        // started for an earlier item could finish later and overwrite the fallback thumbnail.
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

    private fun displayTitle() {
        titleTextView?.text = articleItem?.description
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
        // Every event row gets the calendar icon and its description, and the icon is made visible
        // unconditionally.
        eventIconImageView?.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar))
        eventIconImageView?.contentDescription =
            itemView.context.getString(R.string.article_event_description)
        eventIconImageView?.isVisible = true
    }


    private fun displaySource() {
        val source = articleItem?.source
        // Both branches set visibility, so a recycled row that showed a source badge hides it when
        // the new item has none.
        if (source != null) {
            sourceArticleImageView?.setImageDrawable(ContextCompat.getDrawable(getContext(), source.icon))
            sourceArticleImageView?.isVisible = true
        } else {
            sourceArticleImageView?.isVisible = false
        }
    }

}
