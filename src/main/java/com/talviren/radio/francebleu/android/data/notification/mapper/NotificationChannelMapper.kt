/*
 * Maps each domain ChannelType to its one NotificationChannelDto; the exhaustive when makes a new
 * ChannelType fail to compile until it gets a branch here.
 */
package com.talviren.radio.francebleu.android.data.notification.mapper

import com.talviren.radio.francebleu.android.data.notification.model.NotificationChannelDto
import com.talviren.radio.francebleu.android.domain.notification.model.ChannelType

fun ChannelType.toNotificationChannelDto(): NotificationChannelDto =
    when (this) {
        ChannelType.LOCAL -> NotificationChannelDto.LOCAL
        ChannelType.NATIONAL -> NotificationChannelDto.NATIONAL
    }
