/*
 * Koin definition that builds a StandbyAlarmDatasource, with both constructor arguments resolved
 * by type through get().
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.standby.datasource.StandbyAlarmDatasource
import org.koin.core.definition.Definition

private val StandbyAlarmDatasourceDefinition: Definition<StandbyAlarmDatasource> = {
    StandbyAlarmDatasource(get(), get())
}
