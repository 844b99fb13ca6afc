/*
 * Koin factory that builds a GetWebRadioDetailsUseCase around the unqualified
 * WebRadioDetailsRepository in the given scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.webradio.GetWebRadioDetailsUseCase
import com.talviren.radio.francebleu.android.domain.webradio.WebRadioDetailsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetWebRadioDetailsUseCaseFactory : Function2<Scope, ParametersHolder,
    GetWebRadioDetailsUseCase> {
  /**
   * Only the repository is resolved. The ParametersHolder passed by Koin is ignored, and a missing
   * binding makes get throw.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
      GetWebRadioDetailsUseCase(
          scope.get<WebRadioDetailsRepository>(
              qualifier = null,
              parameters = null
          )
      )
}
