/*
 * Declares the notification actions as singletons. Button actions pair a drawable, a label string
 * and a key, and intent-only actions build their PendingIntent on first init. Each action is an
 * object, so its pending intent is shared by every notification that uses it.
 */
package com.talviren.player.notification

import android.app.PendingIntent
import android.content.Context
import com.talviren.player.R

/**
 * Seven button actions; the last argument of each is its key string.
 */
object Play : PlayerNotificationAction(R.drawable.pv_vd_notif_play, R.string.rfplayer_notif_label_play, "play")
object Pause : PlayerNotificationAction(R.drawable.pv_vd_notif_pause, R.string.rfplayer_notif_label_pause, "pause")
object Stop : PlayerNotificationAction(R.drawable.pv_vd_notif_stop, R.string.rfplayer_notif_label_stop, "stop")
object Previous : PlayerNotificationAction(R.drawable.pv_vd_notif_previous, R.string.rfplayer_notif_label_previous, "previous")
object Next : PlayerNotificationAction(R.drawable.pv_vd_notif_next, R.string.rfplayer_notif_label_next, "next")
object Backward : PlayerNotificationAction(R.drawable.pv_vd_notif_15_sec_backward, R.string.rfplayer_notif_label_backward, "backward")
object Forward : PlayerNotificationAction(R.drawable.pv_vd_notif_30_sec_forward, R.string.rfplayer_notif_label_forward, "forward")

/**
 * Actions without a button: the notification's delete intent and the media style cancel button.
 */
sealed class IntentNotificationAction(key: String) : NotificationAction(key) {
    /**
     * Set by init. Reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var pendingIntent: PendingIntent

    override fun init(context: Context, packageName: String) {
        // The intent is built only on the first init, so later calls keep it even when they pass
        // another context or packageName.
        if (!::pendingIntent.isInitialized) {
            pendingIntent = getIntent(context, packageName)
        }
    }
}

object Delete : IntentNotificationAction("delete")
object Cancel : IntentNotificationAction("cancel")
