/*
 * Abstracts creating notification channels and resolving a channel id for each ChannelType.
 */
package com.talviren.radio.francebleu.android.domain.notification

import com.talviren.radio.francebleu.android.domain.notification.model.ChannelType

interface NotificationRepository {
    fun createChannels()

    fun getChannelId(channelType: ChannelType): String
}
