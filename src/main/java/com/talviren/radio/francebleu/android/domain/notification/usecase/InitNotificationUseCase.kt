/*
 * Creates the notification channels by delegating to NotificationRepository, and does nothing
 * else.
 */
package com.talviren.radio.francebleu.android.domain.notification.usecase

import com.talviren.radio.francebleu.android.domain.notification.NotificationRepository

class InitNotificationUseCase(
    private val notificationRepository: NotificationRepository,
) {
    fun exec() {
        notificationRepository.createChannels()
    }
}
