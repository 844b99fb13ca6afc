/*
 * Shows the outcome of a poll segment inside a host dialog. newInstance packs the API key, segment
 * id, interaction, title and display flags into the arguments bundle, and onViewCreated reads them
 * back before asking PollResultViewModel to load results. Each state emitted by pollResults goes
 * through showResults to one of three view states: loading, error or content. These states toggle
 * the matching included layouts and the container background. For Combined interactions the
 * content state also reveals the testimonial and an audio button, whose tap hands a RecordAudio
 * screen back through a fragment result.
 */
package com.talviren.android.rfengage.ui.screens.pollresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.databinding.PollResultFragmentBinding
import com.talviren.android.rfengage.app.model.VoteResultUi
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PollResultFragment : Fragment() {

    private val viewModel by viewModel<PollResultViewModel>()

    private var _binding: PollResultFragmentBinding? = null
    /**
     * binding is the non-null handle used throughout; it is assigned in onCreateView, so touching
     * it earlier throws.
     */
    private lateinit var binding: PollResultFragmentBinding

    /**
     * Holds -1 only until onViewCreated copies the segment id from the arguments.
     */
    private var segmentId: Int = -1
    /**
     * These lateinit fields are filled only when arguments exist; reading them without arguments
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pollTitle: String
    private var alreadyParticipated: Boolean = false
    private lateinit var testimonial: String
    private lateinit var interactionType: Interaction.Type
    private var gatherInformation: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PollResultFragmentBinding.inflate(layoutInflater, container, false)
        binding = _binding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read before the click listener, the load call and the observer, because
        // contentState and the retry path rely on these fields.
        arguments?.let {
            // getInt yields 0 when the key is absent, not the -1 set above.
            segmentId = it.getInt(ARG_SEGMENT_ID)
            pollTitle = it.getString(ARG_POLL_TITLE)
                ?: throw IllegalArgumentException("Poll title needed")
            alreadyParticipated = it.getBoolean(ARG_ALREADY_PARTICIPATED)
            // The stored ordinal indexes the enum, so for example ordinal 1 maps to the second
            // declared Type; a value outside 0 until values().size throws
            // ArrayIndexOutOfBoundsException.
            interactionType = Interaction.Type.values()[it.getInt(ARG_SEGMENT_TYPE_ORDINAL)]
            testimonial = it.getString(ARG_SEGMENT_TESTIMONIAL)
                ?: throw IllegalArgumentException("Poll testimonial needed")
            gatherInformation = it.getBoolean(ARG_SEGMENT_GATHER_INFORMATION)
        }

        // The interaction parcelable is read from the arguments only at tap time, and the audio
        // screen is passed with a null second argument.
        binding.tvLeaveAnAudioButton.setOnClickListener {
            setResultToParentFragment(
                EngageDialogViewModel.Screen.RecordAudio(
                    interaction,
                    null
                )
            )
        }

        // Every view creation, including a return from the back stack, triggers a fresh load with
        // the current API key and segment id.
        viewModel.loadResults(apiKey, segmentId)

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed.
        viewModel.pollResults.observe(viewLifecycleOwner) { showResults(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setResultToParentFragment(screen: EngageDialogViewModel.Screen) {
        // The request key and "key-screen" must match what the receiving listener reads; bundleOf
        // throws IllegalArgumentException unless the screen is a type a Bundle can hold, such as
        // Parcelable or Serializable.
        setFragmentResult("engage_dialog_fragment-request-key", bundleOf("key-screen" to screen))
    }

    /**
     * Read from the arguments on each access rather than cached, so a missing key fails at the
     * call site, on the first load or on retry.
     */
    private val apiKey: String
        get() = arguments?.getString(ARG_API_KEY)
            ?: throw IllegalArgumentException("Api key can not be null")

    private val interaction: Interaction
        get() = arguments?.getParcelable(ARG_INTERACTION)
            ?: throw IllegalArgumentException("Interaction can not be null")

    @Suppress("ComplexMethod")
    private fun showResults(results: PollResults) {
        // Each result replaces the whole visible state, so the three helpers must together set
        // every view they share.
        when (results) {
            PollResults.Loading -> {
                loadingState()
            }
            is PollResults.Error -> {
                errorState()
            }
            is PollResults.Success -> {
                contentState(results.voteResults)
            }
        }
    }

    /**
     * Loading hides the error and content panels and the opinion prompt, and uses its own border
     * drawable.
     */
    private fun loadingState() {
        binding.apply {
            // context is null while detached, and the background is then left unchanged.
            context?.let { context ->
                clContainer.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.rf_engage_view_poll_result_loading_border_bg
                )
            }
            clErrorState.content.isVisible = false
            clContentState.content.isVisible = false
            clLoadingState.content.isVisible = true

            tvYourOpinionsTitle.isVisible = false
            tvYourOpinionsDescription.isVisible = false
            tvLeaveAnAudioButton.isVisible = false
        }
    }

    private fun errorState() {
        binding.apply {
            context?.let { context ->
                clContainer.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.rf_engage_view_poll_result_border_bg
                )
            }

            clLoadingState.content.isVisible = false
            clContentState.content.isVisible = false
            clErrorState.content.isVisible = true

            // Retry reloads with the same API key and segment id; the listener is set again each
            // time the error state is shown.
            clErrorState.tvRetry.setOnClickListener { viewModel.loadResults(apiKey, segmentId) }

            tvYourOpinionsTitle.isVisible = false
            tvYourOpinionsDescription.isVisible = false
            tvLeaveAnAudioButton.isVisible = false
        }
    }

    private fun contentState(list: List<VoteResultUi>) {
        binding.apply {
            // The heading depends only on alreadyParticipated, not on the result list.
            tvTitle.text = getText(
                if (alreadyParticipated) {
                    R.string.already_participated
                } else {
                    R.string.thanks_for_participation
                }
            )

            context?.let { context ->
                clContainer.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.rf_engage_view_poll_result_border_bg
                )
            }

            clLoadingState.content.isVisible = false
            clErrorState.content.isVisible = false
            clContentState.content.isVisible = true
            clContentState.tvContentMessage.text = this@PollResultFragment.pollTitle

            // A new layout manager and adapter are built on every Success emission.
            clContentState.rvListOfResponse.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = PoolResulAdapter(requireContext(), list)
            }

            // The total is the sum of every option's count; for example, counts 3, 2 and 0 give 5,
            // which both picks the plural form and fills its format argument.
            val numberOfVotes = list.sumOf { it.count }
            clContentState.tvNumberOfVotes.text =
                resources.getQuantityString(
                    R.plurals.number_of_participants,
                    numberOfVotes,
                    numberOfVotes
                )

            // Only Combined reveals the opinion prompt; other types change nothing here, so those
            // views keep the visibility that earlier states set.
            when (interactionType) {
                Interaction.Type.Combined -> {
                    tvYourOpinionsTitle.text = testimonial
                    tvYourOpinionsTitle.isVisible = true
                    tvYourOpinionsDescription.isVisible = true
                    tvLeaveAnAudioButton.isVisible = true
                }
                else -> {
                    Unit
                }
            }
        }
    }

    companion object {
        private const val ARG_API_KEY = "ARG_API_KEY"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_POLL_TITLE = "ARG_POLL_TITLE"
        private const val ARG_INTERACTION = "ARG_INTERACTION"
        private const val ARG_ALREADY_PARTICIPATED = "ARG_ALREADY_PARTICIPATED"
        private const val ARG_SEGMENT_TYPE_ORDINAL = "ARG_SEGMENT_TYPE_ORDINAL"
        private const val ARG_SEGMENT_TESTIMONIAL = "ARG_SEGMENT_TESTIMONIAL"
        private const val ARG_SEGMENT_GATHER_INFORMATION = "ARG_SEGMENT_GATHER_INFORMATION"

        /**
         * segmentTypeOrdinal must be a valid Interaction.Type ordinal, and pollTitle and
         * testimonial are checked for null again when the view is created.
         */
        fun newInstance(
            apiKey: String,
            segmentId: Int,
            interaction: Interaction,
            pollTitle: String,
            alreadyParticipated: Boolean,
            segmentTypeOrdinal: Int,
            testimonial: String,
            gatherInformation: Boolean,
        ) = PollResultFragment().apply {
            arguments = bundleOf(
                ARG_API_KEY to apiKey,
                ARG_SEGMENT_ID to segmentId,
                ARG_INTERACTION to interaction,
                ARG_POLL_TITLE to pollTitle,
                ARG_ALREADY_PARTICIPATED to alreadyParticipated,
                ARG_SEGMENT_TYPE_ORDINAL to segmentTypeOrdinal,
                ARG_SEGMENT_TESTIMONIAL to testimonial,
                ARG_SEGMENT_GATHER_INFORMATION to gatherInformation,
            )
        }
    }
}
