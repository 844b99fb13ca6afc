/*
 * Koin factory that builds a GetDestinationAddressUseCase around the unqualified
 * TrafficInfoRepository from the given scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.trafficinfo.GetDestinationAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDestinationAddressUseCaseFactory : Function2<Scope, ParametersHolder,
        GetDestinationAddressUseCase> {
  /**
   * Caller parameters are not forwarded because the lookup passes null, and the return type is
   * inferred from the constructor call.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
    GetDestinationAddressUseCase(
      scope.get<TrafficInfoRepository>(
          qualifier = null,
          parameters = null
      )
      )
}
