/*
 * Base activity for video screens that can shrink into a 16:9 picture-in-picture window. It also
 * closes itself when any BROADCAST_PIP broadcast arrives. The receiver is registered in onCreate
 * and unregistered in onDestroy, so it listens for as long as the activity exists. pipMode does
 * nothing below API 26, where picture-in-picture parameters are unavailable.
 */
package com.talviren.radio.francebleu.android.present.screen.video

import android.annotation.TargetApi
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Rational

import com.talviren.radio.francebleu.android.present.screen.base.BaseActivity

abstract class PipVideoActivity : BaseActivity() {

    companion object {
        const val BROADCAST_PIP = "BROADCAST_PIP"
    }

    /**
     * Any broadcast with the BROADCAST_PIP action finishes this activity; the intent contents are
     * not read.
     */
    private val broadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerReceiver(broadCastReceiver, IntentFilter(BROADCAST_PIP))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate so the receiver does not outlive the
        // activity.
        unregisterReceiver(broadCastReceiver)
    }

    @TargetApi(26)
    fun pipMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The fixed ratio requests a 16:9 window whatever the video's real size is.
            val aspectRatio = Rational(16, 9)
            val pipBuilder = PictureInPictureParams.Builder()
            pipBuilder.setAspectRatio(aspectRatio)
            enterPictureInPictureMode(pipBuilder.build())
        }
    }
}
