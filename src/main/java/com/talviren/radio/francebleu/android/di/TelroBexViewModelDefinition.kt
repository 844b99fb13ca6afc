/*
 * Creates the TelroBex view model for Koin from the screen-tracking use case and the coroutine
 * dispatcher provider found in the resolving scope.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.screen.video.telrobex.TelroBexViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TelroBexViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Nothing is read from the parameters holder, and the two arguments are passed by
        // position.
        return TelroBexViewModel(
            scope.get<TrackScreenUseCase>(),
            scope.get<CoroutineDispatcherProvider>(),
        )
    }
}
