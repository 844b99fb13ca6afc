/*
 * Koin factory that builds a SetDestinationAddressUseCase on the TrafficInfoRepository bound in
 * the given scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.trafficinfo.SetDestinationAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetDestinationAddressUseCaseFactory : Function2<Scope, ParametersHolder,
        SetDestinationAddressUseCase> {
  /**
   * It shares the unqualified TrafficInfoRepository lookup with
   * GetDestinationAddressUseCaseFactory, and caller parameters are dropped.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
    SetDestinationAddressUseCase(
      scope.get<TrafficInfoRepository>(
        qualifier = null,
        parameters = null
      )
    )
}
