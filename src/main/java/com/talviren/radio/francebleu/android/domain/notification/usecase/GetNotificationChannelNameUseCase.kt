/*
 * Chooses a notification channel id from incoming notification data. A station id entry selects
 * the local channel, and its absence selects the national one.
 */
package com.talviren.radio.francebleu.android.domain.notification.usecase

import com.talviren.radio.francebleu.android.domain.notification.NotificationRepository
import com.talviren.radio.francebleu.android.domain.notification.model.ChannelType

class GetNotificationChannelNameUseCase(
    private val notificationRepository: NotificationRepository,
) {
    fun exec(data: Map<String, Any?>): String {
        // A key that is present but holds null counts as absent, so it also routes to the national
        // channel.
        return if (data[KEY_STATION_ID] == null) {
            notificationRepository.getChannelId(ChannelType.NATIONAL)
        } else {
            notificationRepository.getChannelId(ChannelType.LOCAL)
        }
    }

    companion object {
        // The key for the station id in the notification data
        private const val KEY_STATION_ID = "string_stationid"
    }
}
