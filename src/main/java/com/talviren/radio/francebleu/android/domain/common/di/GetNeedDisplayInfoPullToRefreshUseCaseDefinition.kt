/*
 * Hands Koin a GetNeedDisplayInfoPullToRefreshUseCase that wraps a single dependency resolved from
 * the current scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.infopulltorefresh.GetNeedDisplayInfoPullToRefreshUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the GetNeedDisplayInfoPullToRefreshUseCase instance to the Koin module.
 */
internal object GetNeedDisplayInfoPullToRefreshUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetNeedDisplayInfoPullToRefreshUseCase> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetNeedDisplayInfoPullToRefreshUseCase {
        // Only the scope is used; the ParametersHolder is ignored, so the use case cannot be
        // configured per injection site.
        return GetNeedDisplayInfoPullToRefreshUseCase(
            scope.get()
        )
    }
}
