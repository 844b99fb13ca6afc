/*
 * RecyclerView row for one diffusion: bind stores the item and fills its title, subtitle, air
 * time, authors and duration, and sets the whole-row click to emit a DiffusionClickEvent. The play
 * button's icon, progress spinner and accessibility text are driven by three observables of
 * diffusion ids, and each emitted id is compared with the stored item's id. Call bind before
 * events arrive, because every comparison and the play click read the stored item. Each
 * subscription stays alive until the caller disposes the Disposable it returns.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionBinding
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DiffusionItem
import com.talviren.radio.francebleu.android.present.util.extension.context
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class DiffusionViewHolder(
    private val binding: ItemViewDiffusionBinding,
    private val onDiffusionClickListener: ((DiffusionClickEvent) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last bound item, read when a click or emission happens rather than when it was registered,
     * so rebinding moves every listener and subscription to the new item.
     */
    private var diffusion: DiffusionItem? = null

    fun bindDiffusionPlayClickListener(function: ((DiffusionItem) -> Unit)?) {
        binding.itemViewDiffusionPlayer.setOnClickListener {
            // Does nothing if no item is bound yet or the callback is null.
            diffusion?.let { function?.invoke(it) }
        }
    }

    /**
     * A matching id shows the pause icon; any other id resets the row to the play icon and stops
     * the spinner, so only one row looks active at a time.
     */
    fun bindPlayingDiffusionId(playingDiffusionId: Observable<String>): Disposable =
        playingDiffusionId
            .subscribe {
                // With no bound item, diffusion?.id is null and never equals an emitted String, so
                // this falls into the reset branch.
                if (it == diffusion?.id) {
                    bindPlayerStatePlaying(true)
                } else {
                    bindPlayerStatePlaying(false)
                    bindPlayerStateBuffering(false)
                }
            }

    fun bindBufferingDiffusionId(bufferingDiffusionId: Observable<String>): Disposable =
        bufferingDiffusionId
            .subscribe {
                if (it == diffusion?.id) {
                    bindPlayerStateBuffering(true)
                } else {
                    // A non-matching id only stops the spinner and leaves the icon as the playing
                    // observable set it.
                    bindPlayerStateBuffering(false)
                }
            }

    fun bindPausedDiffusionId(pausedDiffusionId: Observable<String>): Disposable =
        pausedDiffusionId
            .subscribe {
                // Only the matching row changes; other ids leave the row as it is.
                if (it == diffusion?.id) {
                    binding.itemViewDiffusionPlayer.setImageType(
                        EasyAnimatedVectorDrawable.Type.PLAY,
                        ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
                    )
                    binding.itemViewDiffusionPlayer.contentDescription =
                        itemView.context.getString(
                            R.string.player_play_aod_description_format,
                            diffusion?.subtitle ?: diffusion?.title
                        )
                }
            }

    fun bindPlayerStateBuffering(buffering: Boolean) {
        if (buffering) {
            binding.itemViewDiffusionPlayer.startProgress()
        } else {
            binding.itemViewDiffusionPlayer.stopProgress()
        }
    }

    /**
     * The icon shows the available action: PAUSE while playing, PLAY otherwise, both in the same
     * colour.
     */
    fun bindPlayerStatePlaying(playing: Boolean) {
        if (playing) {
            binding.itemViewDiffusionPlayer.setImageType(
                EasyAnimatedVectorDrawable.Type.PAUSE,
                ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
            )
            binding.itemViewDiffusionPlayer.contentDescription =
                itemView.context.getString(
                    R.string.player_pause_aod_description_format,
                    diffusion?.subtitle ?: diffusion?.title
                )
        } else {
            binding.itemViewDiffusionPlayer.setImageType(
                EasyAnimatedVectorDrawable.Type.PLAY,
                ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
            )
            binding.itemViewDiffusionPlayer.contentDescription =
                itemView.context.getString(
                    R.string.player_play_aod_description_format,
                    diffusion?.subtitle ?: diffusion?.title
                )
        }
    }

    fun bind(diffusion: DiffusionItem) {
        this.diffusion = diffusion

        itemView.setOnClickListener {
            // Uses the bind parameter, not the field, so the event carries this bind's id.
            onDiffusionClickListener.invoke(DiffusionClickEvent(diffusion.id, emptyMap()))
        }

        // Set only when unset, so a tag already on the view is kept across rebinds.
        if (binding.itemViewDiffusionPlayer.tag == null) {
            binding.itemViewDiffusionPlayer.tag = 1
        }

        binding.itemViewDiffusionTitle.text = diffusion.title
        binding.itemViewDiffusionSubtitle.text = diffusion.subtitle
        displayAirTime(diffusion)

        bindDuration()
    }

    private fun bindDuration() {
        binding.itemViewDiffusionDuration.apply {
            text = diffusion?.duration
            // The duration is placed into the diffusion_duration format string for the
            // accessibility text.
            contentDescription = String.format(
                binding.context.getString(R.string.diffusion_duration),
                diffusion?.duration
            )
        }
    }

    private fun displayAirTime(item: DiffusionItem) {
        binding.itemViewDiffusionAirtime.setTextElseGone(item.airTime)
        binding.itemViewDiffusionAuthors.setTextElseGone(item.authors)
    }

    companion object {
        private val PLAY_COLOR_ID = R.color.white
    }
}
