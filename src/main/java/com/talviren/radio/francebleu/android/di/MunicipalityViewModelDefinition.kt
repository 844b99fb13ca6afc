/*
 * Creates a MunicipalityViewModel for Koin with a caller-supplied CoroutineScope. The use case
 * bundle, mapper, dispatcher provider, navigator and action handler are resolved from the Scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.municipality.MunicipalityScreenMapper
import com.talviren.radio.francebleu.android.present.screen.municipality.MunicipalityViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because it is stateless, this one object can serve repeated requests.
 */
internal object MunicipalityViewModelDefinition : (Scope, ParametersHolder) -> MunicipalityViewModel {
    /**
     * Here the dispatcher provider comes before the navigator, which matches this constructor
     * rather than the other view models' constructors.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = MunicipalityViewModel(
        params.get<CoroutineScope>(),
        scope.get<MunicipalityViewModel.UseCases>(),
        scope.get<MunicipalityScreenMapper>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<MainNavigator>(),
        scope.get<ActionHandler>()
    )
}
