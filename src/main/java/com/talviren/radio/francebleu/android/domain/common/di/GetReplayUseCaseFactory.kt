/*
 * Assembles a GetReplayUseCase for Koin from three repositories (replay, station and department)
 * plus a ConsolidateReplayUseCase, all resolved from the same scope without qualifiers or
 * parameters.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.replay.ReplayRepository
import com.talviren.radio.francebleu.android.domain.replay.usecase.ConsolidateReplayUseCase
import com.talviren.radio.francebleu.android.domain.replay.usecase.GetReplayUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetReplayUseCaseFactory : Function2<Scope, ParametersHolder, GetReplayUseCase> {
    /**
     * The consolidate use case is resolved like any other type, so the scope builds it through its
     * registered definition, which ConsolidateReplayUseCaseFactory can supply from the favorite
     * and audio repositories; the lookups run in argument order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetReplayUseCase(
        replayRepository = scope.get<ReplayRepository>(qualifier = null, parameters = null),
        stationRepository = scope.get<StationRepository>(qualifier = null, parameters = null),
        departmentRepository = scope.get<DepartmentRepository>(qualifier = null, parameters = null),
        consolidateReplayUseCase = scope.get<ConsolidateReplayUseCase>(qualifier = null, parameters = null),
    )
}
