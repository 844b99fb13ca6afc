/*
 * Wraps a broadcast receiver that calls the supplied callback when the system reports audio
 * becoming noisy. Callers pair the register and unregister calls, and a volatile flag turns either
 * call into a no-op when the receiver is already in that state.
 */
package com.talviren.player.system.audionoisy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

class AudioNoisyManager(val context: Context, val onAudioBecomeNoisy: () -> Unit) {

    @Volatile private var audioNoisyReceiverRegistered = false

    private val audioNoisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    private val audioNoisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent?.action) {
                onAudioBecomeNoisy.invoke()
            }
        }
    }

    fun registerAudioNoisyReceiver() {
        // The flag stops a second register from adding the receiver twice. Unregister checks it
        // too, because unregistering a receiver that is not registered throws.
        if (!audioNoisyReceiverRegistered) {
            context.registerReceiver(audioNoisyReceiver, audioNoisyIntentFilter)
            audioNoisyReceiverRegistered = true
        }
    }

    fun unregisterAudioNoisyReceiver() {
        if (audioNoisyReceiverRegistered) {
            context.unregisterReceiver(audioNoisyReceiver)
            audioNoisyReceiverRegistered = false
        }
    }
}
