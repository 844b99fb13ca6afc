/*
 * Binds one row of the program grid. `bind` fills the text, the separators and the live-only views
 * from a ProgramGridDto, and the play button passes that same DTO to the click listener. Playing
 * and buffering state arrive as two LiveData booleans. Their observers are tied to the parent
 * lifecycle owner and switch the play/stop icon and the progress indicator. `bind` must run before
 * any click or playing update, because both read the lateinit `stepProgram`.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.adapter.viewholder

import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewGridProgramBinding
import com.talviren.radio.francebleu.android.present.screen.programGrid.adapter.ProgramGridLivePlayButtonClickListener
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramGridDto
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone

class GridProgramViewHolder(
    private val binding: ItemViewGridProgramBinding,
    private val parentLifecycleOwner: LifecycleOwner,
    private val programGridLivePlayButtonClickListener: ProgramGridLivePlayButtonClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This colour tints both the play and the stop icon. It is never reassigned here, so the icons
     * are always tinted with `R.color.white`.
     */
    @ColorRes
    private var playColorId: Int = R.color.white
    private lateinit var stepProgram: ProgramGridDto

    private var playingLive: LiveData<Boolean>? = null
    private var playingObserver: Observer<Boolean>? = null
    private var bufferingLive: LiveData<Boolean>? = null
    private var bufferingObserver: Observer<Boolean>? = null

    /**
     * The listener is set once per holder and reads `stepProgram` at click time, so after
     * recycling it sends whichever DTO was bound last.
     */
    init {
        binding.itemViewPlayer.setOnClickListener {
            programGridLivePlayButtonClickListener.onClick(stepProgram)
        }
    }

    fun bindPlayingLive(playingDiffusionId: LiveData<Boolean>) {
        // Detaches the observer from the LiveData bound earlier before observing the new one.
        // Without this, a recycled holder would keep one observer per earlier bind and react to
        // another row's state.
        playingObserver?.let { playingLive?.removeObserver(it) }
        playingLive = playingDiffusionId
        playingObserver = Observer<Boolean> { isDiffusionPlaying ->
            if (isDiffusionPlaying) {
                bindPlayerStatePlaying(true)
            } else {
                // When not playing, the progress indicator is also stopped, whatever the buffering
                // LiveData last reported.
                bindPlayerStatePlaying(false)
                bindPlayerStateBuffering(false)
            }
        }.also { playingDiffusionId.observe(parentLifecycleOwner, it) }
    }

    fun bindBufferingLive(bufferingDiffusionId: LiveData<Boolean>) {
        bufferingObserver?.let { bufferingLive?.removeObserver(it) }
        bufferingLive = bufferingDiffusionId
        bufferingObserver = Observer<Boolean> { isDiffusionBuffering ->
            if (isDiffusionBuffering) {
                bindPlayerStateBuffering(true)
            } else {
                bindPlayerStateBuffering(false)
            }
        }.also { bufferingDiffusionId.observe(parentLifecycleOwner, it) }
    }

    private fun bindPlayerStateBuffering(isBuffering: Boolean) {
        if (isBuffering) {
            binding.itemViewPlayer.startProgress()
        } else {
            binding.itemViewPlayer.stopProgress()
        }
    }

    fun bindPlayerStatePlaying(isDiffusionPlaying: Boolean) {
        // Falls back to the diffusion title when the row has none. The result becomes the format
        // argument of the accessibility description.
        val programTitle = stepProgram.title ?: stepProgram.diffusion?.title

        if (isDiffusionPlaying) {
            binding.itemViewPlayer.setImageType(
                EasyAnimatedVectorDrawable.Type.STOP,
                ContextCompat.getColor(itemView.context, playColorId)
            )

            binding.itemViewPlayer.contentDescription = itemView.context
                .getString(R.string.player_pause_aod_description_format, programTitle)
        } else {
            binding.itemViewPlayer.setImageType(
                EasyAnimatedVectorDrawable.Type.PLAY,
                ContextCompat.getColor(itemView.context, playColorId)
            )
            binding.itemViewPlayer.contentDescription = itemView.context
                .getString(R.string.player_play_aod_description_format, programTitle)
        }
    }

    fun bind(stepProgram: ProgramGridDto) {
        this.stepProgram = stepProgram
        handleRotationApplyingGoodMargins()
        // After `bind`, the tag is 1 for live rows and null for the others, because the non-live
        // branch below clears it again.
        if (binding.itemViewPlayer.tag == null) {
            binding.itemViewPlayer.tag = 1
        }

        binding.root.accessibilityHeading()
        binding.itemViewTitle.setTextElseGone(stepProgram.title)
        binding.itemViewAuthors.setTextElseGone(stepProgram.authors)
        binding.itemViewTime.text = stepProgram.time

        // The last row of the list hides its bottom separator.
        binding.itemBottomSeparator.visibility = if (stepProgram.isLast) View.GONE else View.VISIBLE

        if (stepProgram.isLive) {
            binding.itemViewPlayer.visibility = View.VISIBLE
            binding.itemLive.visibility = View.VISIBLE
            binding.itemLiveSeparator.visibility = View.VISIBLE
        } else {
            binding.itemViewPlayer.tag = null
            // INVISIBLE keeps the player's layout space, while the live label and its separator,
            // set GONE, give theirs up.
            binding.itemViewPlayer.visibility = View.INVISIBLE
            binding.itemLive.visibility = View.GONE
            binding.itemLiveSeparator.visibility = View.GONE
        }
    }

    /**
     * Both margins are reread from dimension resources on every bind, so a holder reused after a
     * configuration change takes the current values. `getDimension` returns pixels as a float,
     * which `toInt` truncates. Both casts throw if the views' layout params are not
     * `ConstraintLayout.LayoutParams`.
     */
    private fun handleRotationApplyingGoodMargins() {
        val layoutParamsTopSeparator =
            binding.itemTopSeparator.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsTopSeparator.setMargins(
            itemView.context.resources
                .getDimension(R.dimen.horizontal_width_margin_grid).toInt(), 0, 0, 0
        )

        // Assigning the params back makes the view request a new layout; changing the object alone
        // would not.
        binding.itemTopSeparator.layoutParams = layoutParamsTopSeparator

        val layoutParamsPlayer =
            binding.itemViewPlayer.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsPlayer.setMargins(
            0, 0,
            itemView.context.resources
                .getDimension(R.dimen.horizontal_width_margin).toInt(), 0
        )
        binding.itemViewPlayer.layoutParams = layoutParamsPlayer
    }
}
