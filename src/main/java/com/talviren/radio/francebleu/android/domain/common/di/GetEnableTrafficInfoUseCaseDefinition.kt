/*
 * Provides a GetEnableTrafficInfoUseCase backed by the scope's TrafficInfoRepository, the same
 * type that SetEnableTrafficInfoUseCaseDefinition resolves for its use case.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.trafficinfo.GetEnableTrafficInfoUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetEnableTrafficInfoUseCaseDefinition : Function2<Scope, ParametersHolder, GetEnableTrafficInfoUseCase> {
  /**
   * Parameters passed at lookup are ignored, and the repository comes from its default binding.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetEnableTrafficInfoUseCase {
      return GetEnableTrafficInfoUseCase(
    		scope.get(TrafficInfoRepository::class, null, null)
      )
    }
}
