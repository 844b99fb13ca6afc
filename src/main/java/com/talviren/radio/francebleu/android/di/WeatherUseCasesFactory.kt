/*
 * Koin definition function for WeatherViewModel.UseCases. Invoking it resolves four use cases from
 * the provided scope and returns them bundled, so the view model takes a single dependency.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.articles.usecase.WeatherArticlesUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Allow to create WeatherViewModel use cases from Koin
 */
object WeatherUseCasesFactory : (Scope, ParametersHolder) -> WeatherViewModel.UseCases {
    /**
     * The argument order follows the UseCases constructor and is positional. Each scope.get looks
     * up its class type in the given scope and fails if no definition is registered for it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WeatherViewModel.UseCases =
        WeatherViewModel.UseCases(
            scope.get<NetworkAvailableUseCase>(),
            scope.get<WeatherArticlesUseCase>(),
            scope.get<TrackEventUseCase>(),
            scope.get<TrackScreenUseCase>()
        )
}
