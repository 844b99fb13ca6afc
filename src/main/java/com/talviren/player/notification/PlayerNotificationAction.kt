/*
 * Notification action with icon and title resources that builds its NotificationCompat.Action
 * once, using the pending intent from getIntent.
 */
package com.talviren.player.notification

import android.content.Context

import androidx.core.app.NotificationCompat

sealed class PlayerNotificationAction(
    private val icon: Int,
    private val title: Int,
    key: String
) : NotificationAction(key) {
    /**
     * This is only set by init, so reading it before init throws.
     */
    lateinit var notificationAction: NotificationCompat.Action

    override fun init(context: Context, packageName: String) {
        // Later calls keep the first action.
        if (!::notificationAction.isInitialized) {
            notificationAction = NotificationCompat.Action(
                icon,
                context.getString(title),
                getIntent(context, packageName)
            )
        }
    }
}
