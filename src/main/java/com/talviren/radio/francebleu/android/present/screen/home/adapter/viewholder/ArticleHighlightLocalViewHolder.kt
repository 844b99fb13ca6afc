/*
 * Binds an ArticleHighlightItem into a localized highlight row. bind stores the item, sets the
 * cover transition name, title, location and click handler, then fills the cover, date, source
 * badge and type icon. The helpers read the stored item rather than taking parameters, so they
 * must run after it is assigned at the start of bind. Each helper sets its view for both present
 * and absent data, so a recycled row keeps nothing from its previous item.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleLiveLocalizedBinding
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleHighlightItem
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleTypeUi
import com.talviren.radio.francebleu.android.present.util.extension.getContext
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import java.util.Calendar

class ArticleHighlightLocalViewHolder(private val binding: ItemViewArticleLiveLocalizedBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var item: ArticleHighlightItem? = null

    var articleClickListener: ((ArticleHighlightItem) -> Unit)? = null

    fun bind(item: ArticleHighlightItem) {
        this.item = item
        // The transition name is the shared transition string plus "_" and the id; for example, id
        // "7" gives that string followed by "_7".
        ViewCompat.setTransitionName(
            binding.itemViewArticleCover,
            itemView.context.getString(R.string.transition_image_toolbar) + "_" + item.id
        )
        binding.itemViewArticleTitle.text = item.description
        binding.itemViewArticleLocalization.setTextElseGone(item.location)
        // The handler is set again on every bind and captures this call's item, so a click reports
        // the row's current item; articleClickListener itself is looked up only when tapped.
        binding.root.setOnClickListener {
            articleClickListener?.invoke(
                item
            )
        }
        displayCover()
        displayWhen()
        displaySource()
        displayIcon()
    }

    private fun displayIcon() {
        // Event and video types show their own icon and make it visible. NATIONAL, LOCAL and a
        // null item or type hide it, so a recycled row never keeps an icon from an earlier item.
        when (item?.type) {
            ArticleTypeUi.EVENT -> {
                binding.itemViewArticleTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar)
                )
                binding.itemViewArticleTypeIcon.contentDescription =
                    itemView.context.getString(R.string.article_event_description)
                binding.itemViewArticleTypeIcon.isVisible = true
            }

            ArticleTypeUi.VIDEO -> {
                binding.itemViewArticleTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.icn_diff_video)
                )
                binding.itemViewArticleTypeIcon.contentDescription =
                    itemView.context.getString(R.string.article_event_description)
                binding.itemViewArticleTypeIcon.isVisible = true
            }

            ArticleTypeUi.NATIONAL,
            ArticleTypeUi.LOCAL,
            null, -> binding.itemViewArticleTypeIcon.isVisible = false
        }
    }

    private fun displayCover() {
        // A null imageUrl or a failing URL ends with the fallback_ici drawable from error(). Each
        // new load into the same view replaces the earlier request for it.
        with(Glide.with(itemView)) {
            load(item?.imageUrl)
                .error(R.drawable.fallback_ici)
                .into(binding.itemViewArticleCover)
        }
    }

    private fun displayWhen() {
        // The date is converted with fromSecondsToMilliSeconds. The result is null if the item or
        // its date is missing, and that null is still passed to the text builder along with the
        // current epoch milliseconds.
        val time: Long? = item?.date?.time?.fromSecondsToMilliSeconds()
        val nowTime = Calendar.getInstance().time.time
        val text = DateTextUtils.generateWhenDateText(itemView.context, time, nowTime)
        binding.itemViewArticleLiveWhen.setTextElseGone(text)
    }

    private fun displaySource() {
        // The elvis run branch also runs when the item itself is null, so the badge is hidden
        // whenever no source is available.
        item?.source?.let {
            binding.itemViewArticleLiveSource.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(this@ArticleHighlightLocalViewHolder.getContext(), it.icon)
                )
                isVisible = true
            }
        } ?: run {
            binding.itemViewArticleLiveSource.isVisible = false
        }
    }
}
