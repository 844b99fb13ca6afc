/*
 * Wraps the platform audio focus API for media playback: one call asks for focus, one gives it up,
 * and system focus changes are mapped to two callbacks. From API 26, one prebuilt request object
 * serves both calls; below that, the listener itself identifies the request.
 */
package com.talviren.player.system.audiofocus

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger

/**
 * Requests and releases the music audio focus, and tells its owner when focus comes back
 * (onAudioFocusGained) or goes away (onAudioFocusLost, with canDuck for a transient duck loss).
 */
internal class AudioFocusManager(
    private val logger: Logger,
    val context: Context,
    private val onAudioFocusGained: () -> Unit,
    private val onAudioFocusLost: (canDuck: Boolean) -> Unit
) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        logger.d(TAG, "onAudioFocusChange $focusChange")
        // Only the listed codes are forwarded; any other change, such as a transient gain, is only
        // logged.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> onAudioFocusGained()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> onAudioFocusLost(true)
            // Permanent and transient losses both report canDuck as false, so the owner cannot
            // tell them apart.
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> onAudioFocusLost(false)
        }
    }

    /**
     * Null below API 26, where the class does not exist; the later !! uses run only on the branch
     * where it was built.
     */
    private val focusRequest = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) null else AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        .setOnAudioFocusChangeListener(focusChangeListener)
        .build()

    // AudioFocusRequest exists only from API 26 (O); older versions use the listener form.
    @Suppress("DEPRECATION")
    fun requestAudioFocus(): Boolean = AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any result other than granted makes the method return false.
            audioManager.requestAudioFocus(focusRequest!!)
        } else {
            audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }

    @Suppress("DEPRECATION")
    fun releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Abandoning needs the same request object that was requested, which is why it is kept
            // in a field.
            audioManager.abandonAudioFocusRequest(focusRequest!!)
        } else {
            // The listener instance passed at request time identifies the focus to drop.
            audioManager.abandonAudioFocus(focusChangeListener)
        }
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(AudioFocusManager::class.java)
    }
}
