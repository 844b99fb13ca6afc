/*
 * Koin definition for GetArticleDetailsUseCase. It combines another use case,
 * ConsolidateArticleDetailsUseCase, with the article details, department and crash-reporting
 * repositories and a TimberProvider, all resolved from the scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.articles.ArticleDetailsRepository
import com.talviren.radio.francebleu.android.domain.articles.usecase.ConsolidateArticleDetailsUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.GetArticleDetailsUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetArticleDetailsUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetArticleDetailsUseCase> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): GetArticleDetailsUseCase {
        // Resolving ConsolidateArticleDetailsUseCase here means that use case must itself be
        // registered in Koin. A missing binding anywhere in that dependency chain makes scope.get
        // throw here, so this use case cannot be built.
        return GetArticleDetailsUseCase(
            scope.get<ConsolidateArticleDetailsUseCase>(),
            scope.get<ArticleDetailsRepository>(),
            scope.get<DepartmentRepository>(),
            scope.get<CrashlyticsRepository>(),
            scope.get<TimberProvider>(),
        )
    }
}
