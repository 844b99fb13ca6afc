/*
 * Binds a highlighted audio item row and keeps its play button in step with the shared player. The
 * host passes the item together with the player's current id and state; bind fills the text and
 * cover and then picks the button look from that state. The two tap listeners are set once, when
 * the holder is created, and read the stored item only at tap time. One sends a row click event
 * and the other sends a play request with the item's id.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionMeaBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.replay.DiffusionClickListener
import com.talviren.radio.francebleu.android.present.util.extension.context
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone

class DiffusionMeaViewHolder(
    val binding: ItemViewDiffusionMeaBinding,
    private val diffusionClickListener: DiffusionClickListener,
    private val playDiffusionPlayClickListener: DiffusionPlayClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read by the init listeners when a tap happens, so it must be set by bind before any tap; a
     * tap before the first bind would throw.
     */
    private lateinit var diffusion: ItemUi.MeaDiffusionUi

    companion object {
        /**
         * The same tint is used for both the play and pause icons.
         */
        @ColorRes
        private val PLAY_COLOR_ID = R.color.white
    }

    /**
     * Set once rather than per bind; because they read the field at tap time, they always act on
     * the item bound last.
     */
    init {
        binding.rootDiffusionMea.setOnClickListener {
            diffusionClickListener.onDiffusionClick(
                DiffusionClickEvent(
                    diffusion.id,
                    emptyMap()
                )
            )
        }
        binding.itemViewDiffusionPlayer.setOnClickListener {
            playDiffusionPlayClickListener.onClickPlayDiffusion(diffusionId = diffusion.id)
        }
    }

    /**
     * playerState is a PlaybackStateCompat state constant; playingId is the id the player is on,
     * and may be null.
     */
    fun bind(diffusion: ItemUi.MeaDiffusionUi, playingId: String?, playerState: Int) {
        this.diffusion = diffusion

        binding.itemViewDiffusionTitle.setTextElseGone(diffusion.title)
        binding.itemViewDiffusionShow.setTextElseGone(diffusion.showTitle)
        binding.itemViewDiffusionWhen.setTextElseGone(diffusion.airtime)
        binding.itemViewDiffusionAuthors.setTextElseGone(diffusion.authors)
        bindDuration()
        Glide.with(itemView)
            .customLoad(diffusion.image)
            .fallback(R.drawable.bg_fallback_horoscope)
            .error(R.drawable.bg_fallback_horoscope)
            .into(binding.itemDiffusionCover)

        bindPlayerState(playingId, playerState)
    }

    private fun bindDuration() {
        binding.itemViewDiffusionDuration.run {
            setTextElseGone(diffusion.duration)

            val durationContentDescription = binding.context.getString(R.string.diffusion_duration)
            // The localized template gets the duration inserted as its format argument to build
            // the spoken label.
            contentDescription = String.format(durationContentDescription, diffusion.duration)
        }
    }

    private fun bindPlayerState(playingId: String?, playerState: Int) {
        // States outside the three groups, such as STATE_NONE, change nothing, so the button keeps
        // its previous look.
        when (playerState) {
            PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_ERROR -> {
                binding.itemViewDiffusionPlayer.stopProgress()
                bindPlayButtonUi(isPlaying = false)
            }

            PlaybackStateCompat.STATE_PLAYING -> {
                binding.itemViewDiffusionPlayer.stopProgress()
                // Only the row whose id matches gets the pause icon. For example, if the player is
                // on "A", row "A" shows pause and row "B" shows play.
                bindPlayButtonUi(isPlaying = diffusion.id == playingId)
            }

            PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_CONNECTING -> {
                // The icon is left unchanged, and the progress starts on every row whatever
                // playingId is, because the id is not checked here.
                binding.itemViewDiffusionPlayer.startProgress()
            }
        }
    }

    /**
     * Both branches also set a content description that includes the title, so screen readers
     * announce play or pause for this specific item.
     */
    private fun bindPlayButtonUi(isPlaying: Boolean) {
        if (isPlaying) {
            binding.itemViewDiffusionPlayer.setImageType(
                EasyAnimatedVectorDrawable.Type.PAUSE,
                ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
            )
            binding.itemViewDiffusionPlayer.contentDescription =
                itemView.context.getString(R.string.player_pause_aod_description_format, diffusion.title)
        } else {
            binding.itemViewDiffusionPlayer.setImageType(
                EasyAnimatedVectorDrawable.Type.PLAY,
                ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
            )
            binding.itemViewDiffusionPlayer.contentDescription =
                itemView.context.getString(R.string.player_play_aod_description_format, diffusion.title)
        }
    }
}
