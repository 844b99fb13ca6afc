/*
 * Resolves four use cases from a Koin Scope and hands them to EventsViewModel.UseCases: screen
 * tracking, events articles, network availability and the selected department. The
 * ParametersHolder argument is discarded.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.EventsArticlesUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.present.screen.events.EventsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The argument order follows the constructor's parameter order, not the import order.
 */
@Suppress("MaxLineLength", "ClassOrdering")
internal val EventsViewModelUseCases = { scope: Scope, _: ParametersHolder ->
    EventsViewModel.UseCases(
        scope.get<TrackScreenUseCase>(),
        scope.get<EventsArticlesUseCase>(),
        scope.get<NetworkAvailableUseCase>(),
        scope.get<DepartmentSelectedUseCase>(),
    )
}
