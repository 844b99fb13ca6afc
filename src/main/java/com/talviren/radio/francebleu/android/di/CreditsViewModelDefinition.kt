/*
 * Creates a CreditsViewModel for Koin from a caller-provided CoroutineScope, plus the version use
 * case, screen tracking, mapper, action handler and dispatcher provider found in the Scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.usecase.ApplicationVersionUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.credits.CreditsScreenMapper
import com.talviren.radio.francebleu.android.present.screen.credits.CreditsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A stateless factory object that matches Koin's definition signature.
 */
internal object CreditsViewModelDefinition : (Scope, ParametersHolder) -> CreditsViewModel {
    /**
     * The CoroutineScope is read from the injection parameters rather than the Scope, so each
     * requester decides the view model's lifetime. The other arguments must keep the constructor's
     * order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = CreditsViewModel(
        params.get<CoroutineScope>(),
        scope.get<ApplicationVersionUseCase>(),
        scope.get<TrackScreenUseCase>(),
        scope.get<CreditsScreenMapper>(),
        scope.get<ActionHandler>(),
        scope.get<CoroutineDispatcherProvider>()
    )
}
