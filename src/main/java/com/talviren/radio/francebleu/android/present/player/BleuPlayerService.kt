/*
 * Runs the app's media playback service on top of the player library's PlayerService. On creation
 * it first receives its media provider by injection, then builds a fixed ServiceConfiguration and
 * passes both to the base onCreate overload. The remaining overrides return intents: one that
 * targets this same service class, and PendingIntents that open MainActivity from the media
 * session and from notifications. Injection has to come before the configuration call, because the
 * provider field is read as its last argument.
 */
package com.talviren.radio.francebleu.android.present.player

import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.content.ContextCompat

import com.talviren.player.PlayerService
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.player.provider.BleuMediaProvider
import com.talviren.radio.francebleu.android.present.screen.main.MainActivity

import dagger.android.AndroidInjection

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class BleuPlayerService : PlayerService() {

    companion object {
        /**
         * Five minutes in milliseconds, 300000, narrowed to Int to match the timeout setters; the
         * read timeout below uses the same value.
         */
        private val TIMEOUT_PLAYER_CONNECT = TimeUnit.MINUTES.toMillis(5).toInt()
        private val TIMEOUT_PLAYER_READ = TimeUnit.MINUTES.toMillis(5).toInt()
        private const val USER_AGENT_APP_NAME = "France Bleu"
        /**
         * Used below as the start and end margins, in seconds, for resuming on-demand audio at a
         * saved position.
         */
        private const val LISTENED_SECONDS_TO_BE_STARTED = 10L
        private const val REMAINING_SECONDS_TO_BE_LISTENED = 25L
        /**
         * Both PendingIntents use this code and an Intent for MainActivity, so Android matches
         * them as the same PendingIntent.
         */
        private const val DEFAULT_INTENT_REQUEST_CODE = 99
    }

    @Inject
    lateinit var bleuMediaProvider: BleuMediaProvider

    override fun onCreate() {
        // The lateinit field is read below, so calling onCreate before injecting would throw
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)

        onCreate(
            ServiceConfiguration.Builder()
                .setDebugLoggerEnabled(false)
                .setNextPrevActionEnable(true)
                .setAodResumePositionEnable(true)
                .setAodResumePositionStartMarginInSec(LISTENED_SECONDS_TO_BE_STARTED)
                .setAodResumePositionEndMarginInSec(REMAINING_SECONDS_TO_BE_LISTENED)
                .setLoopEnable(false)
                .setCarAppAutoEnable(false)
                .setCarAutomotiveEnable(false)
                .setCastEnable(false)
                .setTlsEnable(true)
                .setQueueExposedToSessionEnable(true)
                .setPlayerConnectTimeout(TIMEOUT_PLAYER_CONNECT)
                .setPlayerReadTimeout(TIMEOUT_PLAYER_READ)
                .setAlbumArtDefaultResId(R.drawable.ic_rfplayer_album_art_default)
                .setNotificationIconResId(R.drawable.ic_notification)
                .setNotificationColor(getNotificationColor())
                .setUserAgentAppName(USER_AGENT_APP_NAME)
                .setAutoNextInPlaylistEnabled(true)
                .build(),
            bleuMediaProvider
        )
    }

    override fun getSessionActivityPendingIntent(): PendingIntent {
        val intent = Intent(applicationContext, MainActivity::class.java)

        // FLAG_IMMUTABLE exists only from API 23 (M); older devices fall back to
        // FLAG_UPDATE_CURRENT.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                applicationContext,
                DEFAULT_INTENT_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                applicationContext,
                DEFAULT_INTENT_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    override fun getStartServiceIntent(): Intent {
        return Intent(applicationContext, BleuPlayerService::class.java)
    }

    override fun getNotificationPendingIntent(action: String): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                applicationContext,
                DEFAULT_INTENT_REQUEST_CODE,
                Intent(applicationContext, MainActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                applicationContext,
                DEFAULT_INTENT_REQUEST_CODE,
                Intent(applicationContext, MainActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Returns the accent colour on API 24 (N) and above, and 0 on older versions.
     */
    private fun getNotificationColor(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContextCompat.getColor(applicationContext, R.color.bleu_accent)
        } else {
            0
        }
    }
}
