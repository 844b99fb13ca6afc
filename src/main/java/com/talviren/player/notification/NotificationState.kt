/*
 * Mutable per-service notification state. Its colour, icon and colorize settings come from
 * ServiceConfiguration, and it also tracks lifecycle flags, the last metadata shown and the last
 * notify timestamp.
 */
package com.talviren.player.notification

import com.talviren.player.configuration.ServiceConfiguration

data class NotificationState(
    val notificationColor: Int,
    val notificationIconResId: Int,
    val notificationColorize: Boolean,
    var isStarted: Boolean = false,
    var isLinkedToService: Boolean = false,
    var isDismissed: Boolean = false,
    var metadata: NotificationMetadata? = null,
    var lastNotifyCallTimestamp: Long = 0L
) {
    companion object {
        /**
         * Only the appearance fields are copied. The flags start false, metadata starts null and
         * the timestamp starts at 0.
         */
        fun fromServiceConfiguration(serviceConfiguration: ServiceConfiguration): NotificationState {
            return NotificationState(
                notificationColor = serviceConfiguration.notificationColor,
                notificationIconResId = serviceConfiguration.notificationIconResId,
                notificationColorize = serviceConfiguration.notificationColorize
            )
        }
    }
}
