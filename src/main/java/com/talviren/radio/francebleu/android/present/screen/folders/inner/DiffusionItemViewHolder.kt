/*
 * Binds one folder item of the diffusion kind into its row and keeps the row's player button in
 * step with playback state. The adapter calls bind first for the static fields and click
 * listeners, then applies the current playing and buffering state directly, then passes in three
 * shared LiveData streams of diffusion ids. Each stream's observer compares the emitted id with
 * the id of the item bound last, so a recycled row reacts only to the item it shows now. The
 * playing state switches between pause and play icons, the buffering state starts or stops
 * progress, and the paused state only sets the play icon.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.inner

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable.Type
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionBinding
import com.talviren.radio.francebleu.android.present.util.extension.getContext
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.text.DiffusionTextUtils
import com.talviren.radio.francebleu.android.present.util.text.PersonalityTextUtils

class DiffusionItemViewHolder(
        private val binding: ItemViewDiffusionBinding,
        private val diffusionClickListener: ((ItemInFolderPageUi) -> Unit)?,
        private val diffusionPlayerClickListener: ((ItemInFolderPageUi) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind. The id observers read it each time they fire, so bind must run before any
     * bind…DiffusionId method; otherwise the lateinit access throws.
     */
    private lateinit var diffusion: ItemInFolderPageUi

    /** One observer per LiveData; binding again replaces the observer an earlier bind added. */
    private val observers = mutableMapOf<LiveData<String>, Observer<String>>()

    fun bind(data: ItemInFolderPageUi) {
        diffusion = data
        // Only the first bind on this view sets the tag; later binds on a recycled row leave it as
        // it is.
        if (binding.itemViewDiffusionPlayer.tag == null) {
            binding.itemViewDiffusionPlayer.tag = 1
        }

        binding.itemViewDiffusionTitle.text = data.title
        binding.itemViewDiffusionSubtitle.text = data.subtitle
        binding.itemViewDiffusionAuthors.setTextElseGone(
                PersonalityTextUtils.generateDefaultPersonalitiesText(binding.root.context, diffusion.authors)
        )
        bindDuration()
        // Both listeners capture this bind's data, so each rebind replaces them with listeners for
        // the new item.
        binding.itemViewDiffusionPlayer.setOnClickListener { diffusionPlayerClickListener?.invoke(data) }
        binding.root.setOnClickListener { diffusionClickListener?.invoke(data) }
    }

    /**
     * Fills the duration label and shows the player button only when the duration text is
     * non-empty. It also sets the label's accessibility text. Example: a duration of 90 becomes
     * 90000 ms before formatting; a null duration gives null text, which hides the player button.
     */
    private fun bindDuration() {
        // duration is in seconds, the formatter expects milliseconds
        val durationText = diffusion.duration?.toLong()?.times(1000L)?.let { duration ->
            DiffusionTextUtils.generateDefaultDurationText(
                duration
            )
        }

        binding.itemViewDiffusionDuration.setTextElseGone(durationText)

        binding.itemViewDiffusionPlayer.isVisible =
            (durationText != null && durationText.isNotEmpty())

        binding.itemViewDiffusionDuration.contentDescription =
            String.format(
                binding.root.context.getString(R.string.diffusion_duration),
                durationText
            )
    }

    /**
     * put returns the observer that an earlier bind stored for this same LiveData. That observer
     * is removed before the new one is attached.
     */
    private fun LiveData<String>.observeForRow(lifecycleOwner: LifecycleOwner, observer: Observer<String>) {
        observers.put(this, observer)?.let { removeObserver(it) }
        // The observer is tied to lifecycleOwner, so LiveData also drops it when that owner is
        // destroyed.
        observe(lifecycleOwner, observer)
    }

    fun bindPlayingDiffusionId(
        lifecycleOwner: LifecycleOwner,
        playingDiffusionId: LiveData<String>
    ) {
        // Any other id, including the empty id the adapter starts with, sets this row to play and
        // stops its progress. Only the matching row shows pause.
        playingDiffusionId.observeForRow(lifecycleOwner, Observer { id ->
            if (id == diffusion.id) {
                bindPlayerStatePlaying(true)
            } else {
                bindPlayerStatePlaying(false)
                bindPlayerStateBuffering(false)
            }
        })
    }

    fun bindBufferingDiffusionId(
        lifecycleOwner: LifecycleOwner,
        bufferingDiffusionId: LiveData<String>
    ) {
        // The matching id starts progress. Any other id stops it, including the empty id that is
        // posted when buffering is unset.
        bufferingDiffusionId.observeForRow(lifecycleOwner, Observer { id ->
            if (id == diffusion.id) {
                bindPlayerStateBuffering(true)
            } else {
                bindPlayerStateBuffering(false)
            }
        })
    }

    fun bindPausedDiffusionId(
        lifecycleOwner: LifecycleOwner,
        pausedDiffusionId: LiveData<String>
    ) {
        // Only the matching row changes, to the play icon; rows with other ids are left as they
        // are.
        pausedDiffusionId.observeForRow(lifecycleOwner, Observer { id ->
            if (id == diffusion.id) {
                binding.itemViewDiffusionPlayer.setImageType(
                    Type.PLAY,
                    ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
                )
                binding.itemViewDiffusionPlayer.contentDescription =
                    itemView.context.getString(
                        R.string.player_play_aod_description_format,
                        diffusion.title
                    )
            }
        })
    }

    /**
     * Called directly by the adapter at bind time and later by the id observers.
     */
    fun bindPlayerStateBuffering(buffering: Boolean) {
        if (buffering) {
            binding.itemViewDiffusionPlayer.startProgress()
        } else {
            binding.itemViewDiffusionPlayer.stopProgress()
        }
    }

    /**
     * Both branches use the same white tint. Only the icon type and the accessibility text, built
     * from the item's title, differ.
     */
    fun bindPlayerStatePlaying(playing: Boolean) {
        if (playing) {
            binding.itemViewDiffusionPlayer.setImageType(
                Type.PAUSE,
                ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
            )
            binding.itemViewDiffusionPlayer.contentDescription =
                itemView.context.getString(
                    R.string.player_pause_aod_description_format,
                    diffusion.title
                )
        } else {
            binding.itemViewDiffusionPlayer.setImageType(
                Type.PLAY,
                ContextCompat.getColor(itemView.context, PLAY_COLOR_ID)
            )
            binding.itemViewDiffusionPlayer.contentDescription =
                itemView.context.getString(
                    R.string.player_play_aod_description_format,
                    diffusion.title
                )
        }
    }

    companion object {
        @ColorRes
        private val PLAY_COLOR_ID = R.color.white
    }
}
