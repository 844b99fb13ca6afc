/*
 * Shows up to two of the latest diffusions of a show as tappable rows, each with a play toggle,
 * title, air time and duration, plus a see-all button. A host sets the three callbacks through the
 * setters, calls update with a list to fill the rows, and calls update with a show model to bind
 * see-all. The callbacks are read only when a click happens, so they may be set before or after
 * update. Playback changes arrive through updateFirstPlayingStates and updateSecondPlayingStates,
 * which switch each play button between spinner, pause and play icons with matching accessibility
 * descriptions.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionShowUi
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ComponentLatestDiffusionBinding
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionViewModel.ItemsPlayingState
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionViewModel.PlayingState
import com.talviren.radio.francebleu.android.present.screen.diffusion.model.DiffusionDetailUi
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.getContext
import com.talviren.radio.francebleu.android.present.view.progress.ProgressCircleImageView

class LatestDiffusionComponent @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * Size thresholds that update compares against the list length; any size above one falls to
     * the else branch.
     */
    companion object {
        private const val NO_DIFFUSION = 0
        private const val ONLY_ONE_DIFFUSION = 1
    }

    /**
     * Assigned once in init; because inflate is given this as its parent, the row views are
     * attached directly to this ConstraintLayout.
     */
    private val binding: ComponentLatestDiffusionBinding
    /**
     * Callbacks receive a diffusion id or a show id and stay null until set; while null, the
     * matching click does nothing because of the safe call.
     */
    private var onLatestDiffusionClick: ((String) -> Unit)? = null
    private var onTogglePlayLatestDiffusion: ((String) -> Unit)? = null
    private var onAllDiffusionClick: ((String) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = ComponentLatestDiffusionBinding.inflate(inflater, this)

        val whiteColor = ContextCompat.getColor(binding.getContext(), R.color.white)
        // Both play buttons start on a white play icon before any data arrives.
        binding.diffusionLatestPlayerFirst.setImageType(EasyAnimatedVectorDrawable.Type.PLAY, whiteColor)
        binding.diffusionLatestPlayerSecond.setImageType(EasyAnimatedVectorDrawable.Type.PLAY, whiteColor)

        binding.diffusionLatestItemsHeader.accessibilityHeading()
    }

    fun getOnLatestDiffusionClick(): ((String) -> Unit)? {
        return onLatestDiffusionClick
    }

    fun setOnLatestDiffusionClick(onLatestDiffusionClick: ((String) -> Unit)?) {
        this.onLatestDiffusionClick = onLatestDiffusionClick
    }

    fun getOnTogglePlayLatestDiffusion(): ((String) -> Unit)? {
        return onTogglePlayLatestDiffusion
    }

    fun setOnTogglePlayLatestDiffusion(onTogglePlayLatestDiffusion: ((String) -> Unit)?) {
        this.onTogglePlayLatestDiffusion = onTogglePlayLatestDiffusion
    }

    fun getOnAllDiffusionClick(): ((String) -> Unit)? {
        return onAllDiffusionClick
    }

    fun setOnAllDiffusionClick(onAllDiffusionClick: ((String) -> Unit)?) {
        this.onAllDiffusionClick = onAllDiffusionClick
    }

    /**
     * Fills the rows from the first two entries only; later entries are ignored. For example, size
     * 0 hides both rows, size 1 shows row one and hides row two, and size 3 shows rows for
     * models[0] and models[1].
     */
    fun update(models: List<DiffusionDetailUi>) {
        when (models.size) {
            NO_DIFFUSION -> {
                // GONE rather than INVISIBLE, so the empty rows take no space in the layout.
                binding.diffusionLatestContainFirst.visibility = View.GONE
                binding.diffusionLatestContainSecond.visibility = View.GONE
            }
            ONLY_ONE_DIFFUSION -> {
                displayFirstLatestDiffusion(models[0])
                binding.diffusionLatestContainSecond.visibility = View.GONE
            }
            else -> {
                displayFirstLatestDiffusion(models[0])
                displaySecondLatestDiffusion(models[1])
            }
        }
    }

    /**
     * Each call replaces the previous listener, so see-all always passes the showId of the latest
     * model given here.
     */
    fun update(model: DiffusionShowUi) {
        binding.diffusionSeeAllButton.setOnClickListener { onAllDiffusionClick?.invoke(model.showId) }
    }

    /**
     * Resets the play button to the play icon on every bind, so a pause icon from an earlier item
     * does not carry over; updateFirstPlayingStates must run after this to show the current
     * playback.
     */
    private fun displayFirstLatestDiffusion(model: DiffusionDetailUi) {
        binding.apply {
            diffusionLatestContainFirst.setOnClickListener { onLatestDiffusionClick?.invoke(model.id) }
            diffusionLatestContainFirst.isVisible = true

            diffusionLatestPlayerFirst.run {
                val whiteColor = ContextCompat.getColor(context, R.color.white)
                setImageType(EasyAnimatedVectorDrawable.Type.PLAY, whiteColor)
                contentDescription = context.getString(R.string.player_play_aod_description_format, model.title)
                setOnClickListener { onTogglePlayLatestDiffusion?.invoke(model.id) }
                // The play button and the duration text share showPlayerButton, so a diffusion
                // without a player shows neither.
                isVisible = model.showPlayerButton
            }
            diffusionLatestTitleFirst.text = model.title
            diffusionLatestAirtimeFirst.text = model.date
            diffusionLatestDurationFirst.run {
                text = model.duration
                isVisible = model.showPlayerButton
                // The description formats the diffusion_duration resource with the duration text;
                // a duration of "12 min" fills that string's placeholder.
                contentDescription = String.format(
                    this@LatestDiffusionComponent.context.getString(R.string.diffusion_duration),
                    model.duration,
                )
            }
        }
    }

    /**
     * Mirrors displayFirstLatestDiffusion for the second row's views, so a change to one row's
     * binding has to be copied to the other.
     */
    private fun displaySecondLatestDiffusion(model: DiffusionDetailUi) {
        binding.apply {
            diffusionLatestContainSecond.setOnClickListener { onLatestDiffusionClick?.invoke(model.id) }
            diffusionLatestContainSecond.isVisible = true
            diffusionLatestPlayerSecond.run {
                val whiteColor = ContextCompat.getColor(context, R.color.white)
                setImageType(EasyAnimatedVectorDrawable.Type.PLAY, whiteColor)
                contentDescription = context.getString(R.string.player_play_aod_description_format, model.title)
                setOnClickListener { onTogglePlayLatestDiffusion?.invoke(model.id) }
                isVisible = model.showPlayerButton
            }
            diffusionLatestTitleSecond.text = model.title
            diffusionLatestAirtimeSecond.text = model.date
            diffusionLatestDurationSecond.run {
                text = model.duration
                isVisible = model.showPlayerButton
                contentDescription = String.format(
                    this@LatestDiffusionComponent.context.getString(R.string.diffusion_duration),
                    model.duration,
                )
            }
        }
    }

    /**
     * Targets the first row's button whatever diffusion it currently holds, so the caller must
     * match the state to the item shown in that row.
     */
    fun updateFirstPlayingStates(state: ItemsPlayingState) {
        binding.diffusionLatestPlayerFirst.let {
            updatePlayingStates(state.title, state.state, it)
        }
    }

    fun updateSecondPlayingStates(state: ItemsPlayingState) {
        binding.diffusionLatestPlayerSecond.let {
            updatePlayingStates(state.title, state.state, it)
        }
    }

    /**
     * Stops any running spinner first, so each call starts from a clean state. Buffering then
     * restarts the spinner and leaves the icon and description as they were, while Playing and
     * Paused swap both using the state's title. For example, Buffering followed by Playing ends
     * with the spinner stopped and a pause icon shown.
     */
    private fun updatePlayingStates(
        title: String,
        state: PlayingState,
        view: ProgressCircleImageView,
    ) {
        view.stopProgress()
        when (state) {
            PlayingState.Buffering -> {
                view.startProgress()
            }

            PlayingState.Playing -> {
                view.setImageType(EasyAnimatedVectorDrawable.Type.PAUSE, ContextCompat.getColor(context, R.color.white))
                view.contentDescription = context.getString(R.string.player_pause_aod_description_format, title)
            }

            PlayingState.Paused -> {
                view.setImageType(EasyAnimatedVectorDrawable.Type.PLAY, ContextCompat.getColor(context, R.color.white))
                view.contentDescription = context.getString(R.string.player_play_aod_description_format, title)
            }

            else -> {
                // No-op
            }
        }
    }
}
