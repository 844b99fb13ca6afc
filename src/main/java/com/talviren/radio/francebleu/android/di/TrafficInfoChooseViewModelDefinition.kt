/*
 * Creates a TrafficInfoChooseViewModel for Koin. The caller supplies a CoroutineScope and a
 * Boolean as parameters. The scope provides the screen mapper, both a ResultNavigator and a
 * MainNavigator, the use-case bundle, the action handler and the dispatcher provider.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.ResultNavigator
import com.talviren.radio.francebleu.android.present.screen.trafficinfochoose.TrafficInfoChooseScreenMapper
import com.talviren.radio.francebleu.android.present.screen.trafficinfochoose.TrafficInfoChooseViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrafficInfoChooseViewModelDefinition :
    (Scope, ParametersHolder) -> TrafficInfoChooseViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrafficInfoChooseViewModel =
        TrafficInfoChooseViewModel(
            parameters.get<CoroutineScope>(),
            parameters.get<Boolean>(),
            scope.get<TrafficInfoChooseScreenMapper>(),
            scope.get<ResultNavigator>(),
            scope.get<MainNavigator>(),
            scope.get<TrafficInfoChooseViewModel.UseCases>(),
            scope.get<ActionHandler>(),
            scope.get<CoroutineDispatcherProvider>(),
        )
}
