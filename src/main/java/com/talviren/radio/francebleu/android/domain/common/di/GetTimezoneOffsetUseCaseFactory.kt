/*
 * Builds a GetTimezoneOffsetUseCase around the TimeRepository resolved from the Koin scope handed
 * to invoke.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.time.TimeRepository
import com.talviren.radio.francebleu.android.domain.time.usecase.GetTimezoneOffsetUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTimezoneOffsetUseCaseFactory : (Scope, ParametersHolder) -> GetTimezoneOffsetUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): GetTimezoneOffsetUseCase {
        // CurrentWeatherUseCaseFactory also requests TimeRepository, so both use cases resolve
        // through the same scope definition.
        return GetTimezoneOffsetUseCase(scope.get<TimeRepository>())
    }
}
