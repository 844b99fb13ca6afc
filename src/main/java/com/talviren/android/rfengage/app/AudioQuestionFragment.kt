/*
 * Shows an audio poll question where the user records a spoken answer, plays it back and sends it
 * to the parent dialog. A view model holds the screen state, and updateUi renders each state it
 * emits. Clicks, recorder and player callbacks and audio focus changes call changeState to move
 * between Record, Recording, Listen or Playing and the microphone permission states. MediaRecorder
 * writes one fixed file in app storage while a coroutine counts down the time left, and an
 * ObjectAnimator drives the progress bar. A MediaPlayer plays that file back, and one shared audio
 * focus request is taken before recording or playing and given up when either stops.
 */
package com.talviren.android.rfengage.app

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import com.talviren.android.rfengage.InjectionUtils
import com.talviren.android.rfengage.R
import com.talviren.android.rfengage.databinding.AudioQuestionFragmentBinding
import com.talviren.android.rfengage.domain.models.EngagePoll
import com.talviren.android.rfengage.domain.models.UserInformation
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Build it through newInstance so the arguments bundle holds every key that onViewCreated reads;
 * without arguments the lateinit fields below are never set.
 */
internal class AudioQuestionFragment : Fragment() {

    /**
     * Selects which progress bar animation startProgressBarAnimation runs: a fixed countdown for a
     * take, or the rest of the file during playback.
     */
    enum class ActionType {
        Record,
        Listen
    }

    /**
     * Nullable holder that is cleared in onDestroyView; binding is the non-null copy that the rest
     * of the class reads.
     */
    private var _binding: AudioQuestionFragmentBinding? = null

    private lateinit var binding: AudioQuestionFragmentBinding

    /**
     * These keep -1 until onViewCreated copies the arguments. maxRecordingTimeInSec then sets the
     * recorder limit, the countdown text and the length of the progress animation.
     */
    private var channelId = -1
    private var segmentId = -1
    private lateinit var pollTitle: String
    private var maxRecordingTimeInSec = -1
    private lateinit var engagePoll: EngagePoll
    /**
     * Read from the arguments on every access, so it is null whenever no user information was
     * passed to newInstance.
     */
    private val userInformation
        get() = arguments?.getParcelable<Parcelable>(ARG_USER_INFORMATION) as UserInformation?

    private var mediaRecorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    /**
     * Holds an absolute file path, not a scheme URI. The recorder writes to it and the player
     * reads from it, and it is sent with the answer.
     */
    private var recordFileUri: String? = null
    /**
     * Countdown coroutine from startRecordingCountdown; stopRecording cancels it.
     */
    private var recordingProgressBarUpdatesJob: Job? = null
    /**
     * Grows one second per countdown tick plus a 200 ms margin, and is then used as the playback
     * length for progress math. A take stopped after three ticks gives 3200.
     */
    private var durationOfRecordedAudioInMillis = 0

    /**
     * Kept so showReadyToRecord can dismiss the settings dialog once access is granted; cleared
     * together with the view.
     */
    private var persistentDialogMicPermission: AlertDialog? = null
    private lateinit var audioManager: AudioManager
    private lateinit var audioFocusRequest: AudioFocusRequestCompat
    /**
     * Serialises the focus-loss handling, which stops or pauses the recorder and player.
     */
    private val focusLock = Any()
    /**
     * Main-looper handler given to the focus request, so the focus callback may update views.
     */
    private val audioFocusChangeHandler = Handler(Looper.getMainLooper())

    /**
     * The last animator started, kept so stopProgressBarAnimation can cancel it mid-run.
     */
    private var progressBarAnimator: ObjectAnimator? = null

    /**
     * Created in onViewCreated; the provider scopes it to this fragment, so the UI state outlives
     * a configuration change.
     */
    internal lateinit var viewModel: AudioQuestionFragmentViewModel

    private val audioPermissionIsGranted: Boolean
        get() {
            return ContextCompat.checkSelfPermission(
                requireContext(),
                RECORD_AUDIO_PERMISSION
            ) == PackageManager.PERMISSION_GRANTED
        }
    /**
     * The rationale flag is false both before the first request and after the user blocks further
     * prompts. It is passed along so the view model can tell these cases apart from a normal
     * denial.
     */
    private val shouldRequestAudioPermission: Boolean
        get() {
            return shouldShowRequestPermissionRationale(RECORD_AUDIO_PERMISSION)
        }

    /**
     * Registered in the property initialiser because activity result launchers must be registered
     * before the fragment is started. The grant result and the fresh rationale flag go to the view
     * model, which emits the next state.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.handleMicAuthorisationPermissionResponse(
                isGranted,
                shouldRequestAudioPermission,
            )
        }

    /**
     * Reacts to audio focus loss only; gains are ignored, so nothing resumes by itself. The
     * callback runs on the main looper handler passed to buildAudioFocusRequest, so it may touch
     * views. Any loss while recording ends the take and moves to Listen so the partial recording
     * can be played back, or to Record when no file was kept. In Listen or Playing, a transient
     * loss pauses and keeps the player so playback can
     * resume from the same position; a permanent loss releases it, so the next play starts from
     * the beginning.
     */
    private val audioFocusChangeListener: (Int) -> Unit = { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            -> {
                // A loss during Recording stops the take, and stateAfterRecording picks Listen or
                // Record from whether the file still exists.
                synchronized(focusLock) {
                    when (viewModel.uiState.value) {
                        AudioQuestionUiState.Recording -> {
                            stopRecording()
                            viewModel.changeState(stateAfterRecording())
                        }
                        AudioQuestionUiState.Listen,
                        AudioQuestionUiState.Playing,
                        -> {
                            when (focusChange) {
                                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
                                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                                -> {
                                    pauseListening()
                                }
                                else -> {
                                    stopListening()
                                }
                            }
                            // Redraws the play button and sets the progress from the current
                            // position. After a permanent loss the player is null, so the bar goes
                            // back to 0.
                            showPlayer()
                        }
                    }
                }
            }
        }
    }

    ////////////////////////////////////////////////////////////
    // Fragment
    ////////////////////////////////////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = AudioQuestionFragmentBinding.inflate(layoutInflater, container, false)
        binding = _binding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing title throws at once. A missing interaction makes the cast to EngagePoll
        // throw.
        arguments?.let {
            channelId = it.getInt(ARG_CHANNEL_ID)
            segmentId = it.getInt(ARG_SEGMENT_ID)
            pollTitle = it.getString(ARG_POLL_TITLE) ?: throw Exception("Poll title needed")
            maxRecordingTimeInSec = it.getInt(ARG_MAX_RECORDING_TIME)
            engagePoll = it.getParcelable<Parcelable>(ARG_INTERACTION) as EngagePoll
        }

        binding.recordListenAudio.ivActionButton.setOnClickListener {
            onRecordOrListenClick()
        }
        binding.tvPollQuestion.text = pollTitle
        binding.tvRestartRecording.setOnClickListener {
            stopListening()
            viewModel.changeState(AudioQuestionUiState.Restart)
        }
        // Does nothing until recordFileUri is set. The segment's gatherInformation flag decides
        // whether the parent first asks for user details or sends the audio directly; both screens
        // carry the same channel, segment, path and user information.
        binding.tvSendRecording.setOnClickListener {
            recordFileUri?.let {
                if (engagePoll.segment.gatherInformation) {
                    setResultToParentFragment(
                        EngageDialogFragmentViewModel.Screen.UserInformation(
                            channelId = channelId,
                            segmentId = segmentId,
                            recordedAudioUri = it,
                            userInformation = userInformation
                        )
                    )
                } else {
                    setResultToParentFragment(
                        EngageDialogFragmentViewModel.Screen.SendAudio(
                            channelId = channelId,
                            segmentId = segmentId,
                            recordedAudioUri = it,
                            userInformation = userInformation
                        )
                    )
                }
            }
        }
        // This first listener goes to the view model's permission check.
        // showMicrophoneAccessDenied later replaces it with one that moves straight to
        // MicrophoneAccessAsked.
        binding.microphoneAuthorizationStatus.tvMicrophoneAuthorizationButton.setOnClickListener {
            viewModel.needToShowOrRequestMicPermission(
                audioPermissionIsGranted,
                shouldRequestAudioPermission,
            )
        }
        // Default content shown before the first state is collected and rendered.
        binding.recordListenAudio.root.visibility = View.VISIBLE
        binding.recordListenAudio.tvRecordListenMessage.text = context?.getString(
            R.string.audio_record_has_been_made
        )
        // The same path is used for every take, so a new recording overwrites the previous file.
        recordFileUri = requireContext().filesDir.absolutePath + File.separator + RECORD_FILENAME
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Built once and reused, because abandoning focus needs the same request object that was
        // used to request it.
        audioFocusRequest = buildAudioFocusRequest(
            audioFocusChangeListener,
            audioFocusChangeHandler
        )

        val application = requireActivity().application
        val engageManager = InjectionUtils.provideEngageManager(application)
        val audioQuestionFragmentViewModelFactory =
            InjectionUtils.provideAudioQuestionFragmentViewModelFactory(
                application,
                engageManager,
            )
        viewModel = ViewModelProvider(
            this,
            audioQuestionFragmentViewModelFactory,
        )[AudioQuestionFragmentViewModel::class.java]

        // Each time the view reaches STARTED, the state is reset from the current permission,
        // keeping a take in Listen or Playing, and then collected. The block is cancelled when the
        // view drops below STARTED and runs again on the next start.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // With permission granted, every state other than Listen or Playing, including
                // Recording and Restart, is reset to Record. Without permission, any take is left
                // for the access prompt.
                if (checkPermission()) {
                    val currentState = viewModel.uiState.value
                    if (currentState != AudioQuestionUiState.Listen &&
                        currentState != AudioQuestionUiState.Playing
                    ) {
                        viewModel.changeState(AudioQuestionUiState.Record)
                    }
                } else {
                    viewModel.changeState(AudioQuestionUiState.MicrophoneAccessNeeded)
                }
                viewModel.uiState.collect { updateUi(it) }

                viewModel.changeState(AudioQuestionUiState.Record)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause has already stopped any recording but left the state at Recording. Here it
        // becomes Listen so the partial take is offered for playback; a paused player is redrawn
        // at its kept position.
        when (viewModel.uiState.value) {
            AudioQuestionUiState.Recording -> {
                viewModel.changeState(AudioQuestionUiState.Listen)
            }
            is AudioQuestionUiState.Listen,
            AudioQuestionUiState.Playing,
            -> {
                showPlayer()
            }
        }
    }

    /**
     * Both calls do nothing when there is no recorder or player, so this runs on every pause
     * whatever the state is.
     */
    override fun onPause() {
        super.onPause()
        stopRecording()
        pauseListening()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        persistentDialogMicPermission = null
    }

    ////////////////////////////////////////////////////////////
    // Internal
    ////////////////////////////////////////////////////////////

    private fun showMicrophoneAccessDenied() {
        // Hides the recorder and progress UI and shows the denied message. The button now asks for
        // the permission again through MicrophoneAccessAsked.
        binding.pbAudio.visibility = View.GONE

        with(binding.recordListenAudio) {
            clRoot.visibility = View.GONE
        }

        binding.microphoneAuthorizationStatus.tvMicrophoneAuthorizationButton.setOnClickListener {
            viewModel.changeState(AudioQuestionUiState.MicrophoneAccessAsked)
        }

        with(binding.microphoneAuthorizationStatus) {
            clRoot.visibility = View.VISIBLE
            tvAudioAccessToMicrophoneStatus.text =
                getString(R.string.audio_access_to_microphone_denied)
        }

        binding.tvRestartRecording.visibility = View.INVISIBLE
        binding.tvSendRecording.visibility = View.INVISIBLE
    }

    /**
     * Same layout as the denied screen with the "needed" text; the button keeps the listener set
     * in onViewCreated.
     */
    private fun showMicrophoneAccessNeeded() {
        binding.pbAudio.visibility = View.GONE

        with(binding.recordListenAudio) {
            clRoot.visibility = View.GONE
        }

        with(binding.microphoneAuthorizationStatus) {
            clRoot.visibility = View.VISIBLE
            tvAudioAccessToMicrophoneStatus.text =
                getString(R.string.audio_access_to_microphone_needed)
        }
        binding.tvRestartRecording.visibility = View.INVISIBLE
        binding.tvSendRecording.visibility = View.INVISIBLE
    }

    private fun showPlayer() {
        // Progress is the play position as a share of the recorded length, scaled to
        // PROGRESS_BAR_MAX. At 1500 ms of a 3200 ms take, 0.46875 × 1000 gives 468; with no player
        // it is 0.
        val pgRatio = player?.currentPosition.let { it?.toFloat() }
            ?.div(durationOfRecordedAudioInMillis) ?: 0f
        val progress = (PROGRESS_BAR_MAX * pgRatio).toInt()
        binding.pbAudio.visibility = View.VISIBLE
        binding.pbAudio.progress = progress
        with(binding.recordListenAudio) {
            clRoot.visibility = View.VISIBLE
            tvRecordListenMessage.text = getString(R.string.audio_record_has_been_made)
        }
        with(binding.microphoneAuthorizationStatus) {
            clRoot.visibility = View.GONE
        }
        binding.tvRestartRecording.visibility = View.VISIBLE
        binding.tvSendRecording.visibility = View.VISIBLE

        with(binding.recordListenAudio) {
            lottieActionButtonAnimation.visibility = View.GONE
            context?.let {
                ivActionButton.background =
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.rf_engage_ic_play_40
                    )
            }
        }
    }

    /**
     * Dismisses any pending settings dialog, because reaching this state means recording is
     * allowed again.
     */
    private fun showReadyToRecord() {
        persistentDialogMicPermission?.dismiss()
        binding.pbAudio.visibility = View.VISIBLE
        binding.pbAudio.progress = 0
        with(binding.recordListenAudio) {
            clRoot.visibility = View.VISIBLE
            lottieActionButtonAnimation.visibility = View.GONE
            // Limits under a minute are shown as seconds alone; otherwise they are split, so 150 s
            // is shown as 2 min 30 s.
            if (maxRecordingTimeInSec < 60) {
                tvRecordListenMessage.text = getString(
                    R.string.audio_ready_to_record_in_seconds,
                    maxRecordingTimeInSec
                )
            } else {
                val timeMinSec = decomposeInMinAndSec(maxRecordingTimeInSec)
                tvRecordListenMessage.text = getString(
                    R.string.audio_ready_to_record_in_minutes,
                    timeMinSec.first,
                    timeMinSec.second
                )
            }
            context?.let {
                ivActionButton.background =
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.rf_engage_ic_microphone_40
                    )
            }
        }
        with(binding.microphoneAuthorizationStatus) {
            clRoot.visibility = View.GONE
        }
        binding.tvRestartRecording.visibility = View.INVISIBLE
        binding.tvSendRecording.visibility = View.INVISIBLE
    }

    /**
     * Starts the full-length progress animation and the looping ripple. The countdown coroutine
     * overwrites the message text each second after this first drawing.
     */
    private fun showRecording() {
        startProgressBarAnimation(ActionType.Record)
        binding.pbAudio.visibility = View.VISIBLE
        binding.pbAudio.progress = 0
        with(binding.recordListenAudio) {
            clRoot.visibility = View.VISIBLE
            with(lottieActionButtonAnimation) {
                visibility = View.VISIBLE
                setAnimation(R.raw.ripple_bleu_140)
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
            val timeMinSec = decomposeInMinAndSec(maxRecordingTimeInSec)
            tvRecordListenMessage.text = getString(
                R.string.audio_recording,
                timeMinSec.first,
                timeMinSec.second
            )
            context?.let {
                ivActionButton.background =
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.rf_engage_ic_stop_recording_40
                    )
            }
        }

        with(binding.microphoneAuthorizationStatus) {
            clRoot.visibility = View.GONE
        }
        binding.tvRestartRecording.visibility = View.INVISIBLE
        binding.tvSendRecording.visibility = View.INVISIBLE
    }

    private fun startListeningAnimation() {
        with(binding.recordListenAudio.lottieActionButtonAnimation) {
            visibility = View.VISIBLE
            setAnimation(R.raw.ripple_bleu_140)
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
    }

    /**
     * Only toggles the icon and the ripple visibility. The ripple itself is started or cancelled
     * by startListening and pauseListening.
     */
    private fun updatePlayButtonUi(isPlaying: Boolean) {
        if (isPlaying) {
            context?.let {
                with(binding.recordListenAudio) {
                    lottieActionButtonAnimation.visibility = View.VISIBLE
                    ivActionButton.background =
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.rf_engage_ic_pause_40
                        )
                }
            }
        } else {
            with(binding.recordListenAudio.lottieActionButtonAnimation) {
                visibility = View.GONE
            }
            context?.let {
                binding.recordListenAudio.ivActionButton.background =
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.rf_engage_ic_play_40
                    )
            }
        }
    }

    /**
     * The fragment result API delivers this only to a listener registered under the same request
     * key, and it reads the screen back under "key-screen".
     */
    private fun setResultToParentFragment(screen: EngageDialogFragmentViewModel.Screen) {
        setFragmentResult(
            "engage_dialog_fragment-request-key",
            bundleOf("key-screen" to screen)
        )
    }

    private fun onRecordOrListenClick() {
        when (viewModel.uiState.value) {
            AudioQuestionUiState.Record,
            AudioQuestionUiState.Restart,
            -> {
                // The state moves to Recording only if startRecording built a recorder. If audio
                // focus is refused, the recorder stays null and the screen stays in Record.
                if (checkPermission()) {
                    startRecording()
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
                // The player's real state decides the toggle, because pausing leaves the UI state
                // at Playing; a Playing tap can therefore either pause or resume.
                val isActuallyPlaying = player?.isPlaying ?: false
                if (isActuallyPlaying) {
                    updatePlayButtonUi(isPlaying = false)
                    pauseListening()
                } else {
                    viewModel.changeState(AudioQuestionUiState.Playing)
                    updatePlayButtonUi(isPlaying = true)
                    startListening()
                }
            }
            AudioQuestionUiState.MicrophoneAccessDenied,
            AudioQuestionUiState.MicrophoneAccessNeeded,
            AudioQuestionUiState.MicrophoneAccessAlwaysDenied,
            -> {
                // nothing
            }
            AudioQuestionUiState.MicrophoneAccessAsked -> {}
        }
    }

    private fun startRecording() {
        // If focus is refused, nothing is created and mediaRecorder stays null for the caller to
        // check.
        val res = AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest)
        if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mediaRecorder = MediaRecorder()
            // MediaRecorder needs this order: audio source before output format, format before
            // encoder and output file, and prepare before start.
            mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
            mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            // The limit is in milliseconds, so 90 s becomes 90000. On reaching it the info
            // listener below ends the take the same way as a stop tap.
            mediaRecorder?.setMaxDuration(toMillis(maxRecordingTimeInSec))
            mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder?.setAudioChannels(1)
            mediaRecorder?.setAudioEncodingBitRate(AUDIO_ENCODING_BIT_RATE)
            mediaRecorder?.setAudioSamplingRate(AUDIO_SAMPLING_RATE)
            mediaRecorder?.setOutputFile(recordFileUri)
            mediaRecorder?.setOnInfoListener { _, what, _ ->
                when (what) {
                    MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED -> {
                        stopRecording()
                        viewModel.changeState(stateAfterRecording())
                    }
                }
            }
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            recordingProgressBarUpdatesJob = startRecordingCountdown()
        }
    }

    private fun buildAudioFocusRequest(
        function: (Int) -> Unit,
        handler: Handler,
    ): AudioFocusRequestCompat {
        // Requests full focus for speech media. Recording and playback share this one request, so
        // abandoning it from either path gives up focus for both.
        return AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setOnAudioFocusChangeListener({ function(it) }, handler)
            .build()
    }

    private fun stopRecording() {
        // Focus is given up first, so the listener gets no further loss callbacks once the take
        // ends.
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest)
        try {
            // stop throws a RuntimeException when no valid audio was captured, for example on a
            // stop right after start. The output file, which is the same file recordFileUri points
            // to, is then deleted so stateAfterRecording returns Record.
            mediaRecorder?.stop()
        } catch (ex: RuntimeException) {
            context?.deleteFile(RECORD_FILENAME)
        }
        releaseMediaRecorder()
        recordingProgressBarUpdatesJob?.cancel()
        stopProgressBarAnimation()
    }

    /**
     * Listen is chosen only when a file exists at the record path. A file left from an earlier
     * take also counts.
     */
    private fun stateAfterRecording(): AudioQuestionUiState =
        if (recordFileUri?.let { File(it).exists() } == true) {
            AudioQuestionUiState.Listen
        } else {
            AudioQuestionUiState.Record
        }

    private fun startListening() {
        val res = AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest)
        if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // A null player means a fresh start. A paused player is resumed in place, so the
            // position survives pauseListening.
            if (player == null) {
                val fileUri = recordFileUri ?: return
                player = MediaPlayer()
                // At the end of the file the player is released, and showPlayer then redraws with
                // progress 0 and the play icon.
                player?.setOnCompletionListener {
                    stopListening()
                    showPlayer()
                }

                player?.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )

                player?.setDataSource(
                    requireContext().applicationContext,
                    Uri.parse(fileUri)
                )
                player?.prepare()
                player?.start()
            } else {
                player?.start()
            }
            startListeningAnimation()
            startProgressBarAnimation(ActionType.Listen)
        }
    }

    /**
     * Keeps the player and its position and does not change the UI state; startListening resumes
     * it.
     */
    private fun pauseListening() {
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest)
        stopListeningAnimation()
        stopProgressBarAnimation()
        player?.pause()
    }

    /**
     * Releases the player and sets it to null, so the next startListening reopens the file from
     * the start.
     */
    private fun stopListening() {
        stopListeningAnimation()
        stopProgressBarAnimation()
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest)
        player?.stop()
        player?.release()
        player = null
    }

    /**
     * Setting the field to null lets the next startRecording build a new recorder and makes later
     * stopRecording calls do nothing.
     */
    private fun releaseMediaRecorder() {
        mediaRecorder?.reset()
        mediaRecorder?.release()
        mediaRecorder = null
    }

    internal fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Maps each state to one screen. MicrophoneAccessAsked draws nothing itself and only opens the
     * system permission prompt.
     */
    internal fun updateUi(viewState: AudioQuestionUiState) {
        when {
            viewState == AudioQuestionUiState.MicrophoneAccessNeeded -> {
                showMicrophoneAccessNeeded()
            }
            viewState == AudioQuestionUiState.MicrophoneAccessDenied -> {
                showMicrophoneAccessDenied()
            }
            viewState == AudioQuestionUiState.MicrophoneAccessAlwaysDenied -> {
                showMicrophoneAccessAlwaysDenied()
            }
            viewState == AudioQuestionUiState.Record || viewState == AudioQuestionUiState.Restart -> showReadyToRecord()
            viewState == AudioQuestionUiState.Recording -> showRecording()
            viewState == AudioQuestionUiState.Listen || viewState == AudioQuestionUiState.Playing -> showPlayer()
            viewState == AudioQuestionUiState.MicrophoneAccessAsked ->
                requestPermissionLauncher.launch(
                    RECORD_AUDIO_PERMISSION
                )
        }
    }

    private fun goToApplicationDetailsSettings() {
        // The "package:" URI with this app's package name opens the app's own details screen in
        // system settings.
        val uri = Uri.parse(
            "package:" + requireActivity().applicationContext.packageName
        )
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            uri,
        )
        startActivity(intent)
    }

    /**
     * Built with the poll view's context and cannot be cancelled, so the user must choose.
     * Settings leaves the app; Cancel goes back to the MicrophoneAccessNeeded screen.
     */
    private fun showMicrophoneAccessAlwaysDenied() {
        val dialogBuilder = AlertDialog.Builder(binding.poll.context)
        with(dialogBuilder) {
            setTitle(null)
            setMessage(getString(R.string.audio_access_to_microphone_denied))
            setPositiveButton(R.string.settings) { _, _ ->
                goToApplicationDetailsSettings()
            }
            setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
                viewModel.changeState(AudioQuestionUiState.MicrophoneAccessNeeded)
            }
            setCancelable(false)
            val dialog = create()
            persistentDialogMicPermission = dialog
            dialog.show()
        }
    }

    private fun startRecordingCountdown(): Job {
        // Launched in the fragment's lifecycleScope, it loops until stopRecording cancels it. With
        // a 90 s limit the text shows 1:30, then 1:29 after the first one-second delay, and so on.
        return lifecycleScope.launch {
            var elapsedTimeInMillis = 0
            while (true) {
                val remainingTimeInSec =
                    maxRecordingTimeInSec - fromMillisToSec(elapsedTimeInMillis)
                val timeMinSec = decomposeInMinAndSec(remainingTimeInSec)
                binding.recordListenAudio.tvRecordListenMessage.text = getString(
                    R.string.audio_recording,
                    timeMinSec.first,
                    timeMinSec.second
                )
                delay(ONE_SEC_IN_MILLIS.toLong())
                elapsedTimeInMillis += ONE_SEC_IN_MILLIS
                // recorded duration gets a small extra margin at the end
                durationOfRecordedAudioInMillis =
                    elapsedTimeInMillis + EXTRA_TIME_AT_END_OF_RECORD
            }
        }
    }

    private fun stopListeningAnimation() {
        binding.recordListenAudio.lottieActionButtonAnimation.cancelAnimation()
    }

    /**
     * Record animates 0 to PROGRESS_BAR_MAX over the whole limit. Listen starts from the current
     * position's share and runs for the time left.
     */
    private fun startProgressBarAnimation(type: ActionType) {
        when (type) {
            ActionType.Record -> {
                binding.pbAudio.progress = 0
                val progressAnimator =
                    ObjectAnimator.ofInt(
                        binding.pbAudio,
                        "progress",
                        0,
                        PROGRESS_BAR_MAX
                    )
                progressAnimator.duration = toMillis(sec = maxRecordingTimeInSec).toLong()
                progressAnimator.interpolator = LinearInterpolator()
                progressAnimator.start()
                progressBarAnimator = progressAnimator
            }
            ActionType.Listen -> {
                // With 3200 ms recorded and the player at 1500 ms, the bar starts at 468 and
                // animates for 1700 ms.
                val pgRatio = player?.currentPosition.let { it?.toFloat() }
                    ?.div(durationOfRecordedAudioInMillis) ?: 0f
                val progress = (PROGRESS_BAR_MAX * pgRatio).toInt()
                binding.pbAudio.progress = progress
                val progressAnimator =
                    ObjectAnimator.ofInt(
                        binding.pbAudio,
                        "progress",
                        progress,
                        PROGRESS_BAR_MAX
                    )
                val duration = durationOfRecordedAudioInMillis.toLong()
                progressAnimator.duration =
                    max(0L, duration - (player?.currentPosition ?: 0))
                progressAnimator.interpolator = LinearInterpolator()
                progressAnimator.start()
                progressBarAnimator = progressAnimator
            }
        }
    }

    private fun stopProgressBarAnimation() {
        progressBarAnimator?.cancel()
    }

    /**
     * Integer division and remainder: 150 becomes (2, 30) and 45 becomes (0, 45).
     */
    private fun decomposeInMinAndSec(sec: Int): Pair<Int, Int> = Pair(sec / 60, sec % 60)

    private fun fromMillisToSec(millis: Int): Int = millis / 1000

    private fun toMillis(sec: Int): Int = sec * ONE_SEC_IN_MILLIS

    companion object {
        private const val ONE_SEC_IN_MILLIS = 1000
        /**
         * AAC at 128000 bits per second, sampled at 48000 Hz in mono.
         */
        private const val AUDIO_ENCODING_BIT_RATE = 128000
        private const val AUDIO_SAMPLING_RATE = 48000
        /**
         * Scale for all progress values; recorded or played ratios are multiplied by it.
         */
        private const val PROGRESS_BAR_MAX = 1000
        private const val EXTRA_TIME_AT_END_OF_RECORD = 200 // ms
        private const val RECORD_FILENAME = "talviRen.wav"
        private const val RECORD_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO

        val TAG = AudioQuestionFragment::class.simpleName

        private const val ARG_CHANNEL_ID = "ARG_CHANNEL_ID"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_POLL_TITLE = "ARG_POLL_TITLE"
        private const val ARG_MAX_RECORDING_TIME = "ARG_MAX_RECORDING_TIME"
        private const val ARG_USER_INFORMATION = "ARG_USER_INFORMATION"
        private const val ARG_INTERACTION = "ARG_INTERACTION"

        /**
         * Puts every argument under the keys that onViewCreated and the userInformation getter
         * read.
         */
        fun newInstance(
            channelId: Int,
            segmentId: Int,
            pollTitle: String,
            maxRecordingTimeInSec: Int,
            userInformation: UserInformation?,
            engagePoll: EngagePoll,
        ) =
            AudioQuestionFragment().apply {
                arguments = bundleOf(
                    ARG_CHANNEL_ID to channelId,
                    ARG_SEGMENT_ID to segmentId,
                    ARG_POLL_TITLE to pollTitle,
                    ARG_MAX_RECORDING_TIME to maxRecordingTimeInSec,
                    ARG_USER_INFORMATION to userInformation,
                    ARG_INTERACTION to engagePoll,
                )
            }
    }
}
