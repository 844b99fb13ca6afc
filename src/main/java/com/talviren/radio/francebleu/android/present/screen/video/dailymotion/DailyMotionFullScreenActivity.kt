/*
 * Plays one Dailymotion video full screen, starting from the video id, position, volume and paused
 * state passed in its launch extras. onCreate reads those extras and loads consent before loading
 * the player. It then restores volume and play state, and waits for the first play event to seek
 * to the passed position. Pressing back or the player's fullscreen button ends the activity
 * through closeFullScreen, which hands the player's current position, volume and paused state back
 * as the activity result under the same keys.
 */
package com.talviren.radio.francebleu.android.present.screen.video.dailymotion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dailymotion.android.player.sdk.TCF2Handler
import com.talviren.radio.francebleu.android.present.databinding.ActivityDailyMotionFullScreenBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseActivity
import java.util.concurrent.TimeUnit

class DailyMotionFullScreenActivity : BaseActivity() {
    private lateinit var binding: ActivityDailyMotionFullScreenBinding
    private var initPlayerPosition = 0L
    private var isPaused = false
    private var idVideo: String? = null
    private var initAudioVolume = 0F
    /**
     * Cleared on the first play event, so only that event seeks; later play events, such as
     * resuming after a pause, keep the current position.
     */
    private var firstTimePosition = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyMotionFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let { bundle: Bundle ->
            idVideo = bundle.getString(VIDEO_ID)
            initPlayerPosition = bundle.getLong(POSITION_VIDEO)
            initAudioVolume = bundle.getFloat(AUDIO_VOLUME)
            isPaused = bundle.getBoolean(IS_PAUSED)
        }
        if (idVideo.isNullOrEmpty()) closeFullScreen()
        closeActivityPipIfExist()

        TCF2Handler().apply {
            loadConsentString(this@DailyMotionFullScreenActivity)
        }

        binding.dailymotionPlayer.run {
            load(mapOf(PARAM_VIDEO to idVideo))
            setFullscreenButton(true)
            setVolume(initAudioVolume)
            setEventListener { it ->
                when (it.name) {
                    "fullscreen_toggle_requested" -> closeFullScreen()
                    "play" -> if (firstTimePosition) setSeekFirstTime()
                }
            }

            if (isPaused) pause() else if (!this@DailyMotionFullScreenActivity.isPaused) play()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.dailymotionPlayer.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.dailymotionPlayer.onPause()
    }

    override fun onBackPressed() = closeFullScreen()

    private fun setSeekFirstTime() {
        firstTimePosition = false
        // The extra is treated as milliseconds and truncated to whole seconds, so 95_500 seeks to
        // 95.
        binding.dailymotionPlayer.seek(TimeUnit.MILLISECONDS.toSeconds(initPlayerPosition))
    }

    private fun closeFullScreen() {
        val dailymotionPlayer = binding.dailymotionPlayer

        // Uses the same keys as the launch extras, so these values could be passed back in as
        // extras of a new launch.
        val result =
                Intent().apply {
                    putExtra(POSITION_VIDEO, dailymotionPlayer.position)
                    putExtra(AUDIO_VOLUME, dailymotionPlayer.volume)
                    putExtra(IS_PAUSED, dailymotionPlayer.videoPaused)
                }

        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        const val VIDEO_ID = "VIDEO_ID"
        const val POSITION_VIDEO = "POSITION_VIDEO"
        const val IS_PAUSED = "IS_PAUSED"
        const val AUDIO_VOLUME = "AUDIO_VOLUME"
        private const val PARAM_VIDEO = "video"
    }
}
