/*
 * Builds a DeeplinkMatcherDatasource for Koin, passing it the DeepLinkMapper resolved from the
 * current scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.deeplink.datasource.DeeplinkMatcherDatasource
import com.talviren.radio.francebleu.android.data.deeplink.mapper.DeepLinkMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The fully qualified type is the same class as the imported DeeplinkMatcherDatasource, so both
 * spellings refer to one binding.
 */
internal object DeeplinkMatcherDatasourceDefinition : Function2<Scope, ParametersHolder, com.talviren.radio.francebleu.android.data.deeplink.datasource.DeeplinkMatcherDatasource> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): com.talviren.radio.francebleu.android.data.deeplink.datasource.DeeplinkMatcherDatasource {
        // Fails with a Koin resolution error if no DeepLinkMapper definition is registered.
        return DeeplinkMatcherDatasource(scope.get<DeepLinkMapper>())
    }
}
