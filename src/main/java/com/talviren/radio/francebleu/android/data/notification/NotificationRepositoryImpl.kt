/*
 * Domain-facing adapter that forwards channel creation and channel id lookup unchanged to
 * NotificationChannelDatastore.
 */
package com.talviren.radio.francebleu.android.data.notification

import com.talviren.radio.francebleu.android.data.notification.datastore.NotificationChannelDatastore
import com.talviren.radio.francebleu.android.domain.notification.NotificationRepository
import com.talviren.radio.francebleu.android.domain.notification.model.ChannelType

class NotificationRepositoryImpl(
    private val notificationChannelDatastore: NotificationChannelDatastore
) : NotificationRepository {

    override fun createChannels() {
        notificationChannelDatastore.createChannels()
    }

    /**
     * Id lookup is pure mapping, so it does not depend on createChannels having run first.
     */
    override fun getChannelId(channel: ChannelType): String =
        notificationChannelDatastore.getChannelId(channel)
}
