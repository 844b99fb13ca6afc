/*
 * Assembles SettingsTrafficInfoViewModel.UseCases for the traffic settings screen. It resolves two
 * getter and setter pairs from the Koin scope passed to invoke. Because this object has the
 * function type Koin expects for a definition, it can be handed straight to a module declaration.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.trafficinfo.GetEnableTrafficInfoUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetIncludeTollUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetEnableTrafficInfoUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetIncludeTollUseCase
import com.talviren.radio.francebleu.android.present.screen.settingstrafficinfo.SettingsTrafficInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Allow to create SettingsTrafficInfoViewModel use cases from Koin
 */
object SettingsTrafficInfoUseCasesFactory : (Scope, ParametersHolder) -> SettingsTrafficInfoViewModel.UseCases {
    /**
     * The getter and setter pairs are passed positionally in the order get enable, set enable, get
     * toll, set toll, which must match the UseCases constructor. A missing Koin definition for any
     * of them makes scope.get fail at this call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsTrafficInfoViewModel.UseCases =
        SettingsTrafficInfoViewModel.UseCases(
            scope.get<GetEnableTrafficInfoUseCase>(),
            scope.get<SetEnableTrafficInfoUseCase>(),
            scope.get<GetIncludeTollUseCase>(),
            scope.get<SetIncludeTollUseCase>()
        )
}
