/*
 * Provides the info pull-to-refresh repository implementation to Koin, backed only by the
 * preferences datasource resolved from the scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.infopulltorefresh.InfoPullToRefreshRepositoryImpl
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatasource
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.InfoPullToRefreshRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InfoPullToRefreshRepositoryFactory :
    Function2<Scope, ParametersHolder, InfoPullToRefreshRepository> {
    /**
     * The named argument ties the binding to the constructor parameter name rather than its
     * position, and params stays unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InfoPullToRefreshRepository =
        InfoPullToRefreshRepositoryImpl(
            preferencesDatastore = scope.get<PreferencesDatasource>(),
        )
}
