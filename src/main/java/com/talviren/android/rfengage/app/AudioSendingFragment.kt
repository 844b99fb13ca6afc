/*
 * Shows the progress of sending one recorded audio file for a channel and segment, and lets the
 * user retry after a failure. onViewCreated reads the arguments packed by newInstance and builds
 * the view model through InjectionUtils. It then collects the view model's uiState while the view
 * is at least STARTED, and starts the send unless one has already begun. updateUi maps each
 * emitted state to the loading, error or success screen. Each screen swaps the status animation,
 * the message and the retry button's visibility, and success also reports a tracking event through
 * the engage manager.
 */
package com.talviren.android.rfengage.app

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talviren.android.rfengage.InjectionUtils
import com.talviren.android.rfengage.R
import com.talviren.android.rfengage.app.extension.setTextElseGone
import com.talviren.android.rfengage.databinding.AudioSendingFragmentBinding
import com.talviren.android.rfengage.domain.models.UserInformation
import kotlinx.coroutines.launch

class AudioSendingFragment : Fragment() {

    private var _binding: AudioSendingFragmentBinding? = null
    private lateinit var binding: AudioSendingFragmentBinding

    /**
     * Both ids stay at -1 only when arguments is null, because Bundle.getInt returns 0 for a
     * missing key.
     */
    private var channelId: Int = -1
    private var segmentId: Int = -1
    private lateinit var audioFilePathname: String

    private lateinit var viewModel: AudioSendingFragmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AudioSendingFragmentBinding.inflate(layoutInflater, container, false)
        binding = _binding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            channelId = it.getInt(ARG_CHANNEL_ID)
            segmentId = it.getInt(ARG_SEGMENT_ID)
            // A missing pathname throws here, before any listener or view model is set up.
            audioFilePathname = it.getString(ARG_AUDIO_FILE_PATHNAME)
                ?: throw Exception("Poll title needed")
        }

        binding.tvAudioSendingRetryButton.setOnClickListener {
            retryListener()
        }

        val engageManager =
            InjectionUtils.provideEngageManager(requireActivity().application)
        val factory =
            InjectionUtils.provideAudioSendingFragmentViewModelFactory(
                requireActivity().application,
                engageManager
            )
        viewModel = ViewModelProvider(
            this,
            factory
        )[AudioSendingFragmentViewModel::class.java]

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so updateUi only touches the binding while the view is visible.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { updateUi(it) }
            }
        }

        // The audio is sent once per ViewModel, not again when the view is recreated from the
        // back stack or after a configuration change.
        if (!viewModel.sendStarted) {
            // The user information is read from the arguments on each call rather than cached.
            viewModel.sendAudio(
                channelId,
                segmentId,
                audioFilePathname,
                userInformationUI
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * getParcelable(String) is deprecated from API 33, hence the suppression; it yields null when
     * the key was stored as null or never set.
     */
    @Suppress("DEPRECATION")
    private val userInformationUI: UserInformation?
        get() = arguments?.getParcelable(ARG_USER_INFORMATION)

    /**
     * The lambda is built at construction but only reads viewModel when invoked, which happens
     * after onViewCreated has assigned it. It resends with the same arguments as the first
     * attempt.
     */
    private val retryListener = {
        viewModel.sendAudio(
            channelId,
            segmentId,
            audioFilePathname,
            userInformationUI
        )
    }

    private fun updateUi(state: AudioSendingUiState) {
        when (state) {
            // Loading loops its animation indefinitely until another state replaces it.
            AudioSendingUiState.Loading -> showLoading()

            is AudioSendingUiState.Error -> showError()

            AudioSendingUiState.Success -> {
                val engageManager =
                    InjectionUtils.provideEngageManager(requireActivity().application)
                // The event is reported only when a tracking listener is set, and again on every
                // Success state this collector receives.
                engageManager.trackingListener?.invoke(RfEngageTrackingEvent.VocalParticipation)
                showSuccess()
            }
        }
    }

    private fun showLoading() {
        with(binding.lottieAudioSendingStatus) {
            setAnimation(R.raw.sending)
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        binding.tvAudioSendingMessage.setTextElseGone(getString(R.string.audio_sending_loading))
        binding.tvAudioSendingRetryButton.isVisible = false
    }

    private fun showError() {
        with(binding.lottieAudioSendingStatus) {
            setAnimation(R.raw.error)
            // A repeat count of 0 plays the animation once, so error and success end on their last
            // frame.
            repeatCount = 0
            playAnimation()
        }
        binding.tvAudioSendingMessage.setTextElseGone(getString(R.string.audio_sending_error))
        // Only the error screen shows the retry button, so retries can start only from a failed
        // state.
        binding.tvAudioSendingRetryButton.isVisible = true
    }

    private fun showSuccess() {
        with(binding.lottieAudioSendingStatus) {
            setAnimation(R.raw.check_bleu_160)
            repeatCount = 0
            playAnimation()
        }
        binding.tvAudioSendingMessage.setTextElseGone(getString(R.string.audio_sending_success))
        binding.tvAudioSendingRetryButton.isVisible = false
    }

    companion object {
        val TAG: String = AudioSendingFragment::class.java.simpleName

        private const val ARG_CHANNEL_ID = "ARG_CHANNEL_ID"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_AUDIO_FILE_PATHNAME = "ARG_AUDIO_FILE_PATHNAME"
        private const val ARG_USER_INFORMATION = "ARG_USER_INFORMATION"

        /**
         * Packs the arguments under the keys that onViewCreated and userInformationUI read back. A
         * null userInformation is stored as null, and userInformationUI then returns null.
         */
        fun newInstance(
            channelId: Int,
            segmentId: Int,
            audioFilePathname: String,
            userInformation: UserInformation?
        ): AudioSendingFragment {
            return AudioSendingFragment().apply {
                arguments = bundleOf(
                    ARG_CHANNEL_ID to channelId,
                    ARG_SEGMENT_ID to segmentId,
                    ARG_AUDIO_FILE_PATHNAME to audioFilePathname,
                    ARG_USER_INFORMATION to userInformation
                )
            }
        }
    }
}
