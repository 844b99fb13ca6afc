/*
 * Provides Koin with a ProximityProgramDatastore built directly on the ProximityApiService,
 * resolved by type from the requesting scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.program.datastore.ProximityProgramDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProximityProgramDatastoreFactory : Function2<Scope, ParametersHolder, ProximityProgramDatastore> {
    /**
     * EpisodesDatastoreFactory requests the same ProximityApiService type, so both datastores
     * receive whatever instance that definition yields.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProximityProgramDatastore =
        ProximityProgramDatastore(
            scope.get<ProximityApiService>(),
        )
}
