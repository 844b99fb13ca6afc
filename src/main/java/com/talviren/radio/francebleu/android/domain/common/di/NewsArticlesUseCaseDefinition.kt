/*
 * Supplies Koin with a NewsArticlesUseCase built from the ArticleListRepository and NextRepository
 * instances in the calling scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.usecase.NewsArticlesUseCase
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewsArticlesUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, NewsArticlesUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): NewsArticlesUseCase {
        // Unlike the national and traffic definitions, this one passes no DepartmentRepository,
        // because this constructor is called with only these two arguments.
        return NewsArticlesUseCase(
            scope.get<ArticleListRepository>(),
            scope.get<NextRepository>()
        )
    }
}
