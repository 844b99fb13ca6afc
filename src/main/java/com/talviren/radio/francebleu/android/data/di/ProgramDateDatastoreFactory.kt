/*
 * Creates a ProgramDateDatastore for Koin whose only dependency is the DayOffsetMapper, resolved
 * from the requesting scope; no API service or datasource is injected.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.program.datastore.ProgramDateDatastore
import com.talviren.radio.francebleu.android.data.program.mapper.DayOffsetMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgramDateDatastoreFactory : Function2<Scope, ParametersHolder, ProgramDateDatastore> {
    /**
     * Parameters supplied at injection time are not read.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProgramDateDatastore =
        ProgramDateDatastore(
            scope.get<DayOffsetMapper>(),
        )
}
