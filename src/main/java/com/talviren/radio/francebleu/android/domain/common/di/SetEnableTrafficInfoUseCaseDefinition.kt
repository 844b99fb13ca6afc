/*
 * Provides a SetEnableTrafficInfoUseCase over the scope's TrafficInfoRepository.
 * GetEnableTrafficInfoUseCaseDefinition resolves the same type, so both use cases share whatever
 * instance that binding yields.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.trafficinfo.SetEnableTrafficInfoUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetEnableTrafficInfoUseCaseDefinition : Function2<Scope, ParametersHolder, SetEnableTrafficInfoUseCase> {
  /**
   * Values passed at resolution time are ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SetEnableTrafficInfoUseCase {
      return SetEnableTrafficInfoUseCase(
    		scope.get(TrafficInfoRepository::class, null, null)
      )
    }
}
