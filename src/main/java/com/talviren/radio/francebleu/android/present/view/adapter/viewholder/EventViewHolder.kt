/*
 * Fills one event row in the plain article layout, with cover, title, event date text, type icon
 * and source icon, and no location line. A click hands the bound EventUI to the callback, and a
 * remote cover fades in. bindArticle records the event before displayWhen, which reads the start
 * date from that field rather than from a parameter.
 */
package com.talviren.radio.francebleu.android.present.view.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.modelui.EventUI
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import com.talviren.radio.francebleu.android.present.util.extension.getContext
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils

class EventViewHolder(
    private val binding: ItemViewArticleBinding,
    private val eventClickListener: (EventUI) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last bound event; only displayWhen reads it.
     */
    private var event: EventUI? = null

    fun bindArticle(event: EventUI) {
        this.event = event
        provideUniqueTransitionName(event)
        displayCover(event)
        displayTitle(event.title)
        displayWhen()
        binding.itemViewEventIcon.update(event.type)
        // Rebinding replaces the listener, and the lambda captures the event given to this bind,
        // so clicks follow what the row currently shows.
        itemView.setOnClickListener {
            eventClickListener.invoke(event)
        }
        displaySource(event.sourceUi)
    }

    private fun displaySource(ui: ArticleSourceUi) {
        binding.itemViewArticleSource.setImageDrawable(
            ContextCompat.getDrawable(getContext(), ui.icon)
        )
    }

    private fun displayTitle(title: String) {
        binding.itemViewArticleTitle.text = title
    }

    private fun displayWhen() {
        binding.itemViewArticleWhen.run {
            // The start date is reduced to epoch milliseconds through two .time steps, and a
            // missing value at any step becomes null.
            val whenMillis: Long? = event?.startDate?.time?.time
            val context = itemView.context
            setTextElseGone(text = DateTextUtils.generateWhenEventText(context, whenMillis))
        }
    }

    /**
     * Appends "_" and the event id to the resource text, so id 7 ends in "_7" and no two covers
     * share a name.
     */
    private fun provideUniqueTransitionName(ui: EventUI) {
        ViewCompat.setTransitionName(
            binding.itemViewArticleCover,
            itemView.context.getString(
                R.string.transition_image_toolbar
            ) + "_" + ui.id
        )
    }

    private fun displayCover(ui: EventUI) {
        // Stops any pending load for a recycled view before choosing, in order, a crossfaded
        // remote image, a fallback drawable, or nothing.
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
            // Without any image source the cover is cleared so no stale picture remains.
            binding.itemViewArticleCover.setImageDrawable(null)
        }
    }
}
