/*
 * Plays one Dailymotion video in a screen that goes into picture-in-picture at start, on back, on
 * a downward drag or on the player's fullscreen request. onCreate reads the video id, live flag,
 * PiP flag and a start position from the intent extras. loadPlayer then loads and starts the
 * player and arms a one-shot seek to that position on the first "play" event. The activity is the
 * player's touch listener, so onTouch measures drags and then passes each event on to the default
 * touch handling.
 */
package com.talviren.radio.francebleu.android.screen.video.dailymotion

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.dailymotion.android.player.sdk.TCF2Handler
import com.talviren.radio.francebleu.android.databinding.ActivityDailyMotionPipBinding
import com.talviren.radio.francebleu.android.screen.video.PipVideoActivity
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DailyMotionPipActivity : PipVideoActivity(), View.OnTouchListener {
    /**
     * Y coordinates of the gesture's down event and latest move event; onTouch compares their gap
     * against DELTA.
     */
    private var positionStartGesture = 0f
    private var positionEndGesture = 0f
    /**
     * Start position in milliseconds from VIDEO_POSITION; it stays 0 when the extra is absent, so
     * the first seek goes to 0.
     */
    private var durationVideo: Long = 0
    private var idVideo: String? = null
    private var startOnPipMode = true
    private var isLive = true
    /**
     * Cleared by setSeekFirstTime, so later "play" events, such as after a pause, do not seek
     * again.
     */
    private var firstTimeLoad = true

    private lateinit var binding: ActivityDailyMotionPipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyMotionPipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.let {
            idVideo = it.getString(VIDEO_ID)
            isLive = it.getBoolean(IS_LIVE, true)
            startOnPipMode = it.getBoolean(START_ON_PIP_MODE, true)
            durationVideo = it.getLong(VIDEO_POSITION)
        }
        if (idVideo.isNullOrEmpty()) {
            finish()
        }
        if (startOnPipMode) {
            tryEnterPipMode()
        }

        loadPlayer()
    }

    override fun onResume() {
        super.onResume()
        binding.dailymotionPlayer.onResume()
    }

    override fun onDestroy() {
        binding.dailymotionPlayer.destroy()
        super.onDestroy()
    }

    override fun onUserBackPressed(): Boolean {
        // Returns false when picture-in-picture was entered on API 24 or later. Returns true when
        // the screen is already in PiP, when the API level is older, or when entering fails.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isInPictureInPictureMode) {
            !tryEnterPipMode()
        } else {
            true
        }
    }

    override fun onPictureInPictureModeChanged(
        inPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(inPictureInPictureMode, newConfig)
        // Back in the full window, the fullscreen button is shown and its request is turned into a
        // return to PiP, with the button hidden again first.
        if (!inPictureInPictureMode) {
            binding.dailymotionPlayer.let { player ->
                player.setFullscreenButton(true)
                player.setEventListener { event ->
                    if (event.name == "fullscreen_toggle_requested") {
                        player.setFullscreenButton(false)
                        tryEnterPipMode()
                    }
                }
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                positionStartGesture = event.y
                super.onTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                positionEndGesture = event.y

                val diff = abs(positionEndGesture - positionStartGesture)
                // Only a downward drag counts, since y grows downward: start 100 and move 350
                // gives a diff of 250, above DELTA, and enters PiP. An upward drag of the same
                // length does not. Each later move past the threshold calls tryEnterPipMode again.
                if (positionEndGesture > positionStartGesture && diff > DELTA) {
                    tryEnterPipMode()
                }

                super.onTouchEvent(event)
            }

            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    private fun loadPlayer() {
        TCF2Handler().loadConsentString(this)
        binding.dailymotionPlayer.let { player ->
            player.setOnTouchListener(this)
            player.load(mapOf(PARAM_VIDEO to idVideo))
            player.play()
            player.setEventListener { event ->
                when (event.name) {
                    "play" -> if (firstTimeLoad) {
                        setSeekFirstTime()
                    }
                }
            }
        }
    }

    private fun setSeekFirstTime() {
        firstTimeLoad = false
        // The player seeks in whole seconds, so the position is truncated: 95500 ms becomes 95 s.
        binding.dailymotionPlayer.seek(TimeUnit.MILLISECONDS.toSeconds(durationVideo))
    }

    companion object {
        private const val PARAM_VIDEO = "video"
        const val DELTA = 200F
        const val VIDEO_ID = "VIDEO_ID"
        const val START_ON_PIP_MODE = "START_ON_PIP_MODE"
        const val IS_LIVE = "IS_LIVE"
        const val VIDEO_POSITION = "VIDEO_POSITION"
    }
}
