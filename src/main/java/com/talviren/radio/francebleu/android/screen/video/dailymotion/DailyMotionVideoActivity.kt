/*
 * Shows a Dailymotion video inside the shared VideoActivity frame, with the description, media
 * URL, live flag and start position taken from extras. After consent is loaded in onCreate,
 * initPlayer loads the video, starts it and listens for player events. A pending position in
 * extraProgress is sought once, on the next "play". A fullscreen request pauses this player and
 * goes through the registered result launcher. openPipActivity passes the video id, the live flag
 * and, for replays, the current position on to the PiP screen.
 */
package com.talviren.radio.francebleu.android.screen.video.dailymotion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.dailymotion.android.player.sdk.PlayerWebView
import com.dailymotion.android.player.sdk.TCF2Handler
import com.talviren.radio.francebleu.android.screen.video.VideoActivity
import com.talviren.radio.francebleu.android.util.extension.lastPathOfUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * Dailymotion player screen; a fullscreen request opens DailyMotionFullScreenActivity and takes
 * back its playback state, and PiP hands off to DailyMotionPipActivity.
 */
class DailyMotionVideoActivity : VideoActivity<PlayerWebView>() {

    /**
     * Resolved through Koin on first use; only trackingPage uses it.
     */
    private val viewModel: DailyMotionViewModel by viewModel()
    private var fullScreenRequested: Boolean = false

    private lateinit var extraDescription: String
    private lateinit var extraMediaUrl: String
    private var extraLive: Boolean = false
    /**
     * Position in milliseconds still to be sought; it is set from extras or from the fullscreen
     * result and reset to 0 once the seek is issued.
     */
    private var extraProgress: Long = 0

    /**
     * Applies the volume, position and pause state that the fullscreen screen returns; the
     * position is sought on the next "play" event.
     */
    private val fullScreenResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            fullScreenRequested = false
            result.data?.takeIf { result.resultCode == RESULT_OK }?.let { data ->
                player.setVolume(data.getFloatExtra(DailyMotionFullScreenActivity.AUDIO_VOLUME, player.volume))
                extraProgress = data.getLongExtra(DailyMotionFullScreenActivity.POSITION_VIDEO, 0L)
                if (data.getBooleanExtra(DailyMotionFullScreenActivity.IS_PAUSED, false)) player.pause() else player.play()
            }
        }

    override fun initExtras(extras: Bundle) {
        // A missing description or URL throws IllegalArgumentException with the given message;
        // navigate always puts both, turning a null description into an empty string.
        extraDescription = requireNotNull(extras.getString(EXTRA_DESCRIPTION, null)) {
            "Extra description is null"
        }

        extraMediaUrl = requireNotNull(extras.getString(EXTRA_MEDIA_URL, null)) {
            "Extra media id is null"
        }

        extraLive = extras.getBoolean(EXTRA_LIVE, true)

        // Absent unless put in saved state, which gives 0 and so no seek.
        extraProgress = extras.getLong(EXTRA_PROGRESSION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initConsent()

        if (extraLive) {
            displayLive()
        } else {
            displayReplay()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_DESCRIPTION, extraDescription)
        outState.putString(EXTRA_MEDIA_URL, extraMediaUrl)
        outState.putBoolean(EXTRA_LIVE, extraLive)
        // The current playback position is stored rather than the start one, so a recreated screen
        // can seek back to where playback stood.
        outState.putLong(EXTRA_PROGRESSION, player.position)
    }

    private fun initConsent() {
        TCF2Handler().loadConsentString(this)
    }

    override fun videoTitle(): String = extraDescription

    override fun createPlayer(): PlayerWebView = PlayerWebView(this)

    override fun initPlayer(player: PlayerWebView) {
        // Only the last path segment of the media URL is passed as the video id.
        player.load(mapOf(VIDEO to extraMediaUrl.lastPathOfUrl()))
        player.play()
        player.setEventListener { event ->
            when (event.name) {
                "fullscreen_toggle_requested" -> {
                    // Set until the fullscreen screen returns, so openPipActivity does nothing
                    // meanwhile. This player pauses while the fullscreen one plays.
                    fullScreenRequested = true
                    openDailymotionFullScreenActivity()
                    player.pause()
                }
                "play" -> {
                    // Milliseconds become whole seconds by truncation, so 61999 ms seeks to 61 s;
                    // the reset that follows makes this a one-time seek.
                    if (extraProgress > 0L) {
                        player.seek(TimeUnit.MILLISECONDS.toSeconds(extraProgress))
                        extraProgress = 0
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        player.onResume()
    }

    override fun onPause() {
        player.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.destroy()
    }

    override fun openPipActivity() {
        // While the fullscreen screen is open, no PiP activity is started.
        if (fullScreenRequested) return
        val intent = Intent(this, DailyMotionPipActivity::class.java).apply {
            putExtra(DailyMotionPipActivity.VIDEO_ID, player.videoId)
            putExtra(DailyMotionPipActivity.IS_LIVE, extraLive)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // Live streams get no position, so the PiP screen keeps its default of 0.
        if (!extraLive) {
            intent.putExtra(DailyMotionPipActivity.VIDEO_POSITION, player.position)
        }
        startActivity(intent)
    }

    override fun trackingPage() {
        viewModel.trackScreen(extraMediaUrl)
    }

    private fun openDailymotionFullScreenActivity() {
        Intent(this, DailyMotionFullScreenActivity::class.java).apply {
            putExtra("VIDEO_ID", player.videoId)
            putExtra("IS_PAUSED", player.videoPaused)
            putExtra("AUDIO_VOLUME", player.volume)
            putExtra("POSITION_VIDEO", player.position)
        }.also { fullScreenResult.launch(it) }
    }

    companion object {
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_MEDIA_URL = "EXTRA_MEDIA_URL"
        private const val EXTRA_LIVE = "EXTRA_LIVE"
        private const val EXTRA_PROGRESSION = "EXTRA_PROGRESSION"
        private const val VIDEO = "video"

        /**
         * Builds the intent only, and the caller starts it. No progress extra is set, so no seek
         * is made at start, and isLive defaults to true.
         */
        fun navigate(
            context: Context,
            url: String,
            description: String?,
            isLive: Boolean = true,
        ) =
            Intent(context, DailyMotionVideoActivity::class.java).apply {
                putExtra(EXTRA_DESCRIPTION, description ?: "")
                putExtra(EXTRA_MEDIA_URL, url)
                putExtra(EXTRA_LIVE, isLive)
            }
    }
}
