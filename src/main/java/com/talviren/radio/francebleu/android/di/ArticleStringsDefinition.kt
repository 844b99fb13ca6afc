/*
 * Supplies the article string resources by wrapping the ResourcesProvider resolved from the Koin
 * scope in ArticleStringsImpl.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.ArticleStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticleStringsDefinition : (Scope, ParametersHolder) -> StringResources.ArticleStrings {
    /**
     * Call-site parameters are ignored; only the ResourcesProvider from the graph is needed.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): StringResources.ArticleStrings =
        ArticleStringsImpl(scope.get<ResourcesProvider>())
}
