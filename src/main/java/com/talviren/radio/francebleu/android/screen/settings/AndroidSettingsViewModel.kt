/*
 * Adapts the shared settings view model to an Android ViewModel, passing through its state and its
 * start call.
 */
package com.talviren.radio.francebleu.android.screen.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.settings.SettingsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidSettingsViewModel :
    ViewModel(),
    KoinComponent {
    /**
     * Koin builds the shared model with viewModelScope as its parameter, a scope that ends when
     * this ViewModel is cleared.
     */
    private val settingsViewModel: SettingsViewModel by inject { parametersOf(viewModelScope) }

    val state = settingsViewModel.state

    fun start() = settingsViewModel.start()
}
