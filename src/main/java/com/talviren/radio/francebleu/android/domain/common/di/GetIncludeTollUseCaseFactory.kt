/*
 * Koin factory that wraps the scope's unqualified TrafficInfoRepository in a
 * GetIncludeTollUseCase.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.trafficinfo.GetIncludeTollUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetIncludeTollUseCaseFactory : Function2<Scope, ParametersHolder,
        GetIncludeTollUseCase> {
  /**
   * Each invoke resolves the repository again. The ParametersHolder argument is unused, and a
   * missing repository binding makes get throw.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
    GetIncludeTollUseCase(
        scope.get<TrafficInfoRepository>(
            qualifier = null,
            parameters = null
        )
    )
}
