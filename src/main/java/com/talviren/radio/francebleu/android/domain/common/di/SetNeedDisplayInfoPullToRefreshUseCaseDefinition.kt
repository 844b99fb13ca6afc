/*
 * Creates a SetNeedDisplayInfoPullToRefreshUseCase on top of the scope's
 * InfoPullToRefreshRepository.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.infopulltorefresh.InfoPullToRefreshRepository
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.SetNeedDisplayInfoPullToRefreshUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetNeedDisplayInfoPullToRefreshUseCaseDefinition : Function2<Scope, ParametersHolder, SetNeedDisplayInfoPullToRefreshUseCase> {
  /**
   * The repository is taken by type alone, with no qualifier or parameters, and the incoming
   * parameters holder is never read.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SetNeedDisplayInfoPullToRefreshUseCase {
      return SetNeedDisplayInfoPullToRefreshUseCase(
    		scope.get(InfoPullToRefreshRepository::class, null, null)
      )
    }
}
