/*
 * Wraps the shared StationsViewModel in an Android ViewModel, so its state and start call live
 * with the screen's ViewModel lifetime.
 */
package com.talviren.radio.francebleu.android.screen.stations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.stations.StationsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidStationsViewModel : ViewModel(), KoinComponent {
    /**
     * Koin receives viewModelScope as the injection parameter for building the shared model.
     */
    private val stationsViewModel: StationsViewModel by inject { parametersOf(this.viewModelScope) }
    val state = stationsViewModel.state
    fun start() = stationsViewModel.start()
}
