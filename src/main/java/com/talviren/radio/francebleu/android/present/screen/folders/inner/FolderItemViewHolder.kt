/*
 * Binds one article row of a folder page from an ItemInFolderPageUi: its title, relative date,
 * type icon, source icon and a cover loaded with Glide. bind stores the item first, because every
 * helper and the click listener read the stored property. A tap sends an ArticleClickEvent that
 * carries the cover view, whose transition name is set per item.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.inner

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.util.extension.context
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import java.util.Calendar

class FolderItemViewHolder(
    private val binding: ItemViewArticleBinding,
    private val articleClickListener: ((event: ArticleClickEvent) -> Unit)?,
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener reads this when the tap happens, so a recycled holder reports the item it
     * was last bound to. Reading it before the first bind throws.
     */
    private lateinit var itemInFolderPageUi : ItemInFolderPageUi

    fun bind(data: ItemInFolderPageUi) {
        this.itemInFolderPageUi = data

        bindTransition()
        bindArticleCover()
        bindArticleClickListener()

        binding.itemViewEventIcon.update(data.type)

        binding.itemViewArticleTitle.text = itemInFolderPageUi.title

        // The relative date is computed against the current time in epoch milliseconds.
        // dateCreation may be null.
        binding.itemViewArticleWhen.setTextElseGone(
            DateTextUtils.generateWhenDateText(
                itemView.context,
                data.dateCreation,
                Calendar.getInstance().time.time,
            ),
        )
        displayArticleSource()
    }

    private fun bindTransition() {
        // The name is the resource string, then "_", then the id. For example, id 42 gives
        // "<string>_42", so each row's cover gets its own transition name.
        ViewCompat.setTransitionName(
            binding.itemViewArticleCover,
            itemView.context.getString(R.string.transition_image_toolbar) + "_" + itemInFolderPageUi.id,
        )
    }

    private fun bindArticleCover() {
        // The same drawable is used for Glide's fallback when the model is null and for the error
        // case.
        Glide.with(itemView)
            .customLoad(itemInFolderPageUi.imageId)
            .fallback(itemInFolderPageUi.fallbackDrawableId)
            .error(itemInFolderPageUi.fallbackDrawableId)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.itemViewArticleCover)
    }

    private fun bindArticleClickListener() {
        // With a null listener, a tap does nothing. bindingAdapterPosition is read at tap time,
        // and the last flag is true only for ActualityType.Event.
        binding.root.setOnClickListener {
            articleClickListener?.invoke(
                ArticleClickEvent(
                    itemInFolderPageUi.id,
                    mapOf(SHARED_ELEMENT_COVER_VIEW to binding.itemViewArticleCover),
                    ImageUrlTools.Preset.HOME_THUMBNAIL,
                    bindingAdapterPosition,
                    itemInFolderPageUi.type == ActualityType.Event,
                ),
            )
        }
    }

    private fun displayArticleSource() {
        binding.itemViewArticleSource.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                itemInFolderPageUi.sourceUI.icon,
            ),
        )
    }

    companion object {
        const val SHARED_ELEMENT_COVER_VIEW = "SHARED_ELEMENT_COVER_VIEW"
    }
}
