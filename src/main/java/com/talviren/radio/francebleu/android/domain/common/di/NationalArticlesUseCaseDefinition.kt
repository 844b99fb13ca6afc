/*
 * Koin definition for NationalArticlesUseCase that hands it the department, article list and
 * NextRepository instances taken from the calling scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.usecase.NationalArticlesUseCase
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Function2<Scope, ParametersHolder, T>, the same shape as a Koin definition lambda, so
 * the object can be passed wherever such a lambda is expected.
 */
internal object NationalArticlesUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, NationalArticlesUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): NationalArticlesUseCase {
        return NationalArticlesUseCase(
            scope.get<DepartmentRepository>(),
            scope.get<ArticleListRepository>(),
            scope.get<NextRepository>()
        )
    }
}
