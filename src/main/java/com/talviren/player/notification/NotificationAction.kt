/*
 * Gives each notification button a broadcast intent action string and a way to build its
 * PendingIntent for the given package; each subclass supplies init.
 */
package com.talviren.player.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.talviren.player.playback.getWithImmutableFlag

/**
 * An action named "x" gets the intent action "com.talviren.player.notif.action.x".
 */
sealed class NotificationAction(action: String) {
    val intentAction = "com.talviren.player.notif.action.$action"
    abstract fun init(context: Context, packageName: String)
    protected fun getIntent(context: Context, packageName: String): PendingIntent {
        val pendingIntentFlags = getWithImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT)
        val intentAction = Intent(intentAction)
            .setPackage(packageName)
        // Every action uses the same request code, so their PendingIntents differ only by intent
        // action, and FLAG_CANCEL_CURRENT replaces any earlier one.
        return PendingIntent.getBroadcast(
            context,
            NotificationActionProvider.REQUEST_CODE,
            intentAction,
            pendingIntentFlags
        )
    }
}
