/*
 * Wraps the injected CreditsViewModel in an Android ViewModel, passing its state and start call
 * through.
 */
package com.talviren.radio.francebleu.android.screen.credits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.credits.CreditsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidCreditsViewModel : ViewModel(), KoinComponent {
    /**
     * Given viewModelScope, so work launched in that scope is cancelled once this ViewModel is
     * cleared.
     */
    private val creditsViewModel: CreditsViewModel by inject { parametersOf(viewModelScope) }

    val state = creditsViewModel.state

    fun start() {
        creditsViewModel.start()
    }
}
