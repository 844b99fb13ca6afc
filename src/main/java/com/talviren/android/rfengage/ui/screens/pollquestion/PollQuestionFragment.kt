/*
 * Shows a poll question with its choices, sends the tapped choice through the view model, and
 * tells the parent screen the outcome through a fragment result. newInstance stores the api key
 * and interaction in the arguments, and every later step reads them back from there. onViewCreated
 * gives the interaction to the view model, renders the title and choices from interactionLiveData,
 * and collects uiState to drive the status panel. A Voted or AlreadyVoted state sends a Result
 * screen to the parent instead of changing this view.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion

import com.talviren.android.rfengage.app.ChoiceClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.databinding.PollQuestionFragmentBinding
import com.talviren.android.rfengage.ui.extension.dpToPx
import com.talviren.android.rfengage.app.extension.setTextElseGone
import com.talviren.android.rfengage.app.model.ChoiceUi
import com.talviren.android.rfengage.app.model.SegmentUi
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PollQuestionFragment : Fragment() {

    private var _binding: PollQuestionFragmentBinding? = null
    /**
     * All view access goes through this field, which is set again on each onCreateView.
     */
    private lateinit var binding: PollQuestionFragmentBinding

    internal val viewModel: PollQuestionFragmentViewModel by viewModel()

    /**
     * Reads the arguments again on every access and throws IllegalArgumentException when they are
     * missing or lack the key, for example if the fragment was built without newInstance.
     */
    private val apiKey: String
        get() = arguments?.getString(ARG_API_KEY)
            ?: throw IllegalArgumentException("Api key can not be null")

    private val interaction: Interaction
        get() = arguments?.getParcelable<Interaction>(ARG_INTERACTION)
            ?: throw IllegalArgumentException("Interaction can not be null")

    /**
     * The lambda reads interaction only when a choice is tapped, not when the fragment is
     * constructed, so the arguments only need to exist by the time of the first click.
     */
    private val clickListener = ChoiceClickListener { choice -> sendChoice(choice, interaction) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = PollQuestionFragmentBinding.inflate(layoutInflater, container, false)
        _binding = fragmentBinding
        binding = fragmentBinding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only hands over the interaction; the title and choices arrive later through
        // interactionLiveData.
        viewModel.setSegment(interaction)

        viewModel.interactionLiveData.observe(viewLifecycleOwner) {
            showPoll(it)
        }

        // repeatOnLifecycle stops collecting when the view falls below STARTED and starts again
        // when it returns, so states are not drawn into a stopped view.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    showResults(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Replaces the adapter and layout manager on every emission, so each new SegmentUi fully
     * redraws the list.
     */
    internal fun showPoll(segmentUi: SegmentUi) {
        binding.tvPollQuestion.text = segmentUi.title
        binding.gvChoices.adapter =
            ChoicesAdapter(requireContext(), segmentUi.choices, clickListener)

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.gvChoices.layoutManager = linearLayoutManager
        // Converts the 16 dp gap between choices to pixels for the current screen density.
        val spaceInPx = requireContext().dpToPx(16f)
        binding.gvChoices.addItemDecoration(SpacesItemDecoration(spaceInPx))
    }

    /**
     * Does nothing and returns null when the fragment has no context, for example after it is
     * detached. Otherwise it passes the context, api key, channel id and interaction id to the
     * view model and returns that context.
     */
    private fun sendChoice(choiceUi: ChoiceUi, interaction: Interaction): Context? =
        context?.apply {
            viewModel.sendChoice(
                context = this,
                apiKey = apiKey,
                channelId = interaction.channelId,
                segmentId = interaction.id,
                choiceUi = choiceUi
            )
        }

    /**
     * The when is an expression, so every PollQuestionUiState case must be handled here; Idle,
     * Loading and Error only change the status panel.
     */
    internal fun showResults(formUiState: PollQuestionUiState) =
        when (formUiState) {
            PollQuestionUiState.Idle -> showInit()
            PollQuestionUiState.Loading -> showLoading()
            is PollQuestionUiState.Error -> showError()
            // Voted and AlreadyVoted both hand the parent a Result screen and differ only in
            // alreadyParticipated.
            PollQuestionUiState.AlreadyVoted -> {
                setResultToParentFragment(
                    EngageDialogViewModel.Screen.Result(
                        interaction = interaction,
                        alreadyParticipated = true
                    )
                )
            }
            PollQuestionUiState.Voted -> {
                setResultToParentFragment(
                    EngageDialogViewModel.Screen.Result(
                        interaction = interaction,
                        alreadyParticipated = false
                    )
                )
            }
        }

    private fun setResultToParentFragment(screen: EngageDialogViewModel.Screen) {
        // The request key and "key-screen" must match what the parent listens for, or the Result
        // screen is never received. bundleOf throws IllegalArgumentException if the screen type
        // cannot be stored in a Bundle.
        setFragmentResult(
            "engage_dialog_fragment-request-key",
            bundleOf("key-screen" to screen)
        )
    }

    private fun showInit() {
        binding.llStatus.visibility = View.GONE
    }

    /**
     * During loading the spinner and message are visible and the retry button is hidden; showError
     * shows the reverse.
     */
    private fun showLoading() {
        binding.llStatus.visibility = View.VISIBLE
        binding.tvStatusMessage.setTextElseGone(
            getString(R.string.poll_sending_choice_loading)
        )
        binding.pbStatus.visibility = View.VISIBLE
        binding.tvStatusErrorButton.visibility = View.GONE
    }

    private fun showError() {
        binding.llStatus.visibility = View.VISIBLE
        binding.tvStatusMessage.setTextElseGone(
            getString(R.string.poll_sending_choice_error)
        )
        binding.pbStatus.visibility = View.GONE
        binding.tvStatusErrorButton.visibility = View.VISIBLE
        // Retry only asks the view model to reset its state; it does not resend the choice, so the
        // user has to tap a choice again.
        binding.tvStatusErrorButton.setOnClickListener {
            viewModel.reinitializeUiState()
        }
    }

    companion object {
        private const val ARG_API_KEY = "ARG_API_KEY"
        private const val ARG_INTERACTION = "ARG_INTERACTION"

        /**
         * This is the only shown way to supply both arguments that apiKey and interaction require.
         */
        fun newInstance(apiKey: String, interaction: Interaction): PollQuestionFragment {
            val args = bundleOf(
                ARG_API_KEY to apiKey,
                ARG_INTERACTION to interaction,
            )
            return PollQuestionFragment().apply {
                arguments = args
            }
        }
    }
}
