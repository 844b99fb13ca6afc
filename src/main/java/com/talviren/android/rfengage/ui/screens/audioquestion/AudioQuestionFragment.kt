/*
 * Records a spoken answer to a poll question, lets the user play it back, and passes the
 * recording's file path to a parent fragment. The view model's uiState drives the screen: clicks,
 * audio-focus losses, the recorder's max-duration event and lifecycle callbacks call changeState,
 * and the collector in onViewCreated draws each state through updateUi. MediaRecorder and
 * MediaPlayer live in fields and share one audio focus request, which is requested before
 * recording or playback starts and abandoned whenever either stops or pauses. Microphone
 * permission is checked again each time the view starts. Denial leads to a request, a denied
 * screen or a dialog that opens the app's system settings.
 */
package com.talviren.android.rfengage.ui.screens.audioquestion

import com.talviren.android.rfengage.app.AudioQuestionUiState
import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import com.airbnb.lottie.LottieDrawable
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.databinding.AudioQuestionFragmentBinding
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogViewModel
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Must be created through newInstance. onViewCreated throws if the poll title or the Interaction
 * argument is missing.
 */
internal class AudioQuestionFragment : Fragment() {

    /**
     * Held while the focus listener reacts to a loss. The listener is delivered on the main looper
     * through audioFocusChangeHandler.
     */
    private val focusLock = Any()
    private val audioFocusChangeHandler = Handler(Looper.getMainLooper())
    /**
     * All three loss kinds are handled the same way, except during playback. There a permanent
     * loss releases the player, while a transient loss only pauses it so playback can resume from
     * the same position.
     */
    private val audioFocusChangeListener = fun(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            -> synchronized(focusLock) {
                // Runs on the main looper through audioFocusChangeHandler. Only Recording,
                // Listen and Playing react; other states are left as they are.
                when (viewModel.uiState.value) {
                    // Same handling as a manual stop. The next state is Listen if the file was
                    // kept, otherwise Record.
                    AudioQuestionUiState.Recording -> {
                        stopRecording()
                        viewModel.changeState(stateAfterRecording())
                    }

                    AudioQuestionUiState.Listen,
                    AudioQuestionUiState.Playing,
                    -> {
                        // stopListening nulls the player, so the next play creates a new one from
                        // the start of the file. pauseListening keeps the player and its position.
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            stopListening()
                        } else {
                            pauseListening()
                        }
                        // Redraws the progress bar from the player's position. After a permanent
                        // loss the player is null, so the bar shows 0.
                        showPlayer()
                    }

                    else -> {}
                }
            }
        }
    }
    private lateinit var audioManager: AudioManager
    private lateinit var audioFocusRequest: AudioFocusRequestCompat
    /**
     * Absolute path of the single recording file in the app's files directory. Every take is
     * written to this same path.
     */
    private var recordFileUri: String? = null
    /**
     * Set only by startRecording after audio focus is granted and cleared by releaseMediaRecorder.
     * onRecordOrListenClick treats a non-null value as proof that recording began.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    /**
     * Updates the countdown text once a second. Cancelled by stopRecording, since the loop never
     * ends on its own.
     */
    private var recordingProgressBarUpdatesJob: Job? = null
    private var channelId: Int = -1
    private var segmentId: Int = -1
    private lateinit var pollTitle: String
    /**
     * Maximum length in seconds. It sets the recorder's max duration, the record progress
     * animation's duration and the countdown text. It is 0 if the argument is absent, because
     * getInt defaults to 0.
     */
    private var maxRecordingTimeInSec: Int = -1
    /**
     * Read from the arguments on each access. Null when no user information was passed.
     */
    private val userInformation: UserInformation?
        get() = arguments?.getParcelable(ARG_USER_INFORMATION)
    private lateinit var interaction: Interaction
    private var _binding: AudioQuestionFragmentBinding? = null
    /**
     * Non-null handle used by all view code. Reassigned on each onCreateView.
     */
    private lateinit var binding: AudioQuestionFragmentBinding
    private val viewModel: AudioQuestionFragmentViewModel by viewModel()
    /**
     * Holds the dialog for the always-denied state. showReadyToRecord dismisses it once recording
     * becomes possible.
     */
    private var persistentDialogMicPermission: AlertDialog? = null
    private val audioPermissionIsGranted
        get() = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO,
        ) == PackageManager.PERMISSION_GRANTED
    /**
     * Sent to the view model with the grant result, so it gets both whether access was granted and
     * whether a rationale can still be shown.
     */
    private val shouldRequestAudioPermission
        get() = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            viewModel.handleMicAuthorisationPermissionResponse(
                isGranted,
                shouldRequestAudioPermission,
            )
        }
    private var progressBarAnimator: ObjectAnimator? = null
    /**
     * Estimated length of the last recording, kept by the countdown as whole seconds plus 200 ms.
     * For example, five ticks give 5200. It is the denominator for playback progress.
     */
    private var durationOfRecordedAudioInMillis: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated from the fragment's own layoutInflater. The container is passed
        // only for layout parameters.
        _binding = AudioQuestionFragmentBinding.inflate(layoutInflater, container, false)
        binding = _binding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read here, on every view creation, so the values are restored after the
        // view is recreated.
        arguments?.let {
            channelId = it.getInt(ARG_CHANNEL_ID)
            segmentId = it.getInt(ARG_SEGMENT_ID)
            pollTitle = it.getString(ARG_POLL_TITLE)
                ?: throw IllegalArgumentException("Poll title needed")
            maxRecordingTimeInSec = it.getInt(ARG_MAX_RECORDING_TIME)
            // The !! throws if no Interaction was passed.
            interaction = it.getParcelable<Interaction>(ARG_INTERACTION)!!
        }
        binding.recordListenAudio.ivActionButton.setOnClickListener {
            onRecordOrListenClick()
        }
        binding.tvPollQuestion.text = pollTitle
        // Releases any player before switching to Restart, which updateUi draws like Record. The
        // next record click overwrites the same file.
        binding.tvRestartRecording.setOnClickListener {
            // RESTART RECORDING
            stopListening()
            viewModel.changeState(AudioQuestionUiState.Restart)
        }
        binding.tvSendRecording.setOnClickListener {
            // Nothing is sent while the path is null. gatherInformation selects whether the parent
            // moves next to the user-information screen or straight to sending the audio.
            recordFileUri?.let { recording ->
                if (interaction.gatherInformation) {
                    setResultToParentFragment(
                        EngageDialogViewModel.Screen.UserInformation(
                            channelId,
                            segmentId,
                            interaction,
                            recording,
                            userInformation,
                        ),
                    )
                } else {
                    setResultToParentFragment(
                        EngageDialogViewModel.Screen.SendAudio(
                            channelId,
                            segmentId,
                            interaction,
                            recording,
                            userInformation,
                        ),
                    )
                }
            }
        }
        // Initial handler for the permission button. showMicrophoneAccessDenied later replaces it
        // with one that goes straight to MicrophoneAccessAsked.
        binding.microphoneAuthorizationStatus.tvMicrophoneAuthorizationButton.setOnClickListener {
            viewModel.needToShowOrRequestMicPermission(
                audioPermissionIsGranted,
                shouldRequestAudioPermission,
            )
        }
        binding.recordListenAudio.root.isVisible = true
        // Placeholder text shown until the first collected state redraws the panel.
        binding.recordListenAudio.tvRecordListenMessage.text =
            context?.getString(R.string.audio_record_has_been_made)
        recordFileUri = requireContext().filesDir.absolutePath +
            File.separator + RECORD_FILENAME
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The same request object is passed to every requestAudioFocus and
        // abandonAudioFocusRequest call in this class.
        audioFocusRequest = buildAudioFocusRequest(
            audioFocusChangeListener,
            audioFocusChangeHandler,
        )
        lifecycleScope.launch {
            // Each time the view reaches STARTED the state is reset from the current permission,
            // so a grant made in system settings is picked up on return; with permission, a
            // recording in progress or already made is kept.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (checkPermission()) {
                    when (viewModel.uiState.value) {
                        AudioQuestionUiState.Recording,
                        AudioQuestionUiState.Listen,
                        AudioQuestionUiState.Playing,
                        -> {}
                        else -> viewModel.changeState(AudioQuestionUiState.Record)
                    }
                } else {
                    viewModel.changeState(AudioQuestionUiState.MicrophoneAccessNeeded)
                }
                // Collection stops when the view drops below STARTED. On the next start the block
                // runs again, resetting the state and then drawing the latest one.
                viewModel.uiState.collect {
                    updateUi(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        when (viewModel.uiState.value) {
            // onPause has already stopped the recorder, so a Recording state is moved on to
            // Listen, or back to Record when no recording was kept.
            AudioQuestionUiState.Recording -> {
                stopProgressBarAnimation()
                viewModel.changeState(stateAfterRecording())
            }

            // Playback was paused in onPause. showPlayer redraws the bar at the paused position
            // without restarting playback.
            AudioQuestionUiState.Listen,
            AudioQuestionUiState.Playing,
            -> {
                showPlayer()
            }

            else -> {}
        }
    }

    /**
     * Stops the recorder, which may delete an invalid file, and pauses playback so neither keeps
     * running while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopRecording()
        pauseListening()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Drops the dialog reference together with the view binding.
        persistentDialogMicPermission = null
    }

    /**
     * In the denied state the button moves straight to MicrophoneAccessAsked, which updateUi turns
     * into a system permission request.
     */
    private fun showMicrophoneAccessDenied() {
        binding.pbAudio.isVisible = false
        binding.recordListenAudio.clRoot.isVisible = false
        binding.microphoneAuthorizationStatus.tvMicrophoneAuthorizationButton.setOnClickListener {
            viewModel.changeState(AudioQuestionUiState.MicrophoneAccessAsked)
        }
        binding.microphoneAuthorizationStatus.clRoot.isVisible = true
        binding.microphoneAuthorizationStatus.tvAudioAccessToMicrophoneStatus.text =
            getString(R.string.audio_access_to_microphone_denied)
        binding.tvRestartRecording.isInvisible = true
        binding.tvSendRecording.isInvisible = true
    }

    /**
     * Keeps the button listener set in onViewCreated, which lets the view model decide between
     * showing a rationale and requesting.
     */
    private fun showMicrophoneAccessNeeded() {
        binding.pbAudio.isVisible = false
        binding.recordListenAudio.clRoot.isVisible = false
        binding.microphoneAuthorizationStatus.clRoot.isVisible = true
        binding.microphoneAuthorizationStatus.tvAudioAccessToMicrophoneStatus.text =
            getString(R.string.audio_access_to_microphone_needed)
        binding.tvRestartRecording.isInvisible = true
        binding.tvSendRecording.isInvisible = true
    }

    /**
     * Progress uses a 0 to 1000 scale. For example, position 2600 of 5200 gives 0.5, which becomes
     * 500. With no player it is 0.
     */
    private fun showPlayer() {
        val progress = (1000f * (player?.currentPosition?.toFloat()
            ?.div(durationOfRecordedAudioInMillis) ?: 0f)).toInt()
        binding.pbAudio.isVisible = true
        binding.pbAudio.progress = progress
        binding.recordListenAudio.clRoot.isVisible = true
        binding.recordListenAudio.tvRecordListenMessage.text =
            getString(R.string.audio_record_has_been_made)
        binding.microphoneAuthorizationStatus.clRoot.isVisible = false
        binding.tvRestartRecording.isVisible = true
        binding.tvSendRecording.isVisible = true
        binding.recordListenAudio.lottieActionButtonAnimation.isVisible = false
        context?.let {
            binding.recordListenAudio.ivActionButton.background = ContextCompat.getDrawable(
                it,
                R.drawable.rf_engage_ic_play_40,
            )
        }
    }

    private fun showReadyToRecord() {
        // Reaching the ready state means permission is granted, so any still-open settings dialog
        // is closed.
        persistentDialogMicPermission?.dismiss()

        binding.pbAudio.isVisible = true
        binding.pbAudio.progress = 0
        binding.recordListenAudio.clRoot.isVisible = true
        binding.recordListenAudio.lottieActionButtonAnimation.isVisible = false
        // Below one minute the seconds-only message is used. For example, 90 seconds decomposes to
        // (1, 30) for the minutes message.
        if (maxRecordingTimeInSec < 60) {
            binding.recordListenAudio.tvRecordListenMessage.text =
                getString(R.string.audio_ready_to_record_in_seconds, maxRecordingTimeInSec)
        } else {
            val minAndSec = maxRecordingTimeInSec.decomposeInMinAndSec()
            binding.recordListenAudio.tvRecordListenMessage.text =
                getString(
                    R.string.audio_ready_to_record_in_minutes,
                    minAndSec.first,
                    minAndSec.second,
                )
        }
        context?.let {
            binding.recordListenAudio.ivActionButton.background = ContextCompat.getDrawable(
                it,
                R.drawable.rf_engage_ic_microphone_40,
            )
        }
        binding.microphoneAuthorizationStatus.clRoot.isVisible = false
        binding.tvRestartRecording.isInvisible = true
        binding.tvSendRecording.isInvisible = true
    }

    private fun showRecording() {
        // The record animation fills the bar over the whole maximum time, whether or not recording
        // is stopped early.
        startProgressBarAnimation(ActionType.Record)
        binding.pbAudio.isVisible = true
        binding.pbAudio.progress = 0
        binding.recordListenAudio.clRoot.isVisible = true
        binding.recordListenAudio.lottieActionButtonAnimation.apply {
            isVisible = true
            setAnimation(R.raw.ripple_bleu_140)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        // Shows the full limit at first. The countdown coroutine overwrites this text every
        // second.
        val minAndSec = maxRecordingTimeInSec.decomposeInMinAndSec()
        binding.recordListenAudio.tvRecordListenMessage.text =
            getString(R.string.audio_recording, minAndSec.first, minAndSec.second)
        context?.let {
            binding.recordListenAudio.ivActionButton.background = ContextCompat.getDrawable(
                it,
                R.drawable.rf_engage_ic_stop_recording_40,
            )
        }
        binding.microphoneAuthorizationStatus.clRoot.isVisible = false
        binding.tvRestartRecording.isInvisible = true
        binding.tvSendRecording.isInvisible = true
    }

    private fun startListeningAnimation() {
        binding.recordListenAudio.lottieActionButtonAnimation.apply {
            isVisible = true
            setAnimation(R.raw.ripple_bleu_140)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    private fun stopListeningAnimation() {
        binding.recordListenAudio.lottieActionButtonAnimation.cancelAnimation()
    }

    /**
     * Only the last animator is kept in progressBarAnimator, so stopProgressBarAnimation can
     * cancel only that one.
     */
    private fun startProgressBarAnimation(type: ActionType) {
        val progressBar = binding.pbAudio
        val animator = when (type) {
            // Linear from 0 to 1000 over the full limit. For example, 30 seconds gives a 30000 ms
            // duration.
            ActionType.Record -> {
                progressBar.progress = 0
                val animator =
                    ObjectAnimator.ofInt(progressBar, "progress", 0, PROGRESS_BAR_MAX).apply {
                        duration = maxRecordingTimeInSec.toMillis().toLong()
                        interpolator = LinearInterpolator()
                    }
                animator.start()
                animator
            }

            ActionType.Listen -> {
                // Resumes from the played fraction. For example, position 1300 of 5200 starts the
                // bar at 250 and runs for 3900 ms.
                val currentProgress = (PROGRESS_BAR_MAX * (player?.currentPosition?.toFloat()
                    ?.div(durationOfRecordedAudioInMillis) ?: 0f)).toInt()
                val animator = ObjectAnimator.ofInt(
                    progressBar,
                    "progress",
                    currentProgress,
                    PROGRESS_BAR_MAX,
                ).apply {
                    // Sets the start value before the animator runs so the bar does not jump.
                    progressBar.progress = currentProgress
                    // max keeps the duration from going negative when the player's position passes
                    // the estimated length.
                    duration = max(
                        0,
                        (durationOfRecordedAudioInMillis - (player?.currentPosition ?: 0)).toLong(),
                    )
                    interpolator = LinearInterpolator()
                }
                animator.start()
                animator
            }
        }
        progressBarAnimator = animator
    }

    private fun stopProgressBarAnimation() {
        progressBarAnimator?.cancel()
    }

    private fun onRecordOrListenClick() {
        // The same button records, stops, plays or pauses, depending on the current state.
        when (viewModel.uiState.value) {
            AudioQuestionUiState.Record,
            AudioQuestionUiState.Restart,
            -> {
                if (checkPermission()) {
                    startRecording()
                    // startRecording leaves mediaRecorder null when focus is denied. In that case
                    // the state stays unchanged.
                    if (mediaRecorder != null) {
                        viewModel.changeState(AudioQuestionUiState.Recording)
                    }
                } else {
                    viewModel.changeState(AudioQuestionUiState.MicrophoneAccessNeeded)
                }
            }

            AudioQuestionUiState.Recording -> {
                stopRecording()
                viewModel.changeState(stateAfterRecording())
            }

            AudioQuestionUiState.Listen,
            AudioQuestionUiState.Playing,
            -> {
                // A playing player is paused and keeps its position. Otherwise playback resumes
                // or, with no player, starts from the beginning.
                if (player?.isPlaying == true) {
                    updatePlayButtonUi(false)
                    pauseListening()
                } else {
                    // Listen and Playing draw the same player view. The pause or play icon comes
                    // from updatePlayButtonUi.
                    viewModel.changeState(AudioQuestionUiState.Playing)
                    updatePlayButtonUi(true)
                    startListening()
                }
            }

            AudioQuestionUiState.MicrophoneAccessDenied,
            AudioQuestionUiState.MicrophoneAccessNeeded,
            AudioQuestionUiState.MicrophoneAccessAlwaysDenied,
            -> {
                // DO NOTHING
            }

            AudioQuestionUiState.MicrophoneAccessAsked -> {}
        }
    }

    /**
     * While playing, the ripple animation is shown with a pause icon. Otherwise it is hidden and
     * the play icon is restored.
     */
    private fun updatePlayButtonUi(isPlaying: Boolean) {
        if (isPlaying) {
            context?.let {
                binding.recordListenAudio.lottieActionButtonAnimation.isVisible = true
                binding.recordListenAudio.ivActionButton.background = ContextCompat.getDrawable(
                    it,
                    R.drawable.rf_engage_ic_pause_40,
                )
            }
        } else {
            binding.recordListenAudio.lottieActionButtonAnimation.isVisible = false
            context?.let {
                binding.recordListenAudio.ivActionButton.background = ContextCompat.getDrawable(
                    it,
                    R.drawable.rf_engage_ic_play_40,
                )
            }
        }
    }

    /**
     * Starts countdown from the beginning,
     * resets timer display and
     * starts recording
     */
    @Suppress("DEPRECATION")
    @SuppressLint("InlinedApi")
    private fun startRecording() {
        // Request audio focus before recording.
        // If the request is denied the recording will not be started.
        if (AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest) ==
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) {
            // Starts recording.
            // Save received audio input in the app's record file
            mediaRecorder = MediaRecorder().apply {
                // MediaRecorder requires the audio source before the output format, and the format
                // before encoder settings, the output file and prepare. Reordering these calls
                // throws IllegalStateException.
                setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                // When this limit in milliseconds is reached, the recorder stops writing and
                // reports it through the info listener below.
                setMaxDuration(maxRecordingTimeInSec.toMillis())
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioChannels(1)
                setAudioEncodingBitRate(AUDIO_ENCODING_BIT_RATE)
                setAudioSamplingRate(AUDIO_SAMPLING_RATE)
                setOutputFile(recordFileUri)

                // Reaching the limit is handled like a manual stop: the recorder is released and
                // the state moves on.
                setOnInfoListener(
                    MediaRecorder.OnInfoListener { _, what, _ ->
                        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                            stopRecording()
                            viewModel.changeState(stateAfterRecording())
                        }
                    },
                )
            }

            mediaRecorder?.prepare()
            mediaRecorder?.start()
            // The countdown starts only after the recorder has started.
            recordingProgressBarUpdatesJob = startRecordingCountdown()
        }
    }

    /**
     * Each pass shows the remaining time, then waits one second. For example, with 30 seconds it
     * shows 0:30. After one tick the count is 1000, so it shows 0:29 and sets the duration to
     * 1200.
     */
    private fun startRecordingCountdown(): Job {
        var currentRecordingTimeInMillis = 0
        return lifecycleScope.launch {
            while (true) {
                // Integer seconds remaining. It can go below zero if the coroutine outlives the
                // limit.
                val timerInSec = maxRecordingTimeInSec - currentRecordingTimeInMillis.fromMillisToSec()
                val (min, sec) = timerInSec.decomposeInMinAndSec()
                binding.recordListenAudio.tvRecordListenMessage.text =
                    getString(R.string.audio_recording, min, sec)
                delay(ONE_SEC_IN_MILLIS.toLong())
                currentRecordingTimeInMillis += ONE_SEC_IN_MILLIS
                durationOfRecordedAudioInMillis =
                    currentRecordingTimeInMillis + EXTRA_TIME_AT_END_OF_RECORD
            }
        }
    }

    /**
     * Integer division truncates. For example, 1500 becomes 1.
     */
    private fun Int.fromMillisToSec(): Int = this / ONE_SEC_IN_MILLIS

    private fun Int.toMillis(): Int = this * ONE_SEC_IN_MILLIS

    /**
     * For example, 125 seconds becomes (2, 5).
     */
    private fun Int.decomposeInMinAndSec(): Pair<Int, Int> {
        return Pair(this / 60, this % 60)
    }

    private fun buildAudioFocusRequest(
        onFocusChange: (Int) -> Unit,
        handler: Handler,
    ): AudioFocusRequestCompat {
        // Requests full, non-transient focus with media usage and speech content, for both
        // recording and playback.
        return AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
                    .build(),
            )
            .setOnAudioFocusChangeListener({ focusChange -> onFocusChange(focusChange) }, handler)
            .build()
    }

    private fun stopRecording() {
        // Focus is given up first, so stopRecording works even when no recorder exists.
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest)
        try {
            // stop throws RuntimeException when no valid data was recorded, for example when it is
            // called right after start. The file is then deleted so stateAfterRecording returns
            // Record.
            mediaRecorder?.stop()
        } catch (exception: RuntimeException) {
            context?.deleteFile(RECORD_FILENAME)
        }
        // Cleanup runs after the try block whether or not stop succeeded.
        releaseMediaRecorder()
        recordingProgressBarUpdatesJob?.cancel()
        stopProgressBarAnimation()
    }

    /**
     * Listen only when a file exists at the recording path. A deleted or never-written file gives
     * Record.
     */
    private fun stateAfterRecording(): AudioQuestionUiState =
        if (recordFileUri?.let { File(it).exists() } == true) {
            AudioQuestionUiState.Listen
        } else {
            AudioQuestionUiState.Record
        }

    private fun startListening() {
        // Without granted focus nothing happens: no player, no animation and no progress update.
        if (AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest) ==
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) {
            if (player == null) {
                if (recordFileUri == null) return
                // The player is created lazily from the recording file and reused for later
                // resumes until stopListening releases it.
                player = MediaPlayer().apply {
                    // At the end of playback the player is released and the view redrawn at 0,
                    // ready to play again from the start.
                    setOnCompletionListener {
                        stopListening()
                        showPlayer()
                    }
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build(),
                    )
                    setDataSource(requireContext().applicationContext, Uri.parse(recordFileUri))
                }
                // prepare is synchronous, which works for a local file.
                player?.prepare()
                player?.start()
            } else {
                player?.start()
            }
            startListeningAnimation()
            startProgressBarAnimation(ActionType.Listen)
        }
    }

    private fun pauseListening() {
        // Keeps the player and its position so a later startListening resumes. Only focus and
        // animations are released.
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest)
        stopListeningAnimation()
        stopProgressBarAnimation()
        player?.pause()
    }

    /**
     * Fully releases the player. The next play creates a new one and starts from the beginning.
     */
    private fun stopListening() {
        stopListeningAnimation()
        stopProgressBarAnimation()
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest)
        player?.stop()
        player?.release()
        player = null
    }

    private fun releaseMediaRecorder() {
        // reset returns the recorder to its idle state before release frees it.
        mediaRecorder?.reset()
        mediaRecorder?.release()
        mediaRecorder = null
    }

    /**
     * Same check as audioPermissionIsGranted, used where a plain function call is needed.
     */
    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO,
        ) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Each state draws exactly one screen. Restart draws like Record, and Playing draws like
     * Listen.
     */
    private fun updateUi(uiState: AudioQuestionUiState) {
        when (uiState) {
            AudioQuestionUiState.MicrophoneAccessNeeded -> showMicrophoneAccessNeeded()
            AudioQuestionUiState.MicrophoneAccessDenied -> showMicrophoneAccessDenied()
            AudioQuestionUiState.MicrophoneAccessAlwaysDenied -> showMicrophoneAccessAlwaysDenied()
            AudioQuestionUiState.Record,
            AudioQuestionUiState.Restart,
            -> showReadyToRecord()

            AudioQuestionUiState.Recording -> showRecording()
            AudioQuestionUiState.Listen,
            AudioQuestionUiState.Playing,
            -> showPlayer()

            AudioQuestionUiState.MicrophoneAccessAsked -> {
                // Drawing this state launches the system permission dialog. The answer returns
                // through requestPermissionLauncher to the view model.
                requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    /**
     * Opens the system details screen for this app. The STARTED check in onViewCreated picks up a
     * grant when the user returns.
     */
    private fun goToApplicationDetailsSettings() {
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + requireActivity().applicationContext.packageName),
            ),
        )
    }

    private fun showMicrophoneAccessAlwaysDenied() {
        // The dialog cannot be dismissed by back or an outside tap. The user must choose settings
        // or cancel, and cancel moves to MicrophoneAccessNeeded.
        val builder = AlertDialog.Builder(binding.poll.context)
        builder.apply {
            setTitle(null)
            setMessage(
                getString(R.string.audio_access_to_microphone_denied),
            )
            setPositiveButton(R.string.settings) { _, _ ->
                goToApplicationDetailsSettings()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                viewModel.changeState(AudioQuestionUiState.MicrophoneAccessNeeded)
            }
            setCancelable(false)
        }
        persistentDialogMicPermission = builder.create()
        persistentDialogMicPermission?.show()
    }

    /**
     * The parent listens under this request key and reads the next screen from "key-screen".
     */
    private fun setResultToParentFragment(screen: EngageDialogViewModel.Screen) {
        setFragmentResult(
            "engage_dialog_fragment-request-key",
            bundleOf("key-screen" to screen),
        )
    }

    /**
     * Chooses the progress animation: a fixed-length record fill or a fill resumed from the
     * playback position.
     */
    enum class ActionType { Record, Listen }

    companion object {
        private const val ARG_CHANNEL_ID = "ARG_CHANNEL_ID"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_POLL_TITLE = "ARG_POLL_TITLE"
        private const val ARG_MAX_RECORDING_TIME = "ARG_MAX_RECORDING_TIME"
        private const val ARG_USER_INFORMATION = "ARG_USER_INFORMATION"
        private const val ARG_INTERACTION = "ARG_INTERACTION"
        /**
         * AAC bit rate in bits per second.
         */
        private const val AUDIO_ENCODING_BIT_RATE = 128_000
        /**
         * Sampling rate in hertz.
         */
        private const val AUDIO_SAMPLING_RATE = 48_000
        /**
         * Milliseconds added to the counted recording time to form the playback length estimate.
         */
        private const val EXTRA_TIME_AT_END_OF_RECORD = 200
        private const val RECORD_FILENAME = "talviRen.wav"
        /**
         * Full scale of the progress bar value used by both animations and showPlayer.
         */
        private const val PROGRESS_BAR_MAX = 1000
        private const val ONE_SEC_IN_MILLIS = 1000

        /**
         * All values go into the arguments bundle, which the framework keeps when the fragment is
         * recreated. The view-time fields are filled from it in onViewCreated.
         */
        @Suppress("LongParameterList")
        fun newInstance(
            channelId: Int,
            segmentId: Int,
            pollTitle: String,
            maxRecordingTimeInSec: Int,
            userInformation: UserInformation?,
            interaction: Interaction,
        ): AudioQuestionFragment {
            return AudioQuestionFragment().apply {
                arguments = bundleOf(
                    ARG_CHANNEL_ID to channelId,
                    ARG_SEGMENT_ID to segmentId,
                    ARG_POLL_TITLE to pollTitle,
                    ARG_MAX_RECORDING_TIME to maxRecordingTimeInSec,
                    ARG_USER_INFORMATION to userInformation,
                    ARG_INTERACTION to interaction,
                )
            }
        }
    }
}
