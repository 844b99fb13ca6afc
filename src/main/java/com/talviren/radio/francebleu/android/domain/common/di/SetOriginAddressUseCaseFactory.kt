/*
 * Koin factory that builds a SetOriginAddressUseCase on the scope's unqualified
 * TrafficInfoRepository.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.trafficinfo.SetOriginAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetOriginAddressUseCaseFactory : Function2<Scope, ParametersHolder,
        SetOriginAddressUseCase> {
  /**
   * Like GetOriginAddressUseCaseFactory, it resolves the repository by type alone on each invoke
   * and ignores the ParametersHolder.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
    SetOriginAddressUseCase(
      scope.get<TrafficInfoRepository>(
          qualifier = null,
          parameters = null
      )
      )
}
