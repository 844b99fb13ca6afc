/*
 * Creates an AccessibilityViewModel for Koin, taking its CoroutineScope from the caller's
 * injection parameters and its other six collaborators from the resolving Scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.accessibility.AccessibilityScreenMapper
import com.talviren.radio.francebleu.android.present.screen.accessibility.AccessibilityViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A stateless function object, so one instance can be registered as the definition and reused
 * across resolutions.
 */
internal object AccessibilityViewModelDefinition : (Scope, ParametersHolder) -> AccessibilityViewModel {
    /**
     * Arguments are positional and must follow the constructor order. Resolution fails unless the
     * caller passes a CoroutineScope parameter and each other type is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AccessibilityViewModel(
        params.get<CoroutineScope>(),
        scope.get<RemoteConfigUseCase>(),
        scope.get<NetworkAvailableUseCase>(),
        scope.get<TrackScreenUseCase>(),
        scope.get<AccessibilityScreenMapper>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<ActionHandler>()
    )
}
