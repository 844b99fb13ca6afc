/*
 * Builds an UpdateTimeDatastore that combines stored update preferences with a time source, both
 * taken from the Koin scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.time.datasource.CalendarTimeDatasource
import com.talviren.radio.francebleu.android.data.update.datasource.UpdatePrefsDatasource
import com.talviren.radio.francebleu.android.data.update.datastore.UpdateTimeDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateTimeDatastoreDefinition : (Scope, ParametersHolder) -> UpdateTimeDatastore {
    /**
     * The timeDatasource argument is looked up by the exact type CalendarTimeDatasource, so a
     * definition keyed on that type must exist in the graph.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): UpdateTimeDatastore = UpdateTimeDatastore(
        updatePrefsDatasource = scope.get<UpdatePrefsDatasource>(),
        timeDatasource = scope.get<CalendarTimeDatasource>(),
    )
}
