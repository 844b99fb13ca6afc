/*
 * Creates an AntennaViewModel for Koin. The caller supplies the CoroutineScope as a parameter, and
 * the Scope provides the AntennaViewModel.UseCases bundle, both mappers, the navigator, the action
 * handler and the dispatcher provider.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciAlertDialogPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.antenna.AntennaScreenMapper
import com.talviren.radio.francebleu.android.present.screen.antenna.AntennaViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state, and Koin invokes it with the current Scope and the parameters given at injection
 * time.
 */
internal object AntennaViewModelDefinition : (Scope, ParametersHolder) -> AntennaViewModel {
    /**
     * Argument order must track the constructor's. UseCases is fetched as one registered object
     * rather than as separate use cases.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AntennaViewModel(
        params.get<CoroutineScope>(),
        scope.get<AntennaViewModel.UseCases>(),
        scope.get<AntennaScreenMapper>(),
        scope.get<MainNavigator>(),
        scope.get<ActionHandler>(),
        scope.get<IciAlertDialogPropertyMapper>(),
        scope.get<CoroutineDispatcherProvider>()
    )
}
