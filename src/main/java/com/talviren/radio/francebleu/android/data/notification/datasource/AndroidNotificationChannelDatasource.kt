/*
 * Registers one Android notification channel for each requested ChannelType, taking its id and
 * localized title from the mapped DTO and logging each creation. On platform versions without
 * channel support, the call does nothing.
 */
package com.talviren.radio.francebleu.android.data.notification.datasource

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.talviren.radio.francebleu.android.data.notification.mapper.toNotificationChannelDto
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.notification.model.ChannelType

class AndroidNotificationChannelDatasource(
    private val application: Application,
    private val timberProvider: TimberProvider,
) {

    /**
     * Resolved lazily, so the system service is only looked up once a channel is actually created.
     */
    private val manager: NotificationManager by lazy {
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Notification channels exist from Android 8.0 (API 26); below that, create returns before
     * logging or touching the manager.
     */
    private val channelAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun create(type: ChannelType) {
        if (!channelAvailable) return

        timberProvider.i(LOG_TAG, "Channel creation : ${type.name}")
        val dto = type.toNotificationChannelDto()
        val title = application.getString(dto.titleResId)
        manager.createNotificationChannel(
            NotificationChannel(dto.id, title, NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    companion object {
        private const val LOG_TAG = "NotificationCCD"
    }
}
