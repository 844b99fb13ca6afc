/*
 * Builds a StandbyDatastore from three datasources resolved from the scope: the calendar time
 * source, the standby preferences source and the standby alarm source.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.standby.datasource.StandbyAlarmDatasource
import com.talviren.radio.francebleu.android.data.standby.datasource.StandbyPrefDatasource
import com.talviren.radio.francebleu.android.data.standby.datastore.StandbyDatastore
import com.talviren.radio.francebleu.android.data.time.datasource.CalendarTimeDatasource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The time datasource comes from a separate package, so its definition must be registered
 * alongside the standby ones.
 */
internal val StandbyDatastoreDefinition: Scope.(ParametersHolder) -> StandbyDatastore = {
    StandbyDatastore(
        get<CalendarTimeDatasource>(),
        get<StandbyPrefDatasource>(),
        get<StandbyAlarmDatasource>(),
    )
}
