/*
 * Constructs a WelcomeBoardingViewModel for Koin, reading only the coroutine scope from the
 * caller's parameters. The onboarding check, the Crashlytics app-start use case, the screen
 * mapper, screen tracking, main navigator and dispatchers are resolved from the Koin scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase
import com.talviren.radio.francebleu.android.domain.onboarding.NeedDisplayOnboardingUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.welcome.WelcomeBoardingScreenMapper
import com.talviren.radio.francebleu.android.present.screen.welcome.WelcomeBoardingViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its (Scope, ParametersHolder) signature matches a Koin definition with a Scope receiver, so the
 * object itself can be handed to Koin as the factory for this view model.
 */
internal object WelcomeBoardingViewModelDefinition : (Scope, ParametersHolder) -> WelcomeBoardingViewModel {

    /**
     * Arguments are passed by name, so the order they are listed in here need not follow the
     * constructor's parameter order.
     */
    override operator fun invoke(
        factory: Scope,
        holder: ParametersHolder
    ): WelcomeBoardingViewModel = WelcomeBoardingViewModel(
        scope = holder.get<CoroutineScope>(),
        needDisplayOnboardingUseCase = factory.get<NeedDisplayOnboardingUseCase>(),
        crashlyticsAppStartChangeUseCase = factory.get<CrashlyticsAppStartChangeUseCase>(),
        welcomeBoardingScreenMapper = factory.get<WelcomeBoardingScreenMapper>(),
        trackScreenUseCase = factory.get<TrackScreenUseCase>(),
        mainNavigator = factory.get<MainNavigator>(),
        dispatcherProvider = factory.get<CoroutineDispatcherProvider>()
    )
}
