/*
 * Koin definition that creates a FolderArticlesUseCase from the article list repository and the
 * next repository resolved in the given scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.usecase.FolderArticlesUseCase
import com.talviren.radio.francebleu.android.domain.next.NextRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FolderArticlesUseCaseDefinition : Function2<Scope, ParametersHolder, FolderArticlesUseCase> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): FolderArticlesUseCase {
        // Each invoke builds a new instance, and the ParametersHolder is never read.
        return FolderArticlesUseCase(
            scope.get<ArticleListRepository>(),
            scope.get<NextRepository>(),
        )
    }
}
