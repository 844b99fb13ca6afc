/*
 * Wraps the shared welcome onboarding view model in an Android ViewModel, so Compose screens can
 * observe its state and start it.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.welcome.WelcomeBoardingViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidWelcomeBoardingViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin, which hands viewModelScope to the shared model as its
     * constructor parameter.
     */
    private val welcomeBoardingViewModel: WelcomeBoardingViewModel by inject { parametersOf(viewModelScope) }

    val state = welcomeBoardingViewModel.state

    fun start() {
        welcomeBoardingViewModel.start()
    }
}
