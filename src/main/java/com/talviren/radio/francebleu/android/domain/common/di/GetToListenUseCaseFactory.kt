/*
 * Creates a GetToListenUseCase for Koin, combining the ToListenRepository and StationRepository
 * with a TimberProvider, each obtained from the scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.tolisten.GetToListenUseCase
import com.talviren.radio.francebleu.android.domain.tolisten.ToListenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetToListenUseCaseFactory : Function2<Scope, ParametersHolder, GetToListenUseCase> {
    /**
     * These are three independent lookups by type; if any one definition is absent, Koin throws
     * and no use case is built, even when the other two resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetToListenUseCase(
        toListenRepository = scope.get<ToListenRepository>(qualifier = null, parameters = null),
        stationRepository = scope.get<StationRepository>(qualifier = null, parameters = null),
        timberProvider = scope.get<TimberProvider>(qualifier = null, parameters = null),
    )
}
