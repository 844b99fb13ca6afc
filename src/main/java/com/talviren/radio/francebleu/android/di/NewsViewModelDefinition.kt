/*
 * Creates a NewsViewModel from the caller's parameters, a scope and three String identifiers, plus
 * the use cases, mapper, action handler and dispatchers resolved from the Koin scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.news.NewsScreenMapper
import com.talviren.radio.francebleu.android.present.screen.news.NewsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewsViewModelDefinition : (Scope, ParametersHolder) -> NewsViewModel {

    /**
     * departmentCode, rubricId and articleId are all requested as String, so nothing here tells
     * them apart by type; only the order of these three calls differs between them.
     */
    override operator fun invoke(
        factory: Scope,
        holder: ParametersHolder
    ): NewsViewModel = NewsViewModel(
        scope = holder.get<CoroutineScope>(),
        departmentCode = holder.get<String>(),
        rubricId = holder.get<String>(),
        articleId = holder.get<String>(),
        newsUseCases = factory.get<NewsViewModel.UseCases>(),
        newsScreenMapper = factory.get<NewsScreenMapper>(),
        actionHandler = factory.get<ActionHandler>(),
        dispatchers = factory.get<CoroutineDispatcherProvider>()
    )
}
