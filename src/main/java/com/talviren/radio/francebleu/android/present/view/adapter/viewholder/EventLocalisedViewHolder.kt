/*
 * Fills one event row using the localized article layout, with cover, title, event date text,
 * location, type icon and source icon. Unlike the article row, a click passes the whole EventUI to
 * the callback, and the cover loads without a crossfade. bindArticle stores the event before
 * displayWhen runs, because displayWhen reads the start date from that field.
 */
package com.talviren.radio.francebleu.android.present.view.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleLocalizedBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.modelui.EventUI
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import com.talviren.radio.francebleu.android.present.util.extension.getContext
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils

class EventLocalisedViewHolder(
    private val binding: ItemViewArticleLocalizedBinding,
    private val eventClickListener: (EventUI) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last bound event, read only by displayWhen.
     */
    private var event: EventUI? = null

    fun bindArticle(event: EventUI) {
        this.event = event
        provideUniqueTransitionName(event)
        displayCover(event)
        displayTitle(event.title)
        displayWhen()
        displayLocalization(event)
        binding.itemViewEventIcon.update(event.type)
        // The listener is replaced on every bind and captures this call's event, so a recycled
        // holder always reports the item it currently shows.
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
            // The two .time steps reduce the start date to epoch milliseconds; a null at any step
            // yields null, which is passed on to generateWhenEventText.
            val whenMillis: Long? = event?.startDate?.time?.time
            val context = itemView.context
            setTextElseGone(text = DateTextUtils.generateWhenEventText(context, whenMillis))
        }
    }

    /**
     * The transition name is the resource text plus "_" and the event id, for example "_7" for id
     * 7, so each cover is unique.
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
        // Clearing first cancels a load still pending from this holder's previous item; after that
        // the order is remote image, then fallback drawable, then blank.
        Glide.with(itemView).clear(binding.itemViewArticleCover)
        ui.imageId?.let { cover ->
            Glide.with(itemView)
                .customLoad(url = cover)
                .into(binding.itemViewArticleCover)
        } ?: ui.fallbackDrawableId?.let { drawable ->
            binding.itemViewArticleCover.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    drawable
                )
            )
        } ?: run {
            // No image source exists, so the previous picture is removed.
            binding.itemViewArticleCover.setImageDrawable(null)
        }
    }

    private fun displayLocalization(ui: EventUI) {
        binding.itemViewArticleLocalization.setTextElseGone(text = ui.localization)
    }
}
