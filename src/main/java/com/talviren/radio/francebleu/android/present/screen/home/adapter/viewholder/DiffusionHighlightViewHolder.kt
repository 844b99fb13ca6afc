/*
 * Shows one highlighted diffusion in a RecyclerView row: cover image, title, subtitle, date,
 * duration, an optional video tag and a play/pause button. bind() stores the item in the diffusion
 * field and fills the views. The play button's look is driven by three Rx streams of diffusion
 * ids, and each emission is matched against whatever item is bound at that moment. The subscribe
 * methods return Disposables that the caller must hold and dispose, since each keeps updating this
 * holder's views.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionHighlightBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.glide.saturation
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DiffusionItem
import com.talviren.radio.francebleu.android.present.util.extension.context
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Calendar

class DiffusionHighlightViewHolder(
    private val binding: ItemViewDiffusionHighlightBinding,
    private val preset: ImageUrlTools.Preset,
    private val onDiffusionClickListener: (DiffusionClickEvent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bind(). Every listener and subscription reads it when it fires, so a recycled
     * holder responds for its newest item.
     */
    private var diffusion: DiffusionItem? = null
    private val playColorId: Int = R.color.white

    /**
     * The item is looked up at click time, not when the listener is set, so this may be called
     * before or after bind(). If onPlayClick is null, or nothing is bound yet, a click does
     * nothing.
     */
    fun bindDiffusionPlayClickListener(onPlayClick: ((aod: DiffusionItem) -> Unit)?) {
        binding.itemViewDiffusionPlayer.setOnClickListener {
            diffusion?.let {
                onPlayClick?.invoke(it)
            }
        }
    }

    fun bindPlayingDiffusionId(playingDiffusionId: Observable<String>): Disposable {
        // A String id can never equal a null diffusion?.id, so before bind() every emission takes
        // the else branch.
        return playingDiffusionId.subscribe { aodId: String ->
            if (aodId == diffusion?.id) {
                // Buffering is left as it is here, so a progress indicator started by the
                // buffering stream keeps running until that stream sends another id.
                bindPlayerStatePlaying(true)
            } else {
                // Any other id playing means this item is not, so both the pause icon and the
                // progress indicator are reset.
                bindPlayerStatePlaying(false)
                bindPlayerStateBuffering(false)
            }
        }
    }

    fun bindBufferingDiffusionId(bufferingDiffusionId: Observable<String>): Disposable {
        return bufferingDiffusionId.subscribe { id: String ->
            if (id == diffusion?.id) {
                bindPlayerStateBuffering(true)
            } else {
                bindPlayerStateBuffering(false)
            }
        }
    }

    fun bindPausedDiffusionId(pausedDiffusionId: Observable<String>): Disposable {
        // Ids that do not match are ignored, unlike the other two streams.
        return pausedDiffusionId.subscribe { id: String ->
            if (id == diffusion?.id) {
                binding.itemViewDiffusionPlayer.setImageType(
                    EasyAnimatedVectorDrawable.Type.PLAY,
                    ContextCompat.getColor(itemView.context, playColorId)
                )
                // The spoken label uses the subtitle, or the title when the subtitle is null.
                binding.itemViewDiffusionPlayer.contentDescription = itemView.context.getString(
                    R.string.player_play_aod_description_format,
                    diffusion?.subtitle ?: diffusion?.title
                )
            }
        }
    }

    fun bindPlayerStateBuffering(buffering: Boolean) {
        if (buffering) {
            binding.itemViewDiffusionPlayer.startProgress()
        } else {
            binding.itemViewDiffusionPlayer.stopProgress()
        }
    }

    fun bindPlayerStatePlaying(playing: Boolean) {
        if (playing) {
            binding.itemViewDiffusionPlayer.setImageType(
                EasyAnimatedVectorDrawable.Type.PAUSE,
                ContextCompat.getColor(itemView.context, playColorId)
            )
            binding.itemViewDiffusionPlayer.contentDescription = itemView.context.getString(
                R.string.player_pause_aod_description_format,
                diffusion?.subtitle ?: diffusion?.title
            )
        } else {
            binding.itemViewDiffusionPlayer.setImageType(
                EasyAnimatedVectorDrawable.Type.PLAY,
                ContextCompat.getColor(itemView.context, playColorId)
            )
            binding.itemViewDiffusionPlayer.contentDescription = itemView.context.getString(
                R.string.player_play_aod_description_format,
                diffusion?.subtitle ?: diffusion?.title
            )
        }
    }

    fun bind(diffusion: DiffusionItem) {
        this.diffusion = diffusion
        itemView.setOnClickListener {
            // Passes the cover view under this key with the item id, so the next screen can run a
            // shared-element transition from it.
            onDiffusionClickListener(
                DiffusionClickEvent(
                    diffusion.id,
                    mapOf(Pair("SHARED_ELEMENT_COVER_VIEW", binding.itemDiffusionCover))
                )
            )
        }

        // Appending the id keeps the name unique per row. For id "42" the name is the transition
        // string followed by "_42".
        ViewCompat.setTransitionName(
            binding.itemDiffusionCover,
            "${itemView.context.getString(R.string.transition_image_toolbar)}_${diffusion.id}"
        )
        // Only a null tag is replaced, so any tag already on the button is kept.
        if (binding.itemViewDiffusionPlayer.tag == null) {
            binding.itemViewDiffusionPlayer.tag = 1
        }
        binding.itemViewDiffusionVideoTag.root.visibility =
            if (diffusion.isVideoDiffusion) View.VISIBLE else View.GONE
        binding.itemViewDiffusionTitle.text = diffusion.title
        binding.itemViewDiffusionSubtitle.setTextElseGone(diffusion.subtitle)
        loadImage(diffusion)
        displayWhen()
        bindDuration()
        binding.itemViewDiffusionPlayer.visibility = if (diffusion.showButtonPlay) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun bindDuration() {
        binding.itemViewDiffusionDuration.setTextElseGone(diffusion?.duration)
        // Applied after setTextElseGone, so this assignment decides the final visibility: the
        // duration shows only when the play button does.
        binding.itemViewDiffusionDuration.visibility = if (diffusion?.showButtonPlay == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The resource string is used as a format pattern with the duration as its argument.
        binding.itemViewDiffusionDuration.contentDescription = binding.context
            .getString(R.string.diffusion_duration)
            .format(diffusion?.duration)
    }

    private fun displayWhen() {
        // Epoch milliseconds, or null when no item or date is bound. It is compared with the
        // current time read just below.
        val diffusionDate = diffusion?.date?.time
        val currentDate = Calendar.getInstance().time.time
        binding.itemViewDiffusionWhen.setTextElseGone(
            DateTextUtils.generateWhenDateText(
                context = itemView.context,
                whenDateTime = diffusionDate,
                currentDateTime = currentDate
            )
        )
    }

    private fun loadImage(item: DiffusionItem) {
        if (item.imageId != null) {
            Glide.with(itemView)
                .customLoad(item.imageId, preset)
                .saturation(
                    itemView.context.resources.getFraction(
                        R.fraction.cover_saturation_low,
                        1,
                        1
                    )
                )
                .into(binding.itemDiffusionCover)
        } else {
            // Clearing cancels any load still pending from this view's previous item, so an old
            // image cannot land on a row whose item has no image.
            Glide.with(itemView).clear(binding.itemDiffusionCover)
            binding.itemDiffusionCover.setImageDrawable(null)
        }
    }
}
