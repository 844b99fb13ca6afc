/*
 * Plays a Dailymotion live stream or replay inside the VideoActivity frame, filling its hooks for
 * extras, title and player creation. navigate builds the launch intent with the description, media
 * URL and live flag. initExtras reads those back, and initPlayer loads the video by the URL's last
 * path value, seeking once to any saved progress on the first play event. The player's fullscreen
 * button hands the current id, position, volume and paused state to DailyMotionFullScreenActivity
 * and finishes this one. openPipActivity hands the id, live flag and, for replays, the position to
 * DailyMotionPipActivity unless fullscreen was requested.
 */
package com.talviren.radio.francebleu.android.present.screen.video.dailymotion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dailymotion.android.player.sdk.PlayerWebView
import com.dailymotion.android.player.sdk.TCF2Handler
import com.talviren.radio.francebleu.android.present.screen.video.VideoActivity
import com.talviren.radio.francebleu.android.present.util.extension.lastPathOfUrl
import java.util.concurrent.TimeUnit

class DailyMotionVideoActivity : VideoActivity<PlayerWebView>() {
    private lateinit var extraDescription: String
    private lateinit var extraMediaUrl: String
    private var extraLive = true
    private var extraProgress = 0L
    /**
     * Set before finishing for fullscreen, so that openPipActivity does nothing afterward and a
     * PiP activity is not opened as well.
     */
    private var fullScreenRequested = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        initConsent()

        if (extraLive) displayLive()
        else displayReplay()
    }

    override fun initExtras(extras: Bundle) {
        val description = extras.getString(EXTRA_DESCRIPTION, null)
        // requireNotNull throws IllegalArgumentException, so a launch built by navigate with a
        // null description fails here.
        requireNotNull(description) { "Extra description is null" }
        extraDescription = description

        val mediaUrl = extras.getString(EXTRA_MEDIA_URL, null)
        requireNotNull(mediaUrl) { "Extra media id is null" }
        extraMediaUrl = mediaUrl

        extraLive = extras.getBoolean(EXTRA_LIVE, true)
        // A missing progress reads as 0, which initPlayer treats as no seek.
        extraProgress = extras.getLong(EXTRA_PROGRESSION)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.run {
            putString(EXTRA_DESCRIPTION, extraDescription)
            putString(EXTRA_MEDIA_URL, extraMediaUrl)
            putBoolean(EXTRA_LIVE, extraLive)
            // Saves the player's current position rather than the launch progress, under the key
            // initExtras reads.
            putLong(EXTRA_PROGRESSION, player.position)
        }
    }

    private fun initConsent() = TCF2Handler().apply { loadConsentString(this@DailyMotionVideoActivity) }

    override fun videoTitle(): String = extraDescription

    override fun createPlayer(): PlayerWebView = PlayerWebView(this)

    override fun initPlayer(player: PlayerWebView) {
        player.run {
            load(mapOf(VIDEO to extraMediaUrl.lastPathOfUrl()))
            play()
            setEventListener { it ->
                when (it.name) {
                    "fullscreen_toggle_requested" -> {
                        fullScreenRequested = true
                        openDailymotionFullScreenActivity()
                        finish()
                    }
                    "play" ->
                        if (extraProgress > 0L) {
                            seek(TimeUnit.MILLISECONDS.toSeconds(extraProgress))
                            extraProgress = 0L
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
        if (fullScreenRequested) return

        val intent = Intent(this, DailyMotionPipActivity::class.java).apply {
            putExtra(DailyMotionPipActivity.VIDEO_ID, player.videoId)
            putExtra(DailyMotionPipActivity.IS_LIVE, extraLive)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // Live streams send no position, so the PiP activity reads 0 and its first-play seek
            // goes to 0 seconds.
            if (!extraLive) {
                putExtra(DailyMotionPipActivity.VIDEO_POSITION, player.position)
            }
        }
        startActivity(intent)
    }

    private fun openDailymotionFullScreenActivity() {
        val fullScreenIntent =
            Intent(this, DailyMotionFullScreenActivity::class.java).apply {
                // These keys match the ones DailyMotionFullScreenActivity reads in onCreate.
                putExtra(DailyMotionFullScreenActivity.VIDEO_ID, player.videoId)
                putExtra(DailyMotionFullScreenActivity.IS_PAUSED, player.videoPaused)
                putExtra(DailyMotionFullScreenActivity.AUDIO_VOLUME, player.volume)
                putExtra(DailyMotionFullScreenActivity.POSITION_VIDEO, player.position)
            }
        startActivity(fullScreenIntent)
    }

    companion object {
        private const val VIDEO = "video"
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_MEDIA_URL = "EXTRA_MEDIA_URL"
        private const val EXTRA_LIVE = "EXTRA_LIVE"
        private const val EXTRA_PROGRESSION = "EXTRA_PROGRESSION"

        /**
         * Only builds the intent; the caller must start it. No progress extra is set, so playback
         * starts without a seek.
         */
        fun navigate(
            context: Context,
            url: String,
            description: String?,
            live: Boolean = true,
        ): Intent =
            Intent(context, DailyMotionVideoActivity::class.java).apply {
                putExtra(EXTRA_DESCRIPTION, description)
                putExtra(EXTRA_MEDIA_URL, url)
                putExtra(EXTRA_LIVE, live)
            }
    }
}
