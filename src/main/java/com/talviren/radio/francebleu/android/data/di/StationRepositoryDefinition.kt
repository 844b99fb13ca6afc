/*
 * Creates the station repository for Koin from the stations datastore, the current-station
 * datasource and the radio-station mapper. All three are resolved from the given scope, and the
 * result is returned behind the domain StationRepository.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.station.StationRepositoryImpl
import com.talviren.radio.francebleu.android.data.station.datasource.CurrentStationDatasource
import com.talviren.radio.francebleu.android.data.station.datastore.StationsDatastore
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StationRepositoryDefinition : (Scope, ParametersHolder) -> StationRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): StationRepository {
        // The order follows StationRepositoryImpl's constructor, and the mapper comes from the
        // same definition that ProgramRepositoryDefinition uses.
        return StationRepositoryImpl(
            scope.get<StationsDatastore>(),
            scope.get<CurrentStationDatasource>(),
            scope.get<RadioStationMapper>(),
        )
    }
}
