/*
 * Supplies Koin with an UpdateViewModel whose only caller parameter is the coroutine scope. The
 * common provider, screen mapper, application update use case, screen tracking, main navigator and
 * dispatchers all come from the Koin scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.CommonProvider
import com.talviren.radio.francebleu.android.domain.update.usecase.ApplicationUpdateUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.update.UpdateScreenMapper
import com.talviren.radio.francebleu.android.present.screen.update.UpdateViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateViewModelDefinition : (Scope, ParametersHolder) -> UpdateViewModel {
    /**
     * Each invocation builds a new view model. If the holder lacks a CoroutineScope or any
     * dependency is unregistered, Koin throws and nothing is returned.
     */
    override operator fun invoke(
        factory: Scope,
        holder: ParametersHolder
    ): UpdateViewModel = UpdateViewModel(
        scope = holder.get<CoroutineScope>(),
        commonProvider = factory.get<CommonProvider>(),
        updateScreenMapper = factory.get<UpdateScreenMapper>(),
        updateApplicationUpdateUseCase = factory.get<ApplicationUpdateUseCase>(),
        trackScreenUseCase = factory.get<TrackScreenUseCase>(),
        mainNavigator = factory.get<MainNavigator>(),
        dispatcherProvider = factory.get<CoroutineDispatcherProvider>()
    )
}
