/*
 * Shows one poll question as a grid of choices, sends the tapped choice through a view model and
 * reports the outcome to the parent fragment. newInstance stores the poll in the arguments, and
 * onViewCreated reads it back, builds the view model and passes it the poll's segment. Two streams
 * then drive the screen: interactionLiveData renders the question and choices, and uiState drives
 * the status panel. A Voted or AlreadyVoted state sends a Screen.Result upward through the
 * fragment result API.
 */
package com.talviren.android.rfengage.app

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talviren.android.rfengage.InjectionUtils
import com.talviren.android.rfengage.R
import com.talviren.android.rfengage.app.extension.dpToPx
import com.talviren.android.rfengage.app.extension.setTextElseGone
import com.talviren.android.rfengage.app.model.ChoiceUi
import com.talviren.android.rfengage.app.model.SegmentUi
import com.talviren.android.rfengage.databinding.PollQuestionFragmentBinding
import com.talviren.android.rfengage.domain.models.EngagePoll
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

public class PollQuestionFragment : Fragment() {

    private var _binding: PollQuestionFragmentBinding? = null
    private lateinit var binding: PollQuestionFragmentBinding

    private val engageManager: EngageManager by lazy {
        InjectionUtils.provideEngageManager(requireActivity().application)
    }

    private lateinit var viewModel: PollQuestionFragmentViewModel
    private lateinit var engagePoll: EngagePoll
    /**
     * The lambda reads engagePoll when a choice is tapped, so it relies on onViewCreated having
     * already set that lateinit property.
     */
    private val clickListener = ChoiceClickListener {
        sendChoice(it, engagePoll)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PollQuestionFragmentBinding.inflate(layoutInflater, container, false)
        binding = _binding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // If arguments is null, engagePoll stays uninitialized and the setSegment call below
            // throws, so the fragment must be built with newInstance.
            engagePoll = it.getParcelable<Parcelable>(ARG_INTERACTION) as EngagePoll
        }
        activity?.let {
            val factory = InjectionUtils.providePollFragmentViewModelFactory(
                it.application,
                engageManager
            )
            // Scoping the provider to this fragment returns the same view model instance across
            // configuration changes, so a vote in progress keeps its state.
            viewModel = ViewModelProvider(this, factory)[PollQuestionFragmentViewModel::class.java]
            viewModel.setSegment(engagePoll.segment)
            viewModel.interactionLiveData.observe(viewLifecycleOwner, ::showPoll)
            lifecycleScope.launch {
                // Collection starts each time the view reaches STARTED and is cancelled when it
                // drops below, so the current state is rendered again when the screen returns.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collect { state -> showResults(state) }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showPoll(ui: SegmentUi) {
        binding.tvPollQuestion.text = ui.title
        binding.gvChoices.adapter = ChoicesAdapter(requireContext(), ui.choices, clickListener)

        // Short lists get one column and longer ones two: for example, 3 choices give spanCount 1
        // and 4 choices give 2.
        val spanCount = if (ui.choices.size <= 3) 1 else 2
        val layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        binding.gvChoices.layoutManager = layoutManager

        // Add spaces between items
        val spacing = requireContext().dpToPx(16f)
        binding.gvChoices.addItemDecoration(SpacesItemDecoration(spacing))
    }

    private fun sendChoice(ui: ChoiceUi, poll: EngagePoll) {
        viewModel.sendChoice(poll.channelId, poll.segment.id, ui)
    }

    private fun showResults(state: PollQuestionUiState) {
        when (state) {
            PollQuestionUiState.Idle -> showInit()
            PollQuestionUiState.Loading -> showLoading()
            is PollQuestionUiState.Error -> showError()
            // The Boolean tells the result screen whether the user had already voted: true here,
            // false after a fresh vote.
            PollQuestionUiState.AlreadyVoted -> setResultToParentFragment(EngageDialogFragmentViewModel.Screen.Result(true))
            PollQuestionUiState.Voted -> {
                // The tracking event fires only for a fresh vote, and nothing is sent when no
                // listener is set.
                engageManager.trackingListener?.invoke(RfEngageTrackingEvent.PollParticipation)
                setResultToParentFragment(EngageDialogFragmentViewModel.Screen.Result(false))
            }
        }
    }

    private fun setResultToParentFragment(screen: EngageDialogFragmentViewModel.Screen) {
        // The parent receives the Screen only if it listens on this exact request key and reads
        // the "key-screen" entry; bundleOf accepts the Screen only if it is Parcelable or
        // Serializable.
        setFragmentResult(
            "engage_dialog_fragment-request-key",
            bundleOf("key-screen" to screen)
        )
    }

    private fun showInit() {
        binding.llStatus.isVisible = false
    }

    private fun showLoading() {
        binding.llStatus.isVisible = true
        binding.tvStatusMessage.setTextElseGone(
            getString(
                R.string.poll_sending_choice_loading
            )
        )
        binding.pbStatus.isVisible = true
        binding.tvStatusErrorButton.isVisible = false
    }

    private fun showError() {
        binding.llStatus.isVisible = true
        binding.tvStatusMessage.setTextElseGone(
            getString(
                R.string.poll_sending_choice_error
            )
        )
        binding.pbStatus.isVisible = false
        binding.tvStatusErrorButton.isVisible = true

        // Retry hands control back to the view model, and whatever state it emits next reaches
        // this screen through the uiState collection.
        binding.tvStatusErrorButton.setOnClickListener {
            viewModel.reinitializeUiState()
        }
    }

    public companion object {

        private const val ARG_INTERACTION = "ARG_INTERACTION"

        /**
         * This is the only place shown that sets ARG_INTERACTION, which onViewCreated requires.
         */
        public fun newInstance(engagePoll: EngagePoll): PollQuestionFragment = PollQuestionFragment().apply {
            arguments = bundleOf(ARG_INTERACTION to engagePoll)
        }
    }
}
