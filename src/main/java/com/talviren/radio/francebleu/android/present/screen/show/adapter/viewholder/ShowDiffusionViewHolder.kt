/*
 * Renders one diffusion row of the show screen list and sends row taps and play-button taps to
 * ShowViewModel. bind fills the views from a DiffusionItemUi and keeps that item. The three
 * bind*DiffusionId methods observe LiveData ids and compare each emitted id with the kept item's
 * id to switch the player button between progress, pause and play. The observers read the kept
 * item at the moment they fire, so they follow whatever bind last set on this holder.
 */
package com.talviren.radio.francebleu.android.present.screen.show.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionBinding
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.show.DiffusionItemClickEvent
import com.talviren.radio.francebleu.android.present.screen.show.ShowViewModel
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUi
import com.talviren.radio.francebleu.android.present.util.extension.context

class ShowDiffusionViewHolder(
    private val binding: ItemViewDiffusionBinding,
    private val showViewModel: ShowViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last item passed to bind; the id observers read it when they fire instead of capturing it,
     * so a recycled row compares ids against its current data.
     */
    private var diffusionItemUi: DiffusionItemUi? = null

    /** One observer per LiveData; binding again replaces the observer an earlier bind added. */
    private val observers = mutableMapOf<LiveData<String?>, Observer<String?>>()

    /**
     * The button starts as a white play icon; bindPlayingDiffusionId swaps it to pause and back
     * later.
     */
    init {
        binding.itemViewDiffusionPlayer.setImageType(
            type = EasyAnimatedVectorDrawable.Type.PLAY,
            colorTint = ContextCompat.getColor(itemView.context, R.color.white)
        )
    }

    fun bind(data: DiffusionItemUi) {
        diffusionItemUi = data

        // Subtitle and authors are always hidden for this row type.
        binding.itemViewDiffusionSubtitle.isVisible = false
        binding.itemViewDiffusionAuthors.isVisible = false
        binding.itemViewDiffusionTitle.text = data.title

        // Hide first and show only when airDate is non-null, so a recycled row never keeps the
        // date of its previous item.
        binding.itemViewDiffusionAirtime.isVisible = false
        data.airDate?.let {
            binding.itemViewDiffusionAirtime.run {
                text = it
                isVisible = true
            }
        }

        // A row tap sends only the diffusion id, with an empty live audio config map.
        binding.root.setOnClickListener {
            showViewModel.diffusionClicked(
                DiffusionClickEvent(
                    diffusionId = data.id,
                    liveAudioConfigData = emptyMap()
                )
            )
        }

        bindPlayerButton(data)
        bindDuration(data)
    }

    private fun bindPlayerButton(ui: DiffusionItemUi) {
        binding.itemViewDiffusionPlayer.run {
            setOnClickListener {
                // bindingAdapterPosition is read at tap time, not at bind time, so it gives the
                // row's position when tapped.
                showViewModel.playerButtonClicked(DiffusionItemClickEvent(ui, bindingAdapterPosition))
            }
            isVisible = ui.showButtonPlay
            contentDescription = binding.context.getString(
                R.string.player_play_aod_description_format,
                ui.title
            )
        }
    }

    private fun bindDuration(ui: DiffusionItemUi) {
        binding.itemViewDiffusionDuration.run {
            text = ui.duration
            // Duration is shown under the same showButtonPlay flag as the play button, so the two
            // appear and hide together.
            isVisible = ui.showButtonPlay

            // The duration text fills the diffusion_duration format string for accessibility.
            contentDescription = String.format(
                binding.context.getString(R.string.diffusion_duration),
                ui.duration
            )
        }
    }

    private fun LiveData<String?>.observeForRow(lifecycleOwner: LifecycleOwner, observer: Observer<String?>) {
        // put returns the observer an earlier call stored for the same LiveData. That observer is
        // removed, so repeated bind* calls keep one observer per LiveData on this holder.
        observers.put(this, observer)?.let { removeObserver(it) }
        observe(lifecycleOwner, observer)
    }

    fun unbind() {
        // Only the root click listener is cleared here; the player listener and the LiveData
        // observers stay attached.
        binding.root.setOnClickListener(null)
    }

    fun bindBufferingDiffusionId(
        lifecycleOwner: LifecycleOwner,
        playingDiffusionId: LiveData<String?>
    ) {
        playingDiffusionId.observeForRow(lifecycleOwner) {
            // A matching id starts the progress animation and any other id stops it. Before bind
            // the kept item is null, so only a null id counts as a match.
            when (it == diffusionItemUi?.id) {
                true -> binding.itemViewDiffusionPlayer.startProgress()
                false -> binding.itemViewDiffusionPlayer.stopProgress()
            }
        }
    }

    fun bindPlayingDiffusionId(
        lifecycleOwner: LifecycleOwner,
        playingDiffusionId: LiveData<String?>
    ) {
        playingDiffusionId.observeForRow(lifecycleOwner) {
            when (it == diffusionItemUi?.id) {
                // The row whose id is playing shows the pause icon, with a pause description that
                // includes the title.
                true -> binding.itemViewDiffusionPlayer.run {
                    setImageType(
                        type = EasyAnimatedVectorDrawable.Type.PAUSE,
                        colorTint = ContextCompat.getColor(itemView.context, R.color.white)
                    )
                    contentDescription = binding.root.context.getString(
                        R.string.player_pause_aod_description_format,
                        diffusionItemUi?.title
                    )
                }
                // Every other row goes back to the play icon and play description.
                false -> binding.itemViewDiffusionPlayer.run {
                    setImageType(
                        type = EasyAnimatedVectorDrawable.Type.PLAY,
                        colorTint = ContextCompat.getColor(itemView.context, R.color.white)
                    )
                    contentDescription = binding.root.context.getString(
                        R.string.player_play_aod_description_format,
                        diffusionItemUi?.title
                    )
                }
            }
        }
    }

    fun bindPausedDiffusionId(
        lifecycleOwner: LifecycleOwner,
        playingDiffusionId: LiveData<String?>
    ) {
        playingDiffusionId.observeForRow(lifecycleOwner) {
            when (it == diffusionItemUi?.id) {
                true -> binding.itemViewDiffusionPlayer.run {
                    setImageType(
                        type = EasyAnimatedVectorDrawable.Type.PLAY,
                        colorTint = ContextCompat.getColor(itemView.context, R.color.white)
                    )
                    contentDescription = binding.root.context.getString(
                        R.string.player_play_aod_description_format,
                        diffusionItemUi?.title
                    )
                }
                // Non-matching ids leave the button as it is, so this observer only ever sets play
                // on the paused row.
                false -> Unit
            }
        }
    }
}
