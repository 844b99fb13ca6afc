/*
 * Supplies Koin with the articles widget's property mapper, which wraps the ArticlePropertyMapper
 * resolved from the same scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticlePropertyMapper
import com.talviren.radio.francebleu.android.widgets.articles.ArticlesAppWidgetPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticlesAppWidgetPropertyMapperDefinition :
    Function2<Scope, ParametersHolder, ArticlesAppWidgetPropertyMapper> {
    /**
     * The parametersHolder is unused, and only the unqualified ArticlePropertyMapper binding is
     * read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ArticlesAppWidgetPropertyMapper(
            scope.get<ArticlePropertyMapper>(null, null),
        )
}
