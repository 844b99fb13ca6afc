/*
 * Assembles the program repository for Koin from five scope lookups: the proximity-program and
 * program-date datastores, the time datastore, and the radio-station and program mappers.
 * RadioStationMapper is the same type that StationRepositoryDefinition requests, so both
 * repositories resolve it through the same definition.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.program.ProgramRepositoryImpl
import com.talviren.radio.francebleu.android.data.program.datastore.ProgramDateDatastore
import com.talviren.radio.francebleu.android.data.program.datastore.ProximityProgramDatastore
import com.talviren.radio.francebleu.android.data.program.mapper.ProgramMapper
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.data.time.datastore.TimeDatastore
import com.talviren.radio.francebleu.android.domain.program.ProgramRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgramRepositoryDefinition : (Scope, ParametersHolder) -> ProgramRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ProgramRepository {
        // Arguments are positional and must follow ProgramRepositoryImpl's constructor order, and
        // a missing definition for any of the five makes this call throw.
        return ProgramRepositoryImpl(
            scope.get<ProximityProgramDatastore>(),
            scope.get<ProgramDateDatastore>(),
            scope.get<TimeDatastore>(),
            scope.get<RadioStationMapper>(),
            scope.get<ProgramMapper>(),
        )
    }
}
