/*
 * Adapts the shared SettingsDisplayViewModel to an Android ViewModel: Koin builds it with this
 * ViewModel's viewModelScope as its parameter, and state and start forward to it.
 */
package com.talviren.radio.francebleu.android.screen.settingsdisplay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.settingsdisplay.SettingsDisplayViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidSettingsDisplayViewModel : ViewModel(), KoinComponent {
    /**
     * The inject delegate is lazy, and the state property reads it during construction, so it is
     * resolved then.
     */
    private val settingsDisplayViewModel : SettingsDisplayViewModel by inject {
        parametersOf(
            viewModelScope
        )
    }

    val state = settingsDisplayViewModel.state

    fun start() {
        settingsDisplayViewModel.start()
    }
}
