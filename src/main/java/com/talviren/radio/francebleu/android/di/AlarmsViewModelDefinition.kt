/*
 * Creates the alarms screen's view model for Koin, filling its two constructor arguments from the
 * resolving scope.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.domain.alarm.AlarmsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.screen.alarm.AlarmsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AlarmsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // The parameters holder is ignored. Each dependency must be registered in the scope, or
        // its get call throws.
        return AlarmsViewModel(
            scope.get<AlarmsUseCase>(),
            scope.get<TrackScreenUseCase>(),
        )
    }
}
