/*
 * Acts as a Koin definition function that builds the article-details repository from the articles
 * datastore found in the calling scope. It returns the repository typed as the domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.ArticleDetailsRepositoryImpl
import com.talviren.radio.francebleu.android.data.articles.datastore.ArticlesDetailsDatastore
import com.talviren.radio.francebleu.android.domain.articles.ArticleDetailsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticleDetailsRepositoryDefinition : (Scope, ParametersHolder) -> ArticleDetailsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ArticleDetailsRepository {
        // The return type hides ArticleDetailsRepositoryImpl from whoever injects this repository.
        return ArticleDetailsRepositoryImpl(scope.get<ArticlesDetailsDatastore>())
    }
}
