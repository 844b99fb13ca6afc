/*
 * Koin factory that builds a GetOriginAddressUseCase from the TrafficInfoRepository bound in the
 * given scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.trafficinfo.GetOriginAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetOriginAddressUseCaseFactory : Function2<Scope, ParametersHolder,
        GetOriginAddressUseCase> {
  /**
   * This uses the same unqualified repository lookup as the other address factories, and no caller
   * parameters reach it.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
    GetOriginAddressUseCase(
      scope.get<TrafficInfoRepository>(
          qualifier = null,
          parameters = null
      )
      )
}
