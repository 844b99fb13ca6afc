/*
 * Binds one replay diffusion into a RecyclerView row and keeps its player button in step with
 * playback. bind stores the item in the diffusion field, which the click listeners and the three
 * stream subscriptions read when they fire. Events that arrive before bind compare against null,
 * so they never match this row. Playing, buffering and paused ids each arrive as an
 * Observable<String>. Each bind method returns the Disposable of its subscription, so the caller
 * owns it and decides when it stops updating this view.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import androidx.recyclerview.widget.RecyclerView
import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewLastNewsReplayBinding
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DiffusionItem
import com.talviren.radio.francebleu.android.present.util.extension.context
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class DiffusionLastNewsReplayViewHolder(
    private val binding: ItemViewLastNewsReplayBinding,
    private val onDiffusionClickListener: (DiffusionClickEvent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bind runs. Every handler reads it when it fires, so rebinding the holder to
     * another item redirects them without attaching them again.
     */
    private var diffusion: DiffusionItem? = null

    /**
     * Call the listener with the bound diffusion when the player button is clicked
     */
    fun bindDiffusionPlayClickListener(listener: ((DiffusionItem) -> Unit)?) {
        binding.itemViewDiffusionPlayer.setOnClickListener {
            // Clicks made before bind do nothing, because the item is read at click time and not
            // when the listener is set.
            diffusion?.let {
                listener?.invoke(it)
            }
        }
    }

    /**
     * Display the playing state if the diffusion is playing
     */
    fun bindPlayingDiffusionId(playingDiffusionId: Observable<String>): Disposable {
        return playingDiffusionId.subscribe {
            // Any other id resets this row. For example, if this row is bound to "a" and "b" is
            // emitted, the row shows the play icon and stops its progress, so only the playing row
            // shows pause.
            if (it == diffusion?.id) {
                bindPlayerStatePlaying(true)
            } else {
                // Buffering is cleared here too, so a row that another diffusion has replaced does
                // not keep its spinner.
                bindPlayerStatePlaying(false)
                bindPlayerStateBuffering(false)
            }
        }
    }

    /**
     * Display the loading state if the diffusion is buffering
     */
    fun bindBufferingDiffusionId(bufferingDiffusionId: Observable<String>): Disposable {
        return bufferingDiffusionId.subscribe {
            // Only the progress indicator changes here. The icon is left to the playing and paused
            // streams.
            if (it == diffusion?.id) {
                bindPlayerStateBuffering(true)
            } else {
                bindPlayerStateBuffering(false)
            }
        }
    }

    /**
     * Display the play icon if the diffusion is paused
     */
    fun bindPausedDiffusionId(pausedDiffusionId: Observable<String>): Disposable {
        return pausedDiffusionId.subscribe {
            // Only a matching id has an effect. A pause of another diffusion leaves this row as it
            // is.
            if (it == diffusion?.id) {
                binding.itemViewDiffusionPlayer.setImageType(
                    EasyAnimatedVectorDrawable.Type.PLAY,
                    ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
                )
                // The description uses the subtitle, or the title when the subtitle is null.
                binding.itemViewDiffusionPlayer.contentDescription =
                    itemView.context.getString(
                        R.string.player_play_aod_description_format,
                        diffusion?.subtitle.takeIf { diffusion != null } ?: diffusion?.title
                    )
            }
        }
    }

    fun bindPlayerStateBuffering(playerStateBuffering: Boolean) {
        if (playerStateBuffering) {
            binding.itemViewDiffusionPlayer.startProgress()
        } else {
            binding.itemViewDiffusionPlayer.stopProgress()
        }
    }

    /**
     * While playing, the button shows pause, the action it now offers. Otherwise it shows play.
     * Both states use the same accent colour.
     */
    fun bindPlayerStatePlaying(playerStatePlaying: Boolean) {
        if (playerStatePlaying) {
            binding.itemViewDiffusionPlayer.setImageType(
                EasyAnimatedVectorDrawable.Type.PAUSE,
                ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
            )
            binding.itemViewDiffusionPlayer.contentDescription =
                itemView.context.getString(
                    R.string.player_pause_aod_description_format,
                    diffusion?.subtitle.takeIf { diffusion != null } ?: diffusion?.title
                )
        } else {
            binding.itemViewDiffusionPlayer.setImageType(
                EasyAnimatedVectorDrawable.Type.PLAY,
                ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
            )
            binding.itemViewDiffusionPlayer.contentDescription =
                itemView.context.getString(
                    R.string.player_play_aod_description_format,
                    diffusion?.subtitle.takeIf { diffusion != null } ?: diffusion?.title
                )
        }
    }

    fun bind(diffusion: DiffusionItem) {
        this.diffusion = diffusion

        // On item click
        itemView.setOnClickListener {
            // The id comes from the bind parameter that this lambda captures, not from the field.
            onDiffusionClickListener.invoke(DiffusionClickEvent(diffusion.id, emptyMap()))
        }

        // Header
        binding.tvHeaderLastNewsReplay.layoutParams =
            (binding.tvHeaderLastNewsReplay.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                setMargins(
                    itemView.context.resources
                        .getDimension(R.dimen.horizontal_width_margin_mea_header).toInt(),
                    0, 0, 0
                )
            }

        // Diffusion title
        binding.itemViewDiffusionTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Only the start margin changes. The other three are read back from the view, so the
            // values set in the layout are kept, and start follows the layout direction.
            updateMarginsRelative(
                start = itemView.context.resources
                    .getDimension(R.dimen.horizontal_width_margin_mea_text).toInt(),
                top = binding.itemViewDiffusionTitle.marginTop,
                end = binding.itemViewDiffusionTitle.marginEnd,
                bottom = binding.itemViewDiffusionTitle.marginBottom
            )
        }

        // Player
        if (binding.itemViewDiffusionPlayer.tag == null) {
            binding.itemViewDiffusionPlayer.tag = 1
        }

        binding.itemViewDiffusionTitle.text = diffusion.title

        displayAirTime(diffusion)

        // bindDuration reads the field rather than a parameter, so it relies on the assignment at
        // the top of bind.
        bindDuration()
    }

    private fun bindDuration() {
        binding.itemViewDiffusionDuration.apply {
            text = diffusion?.duration
            // The duration is also put into the diffusion_duration string to give the view its
            // accessibility description.
            contentDescription = String.format(
                binding.context.getString(R.string.diffusion_duration),
                diffusion?.duration
            )
        }
    }

    /**
     * Display the air time and the diffusion authors if available
     */
    private fun displayAirTime(diffusion: DiffusionItem) {
        binding.itemViewDiffusionAirtime.text = diffusion.airTime

        binding.itemViewDiffusionAuthors.let {
            it.setTextElseGone(diffusion.authors)
        }
    }

    companion object {
        /**
         * This is a colour resource id, not a colour. It is turned into a colour through
         * ContextCompat.getColor each time an icon is set.
         */
        private const val PLAY_COLOR_ID = R.color.bleu_accent
    }
}
