/*
 * Koin factory that builds an UpdateTrackingEnableUseCase around the TrackingRepository resolved
 * from the given scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.tracking.TrackingRepository
import com.talviren.radio.francebleu.android.domain.tracking.UpdateTrackingEnableUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateTrackingEnableUseCaseFactory : Function2<Scope, ParametersHolder,
    UpdateTrackingEnableUseCase> {
  /**
   * The repository is looked up by type with no qualifier or parameters, so only an unqualified
   * binding can satisfy it.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateTrackingEnableUseCase =
      UpdateTrackingEnableUseCase(
          scope.get<TrackingRepository>(
              qualifier = null,
              parameters = null
          )
      )
}
