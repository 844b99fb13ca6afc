/*
 * Shows the progress of sending one audio file for a channel and segment, and offers a retry after
 * a failure. newInstance packs the API key, ids, file path and user information into the fragment
 * arguments, and onViewCreated copies the ids and path into fields before any send starts. Every
 * send, the first one or a retry, goes through retryListener to viewModel.sendAudio with the same
 * five values. The view model's UI state is collected while the view is at least STARTED, and each
 * state sets one animation, one message and the retry button's visibility.
 */
package com.talviren.android.rfengage.ui.screens.audiosending

import com.talviren.android.rfengage.app.AudioSendingUiState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieDrawable
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.databinding.AudioSendingFragmentBinding
import com.talviren.android.rfengage.app.extension.setTextElseGone
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AudioSendingFragment : Fragment() {

    private val viewModel: AudioSendingFragmentViewModel by viewModel()
    private var _binding: AudioSendingFragmentBinding? = null
    /**
     * Set again for each new view in onCreateView; all the show methods write to the views through
     * this field.
     */
    private lateinit var binding: AudioSendingFragmentBinding

    /**
     * Stay -1 until onViewCreated copies the arguments; retryListener reads these fields each time
     * it runs, not when the lambda is built.
     */
    private var channelId: Int = -1
    private var segmentId: Int = -1
    private lateinit var audioFilePathname: String

    /**
     * Read from the arguments on every access; newInstance accepts a null UserInformation, and
     * then this getter throws IllegalArgumentException as soon as a send starts.
     */
    private val userInformationUI: UserInformation
        get() = arguments?.getParcelable(ARG_USER_INFORMATION)
            ?: throw IllegalArgumentException("UserInformationUI can not be null")

    private val apiKey: String
        get() = arguments?.getString(ARG_API_KEY)
            ?: throw IllegalArgumentException("Api key can not be null")

    /**
     * Used for both the first send and the retry button, so a retry repeats exactly the same
     * request.
     */
    private val retryListener: () -> Unit = {
        viewModel.sendAudio(
            apiKey,
            channelId,
            segmentId,
            audioFilePathname,
            userInformationUI,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = AudioSendingFragmentBinding.inflate(layoutInflater, container, false)
        binding = _binding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing channel or segment key gives 0 from getInt, while a missing path throws; with
        // no arguments at all, the path stays uninitialized and the first send fails on the
        // lateinit access.
        arguments?.let { bundle ->
            channelId = bundle.getInt(ARG_CHANNEL_ID)
            segmentId = bundle.getInt(ARG_SEGMENT_ID)
            audioFilePathname = bundle.getString(ARG_AUDIO_FILE_PATHNAME)
                ?: throw IllegalArgumentException("Poll title needed")
        }

        binding.tvAudioSendingRetryButton.setOnClickListener { retryListener() }

        lifecycleScope.launch {
            // Stops collecting when the view stops and starts again when it restarts, so updateUi
            // only runs while the views are at least STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state -> updateUi(state) }
            }
        }

        // Only the first view of this ViewModel sends; a view recreated after a configuration
        // change does not start another send.
        if (!viewModel.sendStarted) retryListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the nullable reference to the destroyed view; the next onCreateView inflates and
        // assigns a new binding.
        _binding = null
    }

    private fun updateUi(state: AudioSendingUiState) {
        when (state) {
            AudioSendingUiState.Loading -> showLoading()
            is AudioSendingUiState.Error -> showError()
            AudioSendingUiState.Success -> showSuccess()
        }
    }

    private fun showLoading() {
        binding.lottieAudioSendingStatus.apply {
            setAnimation(R.raw.sending)
            // The sending animation loops until another state replaces it, while the error and
            // success animations play once.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        binding.tvAudioSendingMessage.setTextElseGone(getString(R.string.audio_sending_loading))
        // Retry is hidden while a send is loading and after success; only the error state shows
        // it.
        binding.tvAudioSendingRetryButton.visibility = View.GONE
    }

    private fun showError() {
        binding.lottieAudioSendingStatus.apply {
            setAnimation(R.raw.error)
            repeatCount = 0
            playAnimation()
        }
        binding.tvAudioSendingMessage.setTextElseGone(getString(R.string.audio_sending_error))
        binding.tvAudioSendingRetryButton.visibility = View.VISIBLE
    }

    private fun showSuccess() {
        binding.lottieAudioSendingStatus.apply {
            setAnimation(R.raw.check_bleu_160)
            repeatCount = 0
            playAnimation()
        }
        binding.tvAudioSendingMessage.setTextElseGone(getString(R.string.audio_sending_success))
        binding.tvAudioSendingRetryButton.visibility = View.GONE
    }

    companion object {

        private const val ARG_AUDIO_FILE_PATHNAME = "ARG_AUDIO_FILE_PATHNAME"
        private const val ARG_CHANNEL_ID = "ARG_CHANNEL_ID"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_API_KEY = "ARG_API_KEY"
        private const val ARG_USER_INFORMATION = "ARG_USER_INFORMATION"

        /**
         * @return a new instance of [AudioSendingFragment] that sends the audio file
         * [audioFilePathname] for the given channel and segment.
         */
        fun newInstance(
            apiKey: String,
            channelId: Int,
            segmentId: Int,
            audioFilePathname: String,
            userInformation: UserInformation?,
        ) = AudioSendingFragment().apply {
            arguments = bundleOf(
                ARG_API_KEY to apiKey,
                ARG_CHANNEL_ID to channelId,
                ARG_SEGMENT_ID to segmentId,
                ARG_AUDIO_FILE_PATHNAME to audioFilePathname,
                ARG_USER_INFORMATION to userInformation,
            )
        }
    }
}
