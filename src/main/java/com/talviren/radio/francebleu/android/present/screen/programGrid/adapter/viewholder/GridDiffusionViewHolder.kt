/*
 * Renders one program-grid row and keeps its play button in step with playback. bind stores the
 * ProgramGridDto and listener, fills the texts and margins, then bindPlayButton uses the step
 * times and mediaUrl to decide whether the button shows and what a tap does. Three LiveData id
 * streams (playing, paused, buffering) are observed with the parent lifecycle owner, and each
 * bind*DiffusionId call detaches its previous observer first. Those observers and the row click
 * read programGridDto. So bind must run before any of them fires, or the lateinit access throws.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.adapter.viewholder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewGridDiffusionBinding
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.replay.DiffusionClickListener
import com.talviren.radio.francebleu.android.present.screen.programGrid.adapter.ProgramGridDiffusionPlayButtonClickListener
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramGridDto
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.getId
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone

import java.util.Date
import java.util.concurrent.TimeUnit

class GridDiffusionViewHolder(
    private val binding: ItemViewGridDiffusionBinding,
    private val parentLifecycleOwner: LifecycleOwner,
    private val diffusionClickListener: DiffusionClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bind; read by the row click, the play click and every observer.
     */
    private lateinit var programGridDto: ProgramGridDto
    private var programGridDiffusionPlayButtonClickListener: ProgramGridDiffusionPlayButtonClickListener? =
        null
    /**
     * Color used for the player icon in every state update; nothing shown here changes it from
     * white.
     */
    private var playColorId = R.color.white

    /**
     * Each LiveData is kept with its observer so the next bind call can remove exactly that
     * observer from exactly that source.
     */
    private var playingDiffusionIdLive: LiveData<String>? = null
    private var playingObserver: Observer<String>? = null
    private var pausedDiffusionIdLive: LiveData<String>? = null
    private var pausedObserver: Observer<String>? = null
    private var bufferingDiffusionIdLive: LiveData<String>? = null
    private var bufferingObserver: Observer<String>? = null

    init {
        // Does nothing when the row has no diffusion; bind also makes such rows non-clickable.
        itemView.setOnClickListener {
            programGridDto.diffusion?.let { diffusion ->
                diffusionClickListener.onDiffusionClick(DiffusionClickEvent(diffusion.id, emptyMap()))
            }
        }
    }

    fun bindPlayingDiffusionId(playingDiffusionId: LiveData<String>) {
        // Without this removal, a recycled holder would pile up observers, and old ones would keep
        // driving this view.
        playingObserver?.let { playingDiffusionIdLive?.removeObserver(it) }
        playingDiffusionIdLive = playingDiffusionId
        playingObserver = Observer<String> { uid ->
            if (uid == programGridDto.getId()) {
                bindPlayerStatePlaying(true)
            } else {
                // Any other row is reset to play and has its spinner stopped, so a row that lost
                // playback doesn't keep spinning.
                bindPlayerStatePlaying(false)
                bindPlayerStateBuffering(false)
            }
        }.also { playingDiffusionId.observe(parentLifecycleOwner, it) }
    }

    fun bindBufferingDiffusionId(bufferingDiffusionId: LiveData<String>) {
        bufferingObserver?.let { bufferingDiffusionIdLive?.removeObserver(it) }
        bufferingDiffusionIdLive = bufferingDiffusionId
        // Starts the progress spinner only when the buffering id equals this row's id, and stops
        // it otherwise.
        bufferingObserver = Observer<String> { uid ->
            bindPlayerStateBuffering(uid == programGridDto.getId())
        }.also { bufferingDiffusionId.observe(parentLifecycleOwner, it) }
    }

    fun bindPausedDiffusionId(pausedDiffusionId: LiveData<String>) {
        pausedObserver?.let { pausedDiffusionIdLive?.removeObserver(it) }
        pausedDiffusionIdLive = pausedDiffusionId
        pausedObserver = Observer<String> { uid ->
            if (uid == programGridDto.getId()) {
                binding.itemViewPlayer.setImageType(
                    EasyAnimatedVectorDrawable.Type.PLAY,
                    ContextCompat.getColor(itemView.context, playColorId)
                )
                // Falls back to the diffusion title; if both are null, the format receives null.
                val title = programGridDto.title ?: programGridDto.diffusion?.title
                binding.itemViewPlayer.contentDescription =
                    itemView.context.getString(R.string.player_play_aod_description_format, title)
            }
        }.also { pausedDiffusionId.observe(parentLifecycleOwner, it) }
    }

    fun bindPlayerStateBuffering(isAodBuffering: Boolean) {
        if (isAodBuffering) {
            binding.itemViewPlayer.startProgress()
        } else {
            binding.itemViewPlayer.stopProgress()
        }
    }

    fun bindPlayerStatePlaying(isAodPlaying: Boolean) {
        // While playing, the icon shows PAUSE, so a tap stops playback; otherwise it shows PLAY.
        val type = if (isAodPlaying) {
            EasyAnimatedVectorDrawable.Type.PAUSE
        } else {
            EasyAnimatedVectorDrawable.Type.PLAY
        }
        binding.itemViewPlayer.setImageType(
            type,
            ContextCompat.getColor(itemView.context, playColorId)
        )
        val title = programGridDto.title ?: programGridDto.diffusion?.title
        val playerDescription = if (isAodPlaying) {
            R.string.player_pause_aod_description_format
        } else {
            R.string.player_play_aod_description_format
        }
        binding.itemViewPlayer.contentDescription =
            itemView.context.getString(playerDescription, title)
    }

    fun bind(
        stepProgram: ProgramGridDto,
        programGridDiffusionPlayButtonClickListener: ProgramGridDiffusionPlayButtonClickListener,
        playerDetectionDelta: Long
    ) {
        this.programGridDto = stepProgram
        this.programGridDiffusionPlayButtonClickListener = programGridDiffusionPlayButtonClickListener
        handleRotationApplyingGoodMargins()
        // Tag is set to 1 here and cleared in the hidden-button branch of bindPlayButton.
        if (binding.itemViewPlayer.tag == null) {
            binding.itemViewPlayer.tag = 1
        }

        binding.itemViewTitle.setTextElseGone(stepProgram.title)
        binding.itemViewSubtitle.setTextElseGone(stepProgram.subtitle)
        binding.itemViewAuthors.setTextElseGone(stepProgram.authors)
        // The bottom separator is hidden on the last row only.
        binding.itemBottomSeparator.isVisible = !stepProgram.isLast
        binding.itemViewTime.text = stepProgram.time
        // If diffusion is not set, we disable clickable for the item
        itemView.isClickable = programGridDto.diffusion != null

        bindPlayButton(playerDetectionDelta)
    }

    private fun bindPlayButton(playerDetectionDelta: Long) {
        // Step times are in seconds and are converted to milliseconds so they can be compared with
        // Date and currentTimeMillis.
        val endTime = fromSecondsToMilliSeconds(programGridDto.step.endTime)
        val startTime = fromSecondsToMilliSeconds(programGridDto.step.startTime)
        // True only once the step's end time has passed.
        val isDiffusionAccessible = Date().after(Date(endTime))
        val colorRes: Int

        // First case: the step has ended and has a media URL, so a tap plays the diffusion by id.
        // If the diffusion or its id is null, the tap does nothing.
        if (isDiffusionAccessible && programGridDto.mediaUrl != null) {
            binding.itemViewDuration.text = programGridDto.duration
            binding.wrapItemPlayer.isVisible = true
            binding.itemViewPlayer.setOnClickListener {
                programGridDto.diffusion?.id?.let { id ->
                    programGridDiffusionPlayButtonClickListener?.onDiffusionPlayerClick(
                        id
                    )
                }
            }
            colorRes = R.color.bleu_primary
        } else if (isDiffusionAccessible && System.currentTimeMillis() - startTime < TimeUnit.SECONDS.toMillis(
                playerDetectionDelta
            )
        ) {
            // Second case: the step has ended with no media URL but started less than
            // playerDetectionDelta seconds ago. For example, with delta 3600 and a start 1800 s
            // ago, 1800000 < 3600000 ms, so the button shows and a tap plays the step itself.
            binding.wrapItemPlayer.isVisible = true
            binding.itemViewDuration.text = programGridDto.duration
            binding.itemViewPlayer.setOnClickListener {
                programGridDiffusionPlayButtonClickListener?.onStepPlayerClick(programGridDto.step)
            }
            colorRes = R.color.bleu_primary
        } else {
            // Otherwise the button is hidden, its tag cleared and the title greyed.
            colorRes = R.color.grey_800
            binding.wrapItemPlayer.isVisible = false
            binding.itemViewPlayer.tag = null
        }
        // The title turns blue only when the row is playable.
        binding.itemViewTitle.setTextColor(ContextCompat.getColor(itemView.context, colorRes))
    }

    private fun handleRotationApplyingGoodMargins() {
        (binding.itemTopSeparator.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(
                itemView.context.resources.getDimension(R.dimen.horizontal_width_margin_grid)
                    .toInt(), 0, 0, 0
            )
            // Reassigning layoutParams is what applies the changed margins to the view.
            binding.itemTopSeparator.layoutParams = this
        }

        (binding.itemViewCardView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The card gets only a right margin, which mirrors the left margin set on the top
            // separator.
            setMargins(
                0, 0,
                itemView.context.resources.getDimension(R.dimen.horizontal_width_margin)
                    .toInt(), 0
            )
            binding.itemViewCardView.layoutParams = this
        }
    }
}
