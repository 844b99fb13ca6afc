/*
 * Builds a ProximityLiveMetadataDatasource for Koin from the ProximityApiService and a
 * LiveMetadataLogProvider, both taken from the resolving scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.live.datasource.ProximityLiveMetadataDatasource
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProximityLiveMetadataDatasourceDefinition : Function2<Scope, ParametersHolder, ProximityLiveMetadataDatasource> {
    /**
     * The service is looked up before the log provider, matching the constructor's parameter
     * order; a failed lookup for either throws before construction.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProximityLiveMetadataDatasource = ProximityLiveMetadataDatasource(
        scope.get<ProximityApiService>(),
        scope.get<LiveMetadataLogProvider>()
    )
}
