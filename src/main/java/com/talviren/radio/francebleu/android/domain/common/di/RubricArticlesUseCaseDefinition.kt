/*
 * Builds a RubricArticlesUseCase from the ArticleListRepository and the NextRepository, both
 * resolved in the requesting scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.usecase.RubricArticlesUseCase
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of the rubric articles use case to be injected.
 */
internal object RubricArticlesUseCaseDefinition : (Scope, ParametersHolder) -> RubricArticlesUseCase {
    /**
     * Arguments are passed by position, so their order must match the use case constructor, and
     * resolution fails if either repository is not registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RubricArticlesUseCase(
        scope.get<ArticleListRepository>(),
        scope.get<NextRepository>()
    )
}
