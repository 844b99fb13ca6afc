/*
 * Creates an EpisodesDatastore for Koin from the ProximityApiService, taken directly with no
 * intermediate datasource, plus the ExpressionsMapper, both resolved from the requesting scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.episodes.EpisodesDatastore
import com.talviren.radio.francebleu.android.data.tolisten.mapper.ExpressionsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EpisodesDatastoreFactory : Function2<Scope, ParametersHolder, EpisodesDatastore> {
    /**
     * Because the parameters holder is unused, callers cannot override either dependency at
     * injection time.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): EpisodesDatastore =
        EpisodesDatastore(
            scope.get<ProximityApiService>(),
            scope.get<ExpressionsMapper>(),
        )
}
