/*
 * Binds one replay broadcast row (titles, airtime, authors, separators, duration) and keeps its
 * play button in step with player state. bind stores the current ReplayDiffusionDto in a field,
 * and the three LiveData observers compare each emitted id against that field when the value
 * arrives, not when they are registered. A playing match shows the pause icon, a mismatch resets
 * to play and stops the progress, buffering toggles the progress, and a paused match shows play.
 * Row taps go to the details listener and play button taps go to the play listener.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.adapter.viewholder

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionReplayBinding
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.replay.DiffusionClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.PlayDiffusionClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayDiffusionDto
import com.talviren.radio.francebleu.android.present.util.extension.context

class ReplayDiffusionViewHolder(
    private val binding: ItemViewDiffusionReplayBinding,
    private val diffusionClickListener: DiffusionClickListener,
    private val playDiffusionClickListener: PlayDiffusionClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Colour resource applied to the player icon in every icon change.
     */
    @ColorRes
    private var playColorId: Int = R.color.white

    /**
     * Null until bind runs, so observers that fire earlier match no id, unless the emitted id is
     * itself null.
     */
    private var diffusion: ReplayDiffusionDto? = null

    /**
     * Each call adds another observer for lifecycleOwner; because the observer reads the diffusion
     * field at emission time, a recycled holder reacts for its newly bound row without registering
     * again.
     */
    fun bindPlayingDiffusionId(
        lifecycleOwner: LifecycleOwner,
        playingDiffusionId: LiveData<String>
    ) {
        playingDiffusionId.observe(lifecycleOwner) { playingId ->
            when (playingId) {
                diffusion?.id -> {
                    bindPlayerStatePlaying(true)
                }
                else -> {
                    bindPlayerStatePlaying(false)
                    bindPlayerStateBuffering(false)
                }
            }
        }
    }

    /**
     * A non-matching id only stops the progress and leaves the icon unchanged, so the icon state
     * comes from the playing and paused streams.
     */
    fun bindBufferingDiffusionId(
        lifecycleOwner: LifecycleOwner,
        bufferingDiffusionId: LiveData<String>
    ) {
        bufferingDiffusionId.observe(lifecycleOwner) { bufferingId ->
            when (bufferingId) {
                diffusion?.id -> {
                    bindPlayerStateBuffering(true)
                }
                else -> {
                    bindPlayerStateBuffering(false)
                }
            }
        }
    }

    /**
     * Only a matching id has an effect: there is no else branch, so pausing another broadcast does
     * not touch this row.
     */
    fun bindPausedDiffusionId(
        lifecycleOwner: LifecycleOwner,
        pausedDiffusionId: LiveData<String>
    ) {
        pausedDiffusionId.observe(lifecycleOwner) { pausedId ->
            when (pausedId) {
                diffusion?.id -> {
                    binding.itemViewDiffusionPlayer.setImageType(
                        EasyAnimatedVectorDrawable.Type.PLAY,
                        ContextCompat.getColor(
                            itemView.context,
                            playColorId
                        )
                    )
                    // The accessibility label uses the show title and falls back to the broadcast
                    // title when the show title is null.
                    binding.itemViewDiffusionPlayer.contentDescription =
                        itemView.context.getString(
                            R.string.player_play_aod_description_format,
                            diffusion?.showTitle ?: diffusion?.title
                        )
                }
            }
        }
    }

    /**
     * Starts or stops the progress animation on the player view without changing its icon.
     */
    fun bindPlayerStateBuffering(isBuffering: Boolean) {
        if (isBuffering) {
            binding.itemViewDiffusionPlayer.startProgress()
        } else {
            binding.itemViewDiffusionPlayer.stopProgress()
        }
    }
    /**
     * The icon shows the action the next tap performs: pause while playing and play otherwise,
     * with a matching spoken description.
     */
    fun bindPlayerStatePlaying(isPlaying: Boolean) {
        if (isPlaying) {
            binding.itemViewDiffusionPlayer.setImageType(
                EasyAnimatedVectorDrawable.Type.PAUSE,
                ContextCompat.getColor(
                    itemView.context,
                    playColorId
                )
            )
            binding.itemViewDiffusionPlayer.contentDescription =
                itemView.context.getString(
                    R.string.player_pause_aod_description_format,
                    diffusion?.showTitle ?: diffusion?.title
                )
        } else {
            binding.itemViewDiffusionPlayer.setImageType(
                EasyAnimatedVectorDrawable.Type.PLAY,
                ContextCompat.getColor(
                    itemView.context,
                    playColorId
                )
            )
            binding.itemViewDiffusionPlayer.contentDescription =
                itemView.context.getString(
                    R.string.player_play_aod_description_format,
                    diffusion?.showTitle ?: diffusion?.title
                )
        }
    }

    /**
     * Must run before the state observers can match this row, since they compare against the
     * diffusion stored here.
     */
    fun bind(diffusion: ReplayDiffusionDto) {
        this.diffusion = diffusion

        // The lambdas capture this call's diffusion, so on rebind they are replaced and taps
        // always refer to the currently shown row.
        itemView.setOnClickListener {
            diffusionClickListener.onDiffusionClick(
                DiffusionClickEvent(
                    id = diffusion.id,
                    extra = mapOf()
                )
            )
        }

        binding.itemViewDiffusionPlayer.setOnClickListener {
            playDiffusionClickListener.onDiffusionClick(diffusion)
        }

        if (binding.itemViewDiffusionPlayer.tag == null) {
            binding.itemViewDiffusionPlayer.tag = 1
        }

        binding.itemViewShowTitle.text = diffusion.showTitle
        binding.itemViewDiffusionTitle.text = diffusion.title
        binding.itemViewDiffusionAirtime.text = diffusion.date

        with(binding.itemViewDiffusionAuthors) {
            // Authors that are null or empty hide the view, so no blank line takes space.
            if (diffusion.authors != null && diffusion.authors.isNotEmpty()) {
                text = diffusion.authors
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // The last row of a group swaps the small separator for the full-width one; every other
        // row shows the small one.
        binding.itemViewDiffusionSmallSeparator.visibility =
            if (diffusion.isLast) View.GONE else View.VISIBLE
        binding.itemViewDiffusionFullSeparator.visibility =
            if (diffusion.isLast) View.VISIBLE else View.GONE

        binding.itemViewDiffusionPlayer.visibility =
            if (diffusion.showButtonPlay) View.VISIBLE else View.GONE

        bindDuration()
    }

    /**
     * Reads the stored field instead of taking a parameter, so it relies on bind having set
     * diffusion first.
     */
    private fun bindDuration() {
        val duration = diffusion?.duration
        with(binding.itemViewDiffusionDuration) {
            text = duration
            // Duration follows the play button: hidden whenever showButtonPlay is false, so rows
            // that cannot be played show neither.
            visibility = if (diffusion?.showButtonPlay == true) View.VISIBLE else View.GONE
            contentDescription =
                String.format(binding.context.getString(R.string.diffusion_duration), duration)
        }
    }
}
