/*
 * Koin definition that assembles a GamesArticlesUseCase from the same three repositories as the
 * events articles definition: article list, department and next.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.usecase.GamesArticlesUseCase
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.next.NextRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GamesArticlesUseCaseDefinition : Function2<Scope, ParametersHolder, GamesArticlesUseCase> {
    /**
     * The order of the scope.get calls follows the constructor's parameters. A missing binding for
     * any of them makes Koin throw at this point.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): GamesArticlesUseCase {
        return GamesArticlesUseCase(
            scope.get<ArticleListRepository>(),
            scope.get<DepartmentRepository>(),
            scope.get<NextRepository>(),
        )
    }
}
