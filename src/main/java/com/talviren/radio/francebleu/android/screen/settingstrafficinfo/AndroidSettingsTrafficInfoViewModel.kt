/*
 * Wraps the shared SettingsTrafficInfoViewModel in an Android ViewModel, resolving it through Koin
 * with viewModelScope as its parameter and forwarding its state and start() unchanged.
 */
package com.talviren.radio.francebleu.android.screen.settingstrafficinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.settingstrafficinfo.SettingsTrafficInfoViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidSettingsTrafficInfoViewModel : ViewModel(), KoinComponent {

    /**
     * inject is lazy, but reading state below touches it during construction, so the shared view
     * model is built with this ViewModel.
     */
    private val settingsTrafficInfoViewModel: SettingsTrafficInfoViewModel by inject {
        parametersOf(viewModelScope)
    }

    val state = settingsTrafficInfoViewModel.state

    fun start() {
        settingsTrafficInfoViewModel.start()
    }
}
