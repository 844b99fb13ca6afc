/*
 * Wires TrafficArticlesUseCase for Koin from the ArticleListRepository, DepartmentRepository and
 * NextRepository instances found in the requesting scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.usecase.TrafficArticlesUseCase
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrafficArticlesUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, TrafficArticlesUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TrafficArticlesUseCase {
        // The arguments run ArticleListRepository then DepartmentRepository, while
        // NationalArticlesUseCaseDefinition passes DepartmentRepository first. Each call follows
        // its own constructor's parameter order.
        return TrafficArticlesUseCase(
            scope.get<ArticleListRepository>(),
            scope.get<DepartmentRepository>(),
            scope.get<NextRepository>()
        )
    }
}
