/*
 * Shows the outcome of a poll segment. It reads the segment id, title, participation flag, segment
 * type ordinal and testimonial from the arguments written by newInstance. It then asks
 * PollResultViewModel to load vote results and renders each PollResults state it emits. The three
 * states switch between loading, error and content sub-layouts and change the container
 * background; only the content state fills the response list, the vote total and, for Combined
 * segments, the testimonial block. Tapping the audio button hands a RecordAudio route back to the
 * parent through the fragment result API.
 */
package com.talviren.android.rfengage.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talviren.android.rfengage.InjectionUtils
import com.talviren.android.rfengage.R
import com.talviren.android.rfengage.app.model.VoteResultUi
import com.talviren.android.rfengage.databinding.PollResultFragmentBinding
import com.talviren.android.rfengage.domain.models.Segment

class PollResultFragment : Fragment() {

    /**
     * Non-null view binding used by every view method; it is assigned in onCreateView together
     * with _binding.
     */
    private lateinit var binding: PollResultFragmentBinding
    private lateinit var viewModel: PollResultViewModel
    private var _binding: PollResultFragmentBinding? = null

    /**
     * Stays -1 only when the fragment has no arguments; in that case the lateinit fields below
     * also stay unset, and the first read of any of them throws.
     */
    private var segmentId: Int = -1
    private lateinit var pollTitle: String
    private var alreadyParticipated: Boolean = false
    private lateinit var segmentType: Segment.Type
    private lateinit var testimonial: String
    private var gatherInformation: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PollResultFragmentBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            segmentId = it.getInt(ARG_SEGMENT_ID)
            // A missing title or testimonial throws here, so newInstance must always supply both
            // strings.
            pollTitle = it.getString(ARG_POLL_TITLE) ?: throw Exception("Poll title needed")
            alreadyParticipated = it.getBoolean(ARG_ALREADY_PARTICIPATED)
            // The stored int is used as an index into Segment.Type.values(), so it must be a valid
            // ordinal; any other value throws an index exception.
            segmentType = Segment.Type.values()[it.getInt(ARG_SEGMENT_TYPE_ORDINAL)]
            testimonial = it.getString(ARG_SEGMENT_TESTIMONIAL) ?: throw Exception("Poll testimonial needed")
            gatherInformation = it.getBoolean(ARG_SEGMENT_GATHER_INFORMATION)
        }
        // Reports the RecordAudio screen, with a null argument, to whichever listener handles the
        // request key used in setResultToParentFragment.
        binding.tvLeaveAnAudioButton.setOnClickListener {
            setResultToParentFragment(EngageDialogFragmentViewModel.Screen.RecordAudio(null))
        }
        val engageManager = InjectionUtils.provideEngageManager(requireActivity().application)
        // A ViewModelProvider scoped to this fragment returns the same instance when the view is
        // recreated, so the tracking event in the view model's init is sent once per fragment
        // scope, not once per view.
        viewModel = ViewModelProvider(
            this,
            InjectionUtils.providePollResultViewModelFactory(requireActivity().application, engageManager)
        ).get(PollResultViewModel::class.java)
        // Relies on segmentId having been read above; loading starts before the observer is
        // attached, and LiveData then delivers only the latest state to it.
        viewModel.loadResults(segmentId)
        viewModel.pollResults.observe(viewLifecycleOwner, ::showResults)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sends a result bundle under a fixed request key with a "key-screen" entry; the receiver must
     * register a listener with the same key and read that same entry.
     */
    private fun setResultToParentFragment(route: EngageDialogFragmentViewModel.Screen) {
        setFragmentResult(
            "engage_dialog_fragment-request-key",
            bundleOf("key-screen" to route)
        )
    }

    /**
     * Routes each PollResults state to one of three methods; each one shows its own sub-layout and
     * hides the other two.
     */
    private fun showResults(pollResults: PollResults) {
        when (pollResults) {
            PollResults.Loading -> loadingState()
            is PollResults.Error -> errorState()
            is PollResults.Success -> contentState(pollResults.voteResults)
        }
    }

    /**
     * Uses the loading border background and hides the testimonial title, description and audio
     * button, so those appear only after a Combined success.
     */
    private fun loadingState() {
        context?.let {
            binding.clContainer.background = ContextCompat.getDrawable(
                it,
                R.drawable.rf_engage_view_poll_result_loading_border_bg
            )
        }
        binding.clErrorState.content.visibility = View.GONE
        binding.clContentState.content.visibility = View.GONE
        binding.clLoadingState.content.visibility = View.VISIBLE
        binding.tvYourOpinionsTitle.visibility = View.GONE
        binding.tvYourOpinionsDescription.visibility = View.GONE
        binding.tvLeaveAnAudioButton.visibility = View.GONE
    }

    private fun errorState() {
        context?.let {
            binding.clContainer.background =
                ContextCompat.getDrawable(it, R.drawable.rf_engage_view_poll_result_border_bg)
        }
        binding.clLoadingState.content.visibility = View.GONE
        binding.clContentState.content.visibility = View.GONE
        binding.clErrorState.content.visibility = View.VISIBLE
        // Retry reruns loadResults with the same id, which emits Loading again and so returns the
        // screen to loadingState first.
        binding.clErrorState.tvRetry.setOnClickListener {
            viewModel.loadResults(segmentId)
        }
        binding.tvYourOpinionsTitle.visibility = View.GONE
        binding.tvYourOpinionsDescription.visibility = View.GONE
        binding.tvLeaveAnAudioButton.visibility = View.GONE
    }

    private fun contentState(voteResults: List<VoteResultUi>) {
        // Picks the heading from the participation flag passed to newInstance.
        binding.tvTitle.text =
            if (alreadyParticipated) getText(R.string.already_participated) else getText(R.string.thanks_for_participation)
        context?.let {
            binding.clContainer.background =
                ContextCompat.getDrawable(it, R.drawable.rf_engage_view_poll_result_border_bg)
        }
        binding.clLoadingState.content.visibility = View.GONE
        binding.clErrorState.content.visibility = View.GONE
        binding.clContentState.content.visibility = View.VISIBLE
        binding.clContentState.tvContentMessage.text = pollTitle

        binding.clContentState.rvListOfResponse.layoutManager = LinearLayoutManager(activity)
        // A new adapter is built on every success, replacing the previous list rather than
        // updating it.
        binding.clContentState.rvListOfResponse.adapter = ResponseAdapter(requireContext(), voteResults)

        // The participant total is the sum of every answer's count; for example, counts 3, 2 and 0
        // give 5. The same number selects the plural form and fills its placeholder.
        val votes = voteResults.sumOf { it.count }
        binding.clContentState.tvNumberOfVotes.text = resources.getQuantityString(R.plurals.number_of_participants, votes, votes)

        // Only Combined segments show the testimonial as the title, along with the description and
        // audio button; other types leave the visibility of those views unchanged.
        when (segmentType) {
            Segment.Type.Combined -> {
                binding.tvYourOpinionsTitle.text = testimonial
                binding.tvYourOpinionsTitle.visibility = View.VISIBLE
                binding.tvYourOpinionsDescription.visibility = View.VISIBLE
                binding.tvLeaveAnAudioButton.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    companion object {

        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_POLL_TITLE = "ARG_POLL_TITLE"
        private const val ARG_SEGMENT_TYPE_ORDINAL = "ARG_SEGMENT_TYPE_ORDINAL"
        private const val ARG_SEGMENT_TESTIMONIAL = "ARG_SEGMENT_TESTIMONIAL"
        private const val ARG_SEGMENT_GATHER_INFORMATION = "ARG_SEGMENT_GATHER_INFORMATION"
        private const val ARG_ALREADY_PARTICIPATED = "ARG_ALREADY_PARTICIPATED"

        /**
         * Creates a new instance of [PollResultFragment]
         *
         * @param segmentId the poll segment's id
         * @param alreadyParticipated a boolean indicating if the user has already participated in the survey
         */
        fun newInstance(
            segmentId: Int,
            pollTitle: String,
            alreadyParticipated: Boolean,
            segmentType: Int,
            testimonial: String,
            gatherInformation: Boolean
        ): PollResultFragment {
            // The values go into the arguments bundle, so they survive recreation and are read
            // back in onViewCreated; segmentType is expected to be a Segment.Type ordinal.
            return PollResultFragment().apply {
                arguments = bundleOf(
                    ARG_SEGMENT_ID to segmentId,
                    ARG_POLL_TITLE to pollTitle,
                    ARG_ALREADY_PARTICIPATED to alreadyParticipated,
                    ARG_SEGMENT_TYPE_ORDINAL to segmentType,
                    ARG_SEGMENT_TESTIMONIAL to testimonial,
                    ARG_SEGMENT_GATHER_INFORMATION to gatherInformation
                )
            }
        }
    }
}
