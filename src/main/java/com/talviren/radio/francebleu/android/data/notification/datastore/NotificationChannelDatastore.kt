/*
 * Creation walks the ChannelType enum through the Android datasource, while id lookup only
 * consults the mapper and never touches the platform.
 */
package com.talviren.radio.francebleu.android.data.notification.datastore

import com.talviren.radio.francebleu.android.data.notification.datasource.AndroidNotificationChannelDatasource
import com.talviren.radio.francebleu.android.data.notification.mapper.toNotificationChannelDto
import com.talviren.radio.francebleu.android.domain.notification.model.ChannelType

class NotificationChannelDatastore(
    private val notificationChannelCreationDatasource: AndroidNotificationChannelDatasource,
) {

    fun createChannels() {
        // Covers every enum constant, so a new ChannelType gets its channel without editing this
        // loop.
        ChannelType.values().forEach { notificationChannelCreationDatasource.create(it) }
    }

    fun getChannelId(channel: ChannelType): String = channel.toNotificationChannelDto().id
}
