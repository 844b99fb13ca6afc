/*
 * Creates a TrafficInfoDetailsViewModel for Koin. The CoroutineScope comes from the injection
 * parameters, and the use case bundle, mapper, action handler and dispatcher provider come from
 * the Scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.trafficinfodetails.TrafficInfoDetailsScreenMapper
import com.talviren.radio.francebleu.android.present.screen.trafficinfodetails.TrafficInfoDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin calls this stateless function object with the current Scope and the injection parameters.
 */
internal object TrafficInfoDetailsViewModelDefinition :
    (Scope, ParametersHolder) -> TrafficInfoDetailsViewModel {
    /**
     * Argument order must track the constructor. Resolution fails if the caller omits the
     * CoroutineScope parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = TrafficInfoDetailsViewModel(
        params.get<CoroutineScope>(),
        scope.get<TrafficInfoDetailsViewModel.UseCases>(),
        scope.get<TrafficInfoDetailsScreenMapper>(),
        scope.get<ActionHandler>(),
        scope.get<CoroutineDispatcherProvider>()
    )
}
