/*
 * Shows a Dailymotion video in an activity meant for picture-in-picture, taking the video id, a
 * live flag, a start-in-PiP flag and a start position from its extras. onCreate calls pipMode
 * right away unless told otherwise. loadPlayer then loads consent, the video and a listener that
 * seeks to the start position on the first play event. Back presses and downward swipes on the
 * player call pipMode. Once the window leaves picture-in-picture, the player's fullscreen button
 * is shown, and pressing it hides the button and calls pipMode again.
 */
package com.talviren.radio.francebleu.android.present.screen.video.dailymotion

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.dailymotion.android.player.sdk.TCF2Handler
import com.talviren.radio.francebleu.android.present.databinding.ActivityDailyMotionPipBinding
import com.talviren.radio.francebleu.android.present.screen.video.PipVideoActivity
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DailyMotionPipActivity : PipVideoActivity(), View.OnTouchListener {
    private lateinit var binding: ActivityDailyMotionPipBinding
    private var idVideo: String? = null
    /**
     * Holds the start position read from VIDEO_POSITION, in milliseconds; it stays 0 when the
     * extra is absent.
     */
    private var durationVideo = 0L
    private var startOnPipMode = true
    private var isLive = true
    private var positionStartGesture = 0f
    private var positionEndGesture = 0f
    private var firstTimeLoad = true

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

        if (idVideo.isNullOrEmpty()) finish()
        if (startOnPipMode) pipMode()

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

    override fun onBackPressed() {
        // isInPictureInPictureMode exists only from API 24, so older devices always finish on
        // back; newer ones go to picture-in-picture first and finish when back arrives while
        // already in picture-in-picture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            !isInPictureInPictureMode
        ) {
            pipMode()
        } else {
            finish()
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The fullscreen button appears only on leaving picture-in-picture; pressing it hides the
        // button again before returning to picture-in-picture.
        if (!isInPictureInPictureMode) {
            binding.dailymotionPlayer.run {
                setFullscreenButton(true)
                setEventListener { event ->
                    if (event.name == "fullscreen_toggle_requested") {
                        setFullscreenButton(false)
                        pipMode()
                    }
                }
            }
        }
    }

    // A downward swipe longer than DELTA switches back to picture-in-picture.
    override fun onTouch(
        v: View?,
        event: MotionEvent?,
    ): Boolean =
        when (event?.action) {
            // Each branch returns the activity's own onTouchEvent result for the event.
            MotionEvent.ACTION_DOWN -> {
                positionStartGesture = event!!.y
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                positionEndGesture = event!!.y
                val delta = abs(positionEndGesture - positionStartGesture)
                // Only a downward move counts, since y grows toward the bottom: a press at y 300
                // moved to 550 gives delta 250 and triggers, while 550 moved to 300 does not.
                if (positionEndGesture > positionStartGesture && delta > DELTA) pipMode()
                super.onTouchEvent(event)
            }
            else -> super.onTouchEvent(event)
        }

    private fun loadPlayer() {
        TCF2Handler().apply { loadConsentString(this@DailyMotionPipActivity) }
        binding.dailymotionPlayer.run {
            // Lets onTouch receive the swipes made on the player view.
            setOnTouchListener(this@DailyMotionPipActivity)

            load(mapOf(PARAM_VIDEO to idVideo))
            play()
            setEventListener { event ->
                if ("play" == event.name && firstTimeLoad) setSeekFirstTime()
            }
        }
    }

    private fun setSeekFirstTime() {
        firstTimeLoad = false
        binding.dailymotionPlayer.seek(TimeUnit.MILLISECONDS.toSeconds(durationVideo))
    }

    companion object {
        const val IS_LIVE = "IS_LIVE"
        const val VIDEO_ID = "VIDEO_ID"
        const val START_ON_PIP_MODE = "START_ON_PIP_MODE"
        const val VIDEO_POSITION = "VIDEO_POSITION"
        private const val PARAM_VIDEO = "video"
        const val DELTA = 200f
    }
}
