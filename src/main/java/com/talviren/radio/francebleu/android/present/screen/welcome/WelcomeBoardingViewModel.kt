/*
 * Drives the welcome boarding screen: its state is built once from the screen mapper, start
 * records a screen view, and the button click decides where the app goes next. All work is
 * launched on the injected scope with the IO dispatcher, so each call returns at once and its
 * effect happens later.
 */
package com.talviren.radio.francebleu.android.present.screen.welcome

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase
import com.talviren.radio.francebleu.android.domain.onboarding.NeedDisplayOnboardingUseCase
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WelcomeBoardingViewModel(
    private val scope: CoroutineScope,
    private val needDisplayOnboardingUseCase: NeedDisplayOnboardingUseCase,
    private val crashlyticsAppStartChangeUseCase: CrashlyticsAppStartChangeUseCase,
    private val welcomeBoardingScreenMapper: WelcomeBoardingScreenMapper,
    private val trackScreenUseCase: TrackScreenUseCase,
    private val mainNavigator: MainNavigator,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {

    /**
     * Filled at construction with a bound reference to this instance's click handler, so the
     * rendered button calls back into this view model. No shown method updates the value
     * afterwards.
     */
    val state = MutableStateFlow(
        welcomeBoardingScreenMapper.map(::onNextScreenButtonClicked)
    )

    /**
     * Each call launches a separate tracking coroutine, so calling it twice records the screen
     * twice.
     */
    fun start() {
        trackScreen()
    }

    private fun trackScreen() {
        scope.launch(dispatcherProvider.io) {
            trackScreenUseCase.exec(TrackingScreen.BoardingScreen)
        }
    }

    fun onNextScreenButtonClicked() {
        scope.launch(dispatcherProvider.io) {
            // Crash reporting is told which start mode applies before navigating. It goes to
            // boarding departments when onboarding is still needed and to home otherwise.
            if (needDisplayOnboardingUseCase()) {
                crashlyticsAppStartChangeUseCase.startWithBoarding()
                mainNavigator.navigateToBoardingDepartments(notPopBackStack = false)
            } else {
                crashlyticsAppStartChangeUseCase.startNormally()
                mainNavigator.navigateToHome(appZoneProvenance = AppZoneProvenance.Unused)
            }
        }
    }
}
