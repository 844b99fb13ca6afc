/*
 * Registers itself for the audio-becoming-noisy broadcast on the given context and forwards each
 * one to its listener.
 */
package fr.telrobex.player.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

/**
 * Tells the listener when the headset is unplugged (audio becoming noisy).
 */
@InternalApi
class HeadsetBroadcastReceiver(
    private val context: Context,
    private val listener: Listener
) : BroadcastReceiver() {

    interface Listener {
        fun onUnplugged()
    }

    /**
     * Guards both calls, so register and unregister can each be repeated; unregistering a receiver
     * that is not registered would throw.
     */
    private var registered = false

    override fun onReceive(context: Context?, intent: Intent?) {
        // The action check ignores any other intent that reaches this receiver.
        if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            listener.onUnplugged()
        }
    }

    fun register() {
        if (!registered) {
            context.registerReceiver(this, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
            registered = true
        }
    }

    fun unregister() {
        if (registered) {
            context.unregisterReceiver(this)
            registered = false
        }
    }
}
