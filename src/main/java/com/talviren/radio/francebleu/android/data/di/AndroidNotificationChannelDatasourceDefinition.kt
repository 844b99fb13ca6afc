/*
 * Koin definition that builds an AndroidNotificationChannelDatasource, filling both constructor
 * arguments by type through get() on the resolving scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.notification.datasource.AndroidNotificationChannelDatasource
import org.koin.core.definition.Definition

private val AndroidNotificationChannelDatasourceDefinition: Definition<AndroidNotificationChannelDatasource> = {
    AndroidNotificationChannelDatasource(get(), get())
}
