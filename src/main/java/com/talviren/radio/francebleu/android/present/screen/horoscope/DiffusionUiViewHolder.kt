/*
 * Binds one diffusion row in a RecyclerView list. bind copies the item's text fields into the
 * layout, then sets the player button from a raw player state code and the id of the current item.
 * The two click listeners are attached once in init and read the bound diffusion field at click
 * time. So bind must run before either click, and a click reports whichever item was last bound to
 * this recycled holder.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionUiBinding
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.replay.DiffusionClickListener
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone

class DiffusionUiViewHolder(
    private val binding: ItemViewDiffusionUiBinding,
    private val diffusionClickListener: DiffusionClickListener,
    private val playDiffusionPlayClickListener: DiffusionPlayClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Written by bind and read by both click listeners and the private bind helpers; reading it
     * before the first bind throws, as with any unset lateinit property.
     */
    private lateinit var diffusion: ItemUi.DiffusionUi

    init {
        binding.rootDiffusion.setOnClickListener {
            diffusionClickListener.onDiffusionClick(DiffusionClickEvent(diffusion.id, emptyMap()))
        }
        binding.itemViewDiffusionPlayer.setOnClickListener {
            playDiffusionPlayClickListener.onClickPlayDiffusion(diffusion.id)
        }
    }

    fun bind(
        diffusion: ItemUi.DiffusionUi,
        currentId: String?,
        playerState: Int,
    ) {
        // Set first because bindDuration, bindPlayerState and bindPlayButtonUi read this field
        // rather than the parameter.
        this.diffusion = diffusion
        binding.itemViewDiffusionTitle.setTextElseGone(diffusion.title)
        // The show line is always handed null, whatever the item holds.
        binding.itemViewDiffusionShow.setTextElseGone(null)
        binding.itemViewDiffusionAirtime.setTextElseGone(diffusion.airtime)
        binding.itemViewDiffusionAuthors.setTextElseGone(diffusion.authors)
        bindDuration()
        bindPlayerState(currentId, playerState)
    }

    private fun bindDuration() {
        binding.itemViewDiffusionDuration.apply {
            setTextElseGone(diffusion.duration)
            // The duration is also formatted into the spoken description template.
            contentDescription = context.getString(R.string.diffusion_duration).format(diffusion.duration)
        }
    }

    // state is the player's raw state code
    private fun bindPlayerState(currentId: String?, state: Int) {
        // Codes 1, 2 and 7 stop the progress and show play. Code 3 stops it and shows pause only
        // on the row matching currentId. Codes 6 and 8 start the progress but leave the icon as an
        // earlier bind set it. Any other code changes nothing.
        when (state) {
            1, 2 -> {
                binding.itemViewDiffusionPlayer.stopProgress()
                bindPlayButtonUi(false)
            }
            3 -> {
                binding.itemViewDiffusionPlayer.stopProgress()
                // For example, with currentId "a", the row holding id "a" gets pause and every
                // other row gets play.
                bindPlayButtonUi(isPlaying = diffusion.id == currentId)
            }
            7 -> {
                binding.itemViewDiffusionPlayer.stopProgress()
                bindPlayButtonUi(false)
            }
            6 -> binding.itemViewDiffusionPlayer.startProgress()
            8 -> binding.itemViewDiffusionPlayer.startProgress()
            else -> {}
        }
    }

    /**
     * Both branches use the same white tint; only the icon type and the description template
     * differ, and each template is filled with the title.
     */
    private fun bindPlayButtonUi(isPlaying: Boolean) {
        if (isPlaying) {
            binding.itemViewDiffusionPlayer.run {
                setImageType(
                    EasyAnimatedVectorDrawable.Type.PAUSE,
                    ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
                )
                contentDescription = itemView.context.getString(
                    R.string.player_pause_aod_description_format,
                    diffusion.title
                )
            }
        } else {
            binding.itemViewDiffusionPlayer.run {
                setImageType(
                    EasyAnimatedVectorDrawable.Type.PLAY,
                    ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
                )
                contentDescription = itemView.context.getString(
                    R.string.player_play_aod_description_format,
                    diffusion.title
                )
            }
        }
    }

    companion object {
        @ColorRes
        private val PLAY_COLOR_ID = R.color.white
    }
}
