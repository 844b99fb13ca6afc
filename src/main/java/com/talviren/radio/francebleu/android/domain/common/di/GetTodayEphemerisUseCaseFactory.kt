/*
 * Koin construction logic for GetTodayEphemerisUseCase, which needs only the EphemerisRepository
 * from the scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.ephemeris.EphemerisRepository
import com.talviren.radio.francebleu.android.domain.ephemeris.GetTodayEphemerisUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTodayEphemerisUseCaseFactory : Function2<Scope, ParametersHolder, GetTodayEphemerisUseCase> {
    /**
     * If this factory backs that definition, the instance built here is what
     * GetTodayUseCaseFactory receives when it asks the scope for a GetTodayEphemerisUseCase.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetTodayEphemerisUseCase(
        ephemerisRepository = scope.get<EphemerisRepository>(qualifier = null, parameters = null),
    )
}
