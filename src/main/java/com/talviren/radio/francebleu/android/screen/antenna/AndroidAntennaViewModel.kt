/*
 * Adapts the shared AntennaViewModel to an Android ViewModel, resolving it from Koin with this
 * ViewModel's viewModelScope as its parameter.
 */
package com.talviren.radio.francebleu.android.screen.antenna

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.antenna.AntennaViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidAntennaViewModel : ViewModel(), KoinComponent {
    private val antennaViewModel: AntennaViewModel by inject { parametersOf(viewModelScope) }

    /**
     * Reading state here triggers the lazy injection during construction, so the inner view model
     * exists as soon as this one does.
     */
    val state = antennaViewModel.state

    fun start() {
        antennaViewModel.start()
    }
}
