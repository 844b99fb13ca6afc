/*
 * Builds a SetIncludeTollUseCase around the TrafficInfoRepository that the calling Koin scope
 * resolves.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.trafficinfo.SetIncludeTollUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetIncludeTollUseCaseFactory : (Scope, ParametersHolder) -> SetIncludeTollUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): SetIncludeTollUseCase {
        // Needs nothing beyond that repository. A new use case is returned on each call to invoke.
        return SetIncludeTollUseCase(scope.get<TrafficInfoRepository>())
    }
}
