/*
 * Wraps the shared TrafficInfoDetailsViewModel in an Android ViewModel. Its state and start()
 * forward directly to the wrapped instance.
 */
package com.talviren.radio.francebleu.android.screen.trafficinfodetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.trafficinfodetails.TrafficInfoDetailsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidTrafficInfoDetailsViewModel : ViewModel(), KoinComponent {

    private val trafficInfoDetailsViewModel: TrafficInfoDetailsViewModel by inject {
        // Hands viewModelScope to the injected model, so work launched in that scope is cancelled
        // when this ViewModel is cleared.
        parametersOf(viewModelScope)
    }

    val state = trafficInfoDetailsViewModel.state

    fun start() {
        trafficInfoDetailsViewModel.start()
    }
}
