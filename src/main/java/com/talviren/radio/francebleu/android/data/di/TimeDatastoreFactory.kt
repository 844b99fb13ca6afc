/*
 * Builds a TimeDatastore for Koin on top of the CalendarTimeDatasource resolved from the
 * requesting scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.time.datasource.CalendarTimeDatasource
import com.talviren.radio.francebleu.android.data.time.datastore.TimeDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TimeDatastoreFactory : Function2<Scope, ParametersHolder, TimeDatastore> {
    /**
     * Like the other factories here, it ignores the parameters holder and creates a new datastore
     * on each call.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TimeDatastore =
        TimeDatastore(
            scope.get<CalendarTimeDatasource>(),
        )
}
