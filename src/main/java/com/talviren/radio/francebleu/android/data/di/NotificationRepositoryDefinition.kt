/*
 * Supplies the notification repository to Koin by resolving the notification-channel datastore
 * from the scope and passing it to NotificationRepositoryImpl.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.notification.NotificationRepositoryImpl
import com.talviren.radio.francebleu.android.data.notification.datastore.NotificationChannelDatastore
import com.talviren.radio.francebleu.android.domain.notification.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationRepositoryDefinition : (Scope, ParametersHolder) -> NotificationRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationRepository {
        // Koin raises an error here if the channel datastore has no definition in reach of this
        // scope.
        return NotificationRepositoryImpl(scope.get<NotificationChannelDatastore>())
    }
}
