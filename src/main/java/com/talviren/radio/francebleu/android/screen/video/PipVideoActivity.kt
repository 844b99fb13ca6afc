/*
 * Base for video screens that can shrink into picture-in-picture and that other parts of the app
 * can close. A receiver for the BROADCAST_PIP action is registered in onCreate and unregistered in
 * onDestroy, so it lives as long as the activity. Any matching broadcast finishes the activity.
 * Subclasses call tryEnterPipMode to move into a floating window with a 16:9 aspect ratio.
 */
package com.talviren.radio.francebleu.android.screen.video

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Rational
import com.talviren.radio.francebleu.android.screen.base.BaseActivity
import timber.log.Timber

abstract class PipVideoActivity : BaseActivity() {

    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 a runtime receiver must declare whether it is exported, and
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                broadCastReceiver,
                IntentFilter(BROADCAST_PIP),
                Context.RECEIVER_NOT_EXPORTED,
            )
        } else {
            registerReceiver(broadCastReceiver, IntentFilter(BROADCAST_PIP))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadCastReceiver)
    }

    /**
     * Try to put the activity in Pip mode.
     * @return true if succeed to switch, false otherwise.
     */
    fun tryEnterPipMode(): Boolean {
        // PictureInPictureParams.Builder exists only from API 26, so older devices get false
        // before any of it is touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        return try {
            val aspectRatio = Rational(16, 9)
            val pipBuilder = PictureInPictureParams.Builder()
            pipBuilder.setAspectRatio(aspectRatio)
            enterPictureInPictureMode(pipBuilder.build())
            true
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Impossible to enter pip mode")
            false
        }
    }

    companion object {
        private const val LOG_TAG = "PipVideoActivity"
        const val BROADCAST_PIP = "BROADCAST_PIP"
    }
}
