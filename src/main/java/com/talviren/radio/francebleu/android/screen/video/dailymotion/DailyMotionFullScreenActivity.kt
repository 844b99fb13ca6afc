/*
 * Shows a Dailymotion video full screen and returns its playback state to the caller. The caller
 * passes the video id, a start position, a volume and a paused flag as extras. The player loads
 * the video with those settings, and on its first play event it seeks to the start position. The
 * fullscreen toggle and the back press both go through closeFullScreen. That method returns the
 * current position, volume and paused flag in a RESULT_OK intent and then finishes.
 */
package com.talviren.radio.francebleu.android.screen.video.dailymotion

import android.content.Intent
import android.os.Bundle
import com.dailymotion.android.player.sdk.PlayerWebView
import com.dailymotion.android.player.sdk.TCF2Handler
import com.talviren.radio.francebleu.android.databinding.ActivityDailyMotionFullScreenBinding
import com.talviren.radio.francebleu.android.screen.base.BaseActivity
import java.util.concurrent.TimeUnit

class DailyMotionFullScreenActivity : BaseActivity() {
    private var idVideo: String? = null
    private var initPlayerPosition: Long = 0
    private var initAudioVolume = 0f
    private var isPaused = false
    /**
     * Guards the initial seek, so later play events, such as resuming after a pause, do not jump
     * back to the start position.
     */
    private var firstTimePosition = true

    private lateinit var binding: ActivityDailyMotionFullScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyMotionFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no extras the fields keep their defaults, and a missing key reads as 0, 0f or
        // false, so the volume then starts at zero.
        val extra = intent.extras
        if (extra != null) {
            idVideo = extra.getString(VIDEO_ID)
            initPlayerPosition = extra.getLong(POSITION_VIDEO)
            initAudioVolume = extra.getFloat(AUDIO_VOLUME)
            isPaused = extra.getBoolean(IS_PAUSED)
        }
        if (idVideo.isNullOrEmpty()) {
            closeFullScreen()
        }
        closeActivityPipIfExist()
        val tcf2Handler = TCF2Handler()
        // Consent is loaded before load so it is in place when the video is requested.
        tcf2Handler.loadConsentString(this)
        binding.dailymotionPlayer.apply {
            load(mapOf(PARAM_VIDEO to idVideo))
            setFullscreenButton(true)
            setVolume(initAudioVolume)
            setEventListener { event ->
                val eventName = event.name
                if (eventName == "fullscreen_toggle_requested") {
                    closeFullScreen()
                } else if (eventName == "play" && firstTimePosition) {
                    setSeekFirstTime()
                }
            }
            if (isPaused) {
                pause()
            } else if (!isPaused) {
                play()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The player view is given the activity's resume and pause calls so it follows the screen
        // lifecycle.
        binding.dailymotionPlayer.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.dailymotionPlayer.onPause()
    }

    private fun setSeekFirstTime() {
        firstTimePosition = false
        // The start position arrives in milliseconds and is truncated to whole seconds before
        // seeking: 90500 ms becomes 90.
        binding.dailymotionPlayer.seek(TimeUnit.MILLISECONDS.toSeconds(initPlayerPosition))
    }

    private fun closeFullScreen() {
        val playerPosition = binding.dailymotionPlayer.position
        val audioVolume = binding.dailymotionPlayer.volume
        val paused = binding.dailymotionPlayer.videoPaused
        val intent = Intent()
        intent.apply {
            putExtra(POSITION_VIDEO, playerPosition)
            putExtra(AUDIO_VOLUME, audioVolume)
            putExtra(IS_PAUSED, paused)
        }
        // The caller receives the player's current position, volume and paused flag under the same
        // keys it used to launch this screen.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onUserBackPressed(): Boolean {
        closeFullScreen()
        return true
    }

    companion object {
        const val VIDEO_ID = "VIDEO_ID"
        const val POSITION_VIDEO = "POSITION_VIDEO"
        const val AUDIO_VOLUME = "AUDIO_VOLUME"
        const val IS_PAUSED = "IS_PAUSED"

        private const val PARAM_VIDEO = "video"
    }
}
