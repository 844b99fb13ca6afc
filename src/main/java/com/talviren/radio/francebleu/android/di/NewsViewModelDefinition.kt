package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.news.NewsScreenMapper
import com.talviren.radio.francebleu.android.present.screen.news.NewsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for NewsViewModel.
 */
internal object NewsViewModelDefinition : (Scope, ParametersHolder) -> NewsViewModel {

    /**
     * The three Strings share one type, so only their position tells them apart. Callers must pass
     * title, homeUrl and newsPath in that order, after the CoroutineScope.
     */
    override operator fun invoke(
        factory: Scope,
        holder: ParametersHolder
    ): NewsViewModel = NewsViewModel(
        viewModelScope = holder.get<CoroutineScope>(),
        title = holder.get<String>(),
        homeUrl = holder.get<String>(),
        newsPath = holder.get<String>(),
        useCases = factory.get<NewsViewModel.UseCases>(),
        mapper = factory.get<NewsScreenMapper>(),
        actionHandler = factory.get<ActionHandler>(),
        coroutineDispatcherProvider = factory.get<CoroutineDispatcherProvider>()
    )
}
