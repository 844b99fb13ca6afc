/*
 * Koin definition that builds an EventsArticlesUseCase from the article list, department and next
 * repositories, resolved from the scope in constructor order.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.usecase.EventsArticlesUseCase
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.next.NextRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventsArticlesUseCaseDefinition : Function2<Scope, ParametersHolder, EventsArticlesUseCase> {
    /**
     * The parameter holder is unused. If any of the three repositories has no Koin binding,
     * scope.get throws and no use case is created.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): EventsArticlesUseCase {
        return EventsArticlesUseCase(
            scope.get<ArticleListRepository>(),
            scope.get<DepartmentRepository>(),
            scope.get<NextRepository>(),
        )
    }
}
