/*
 * Builds a NotificationChannelDatastore over the AndroidNotificationChannelDatasource resolved
 * from the Koin scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.notification.datasource.AndroidNotificationChannelDatasource
import com.talviren.radio.francebleu.android.data.notification.datastore.NotificationChannelDatastore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution happens each time Koin invokes this lambda; whether that yields one shared instance
 * depends on its registration.
 */
internal val NotificationChannelDatastoreDefinition: Scope.(ParametersHolder) -> NotificationChannelDatastore = {
    NotificationChannelDatastore(
        get<AndroidNotificationChannelDatasource>(),
    )
}
