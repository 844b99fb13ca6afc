package com.talviren.player.system.audiofocus

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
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
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> onAudioFocusGained()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> onAudioFocusLost(true)
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> onAudioFocusLost(false)
        }
    }

    private val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        .setOnAudioFocusChangeListener(focusChangeListener)
        .build()

    fun requestAudioFocus(): Boolean =
        audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    fun releaseAudioFocus() {
        audioManager.abandonAudioFocusRequest(focusRequest)
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(AudioFocusManager::class.java)
    }
}
