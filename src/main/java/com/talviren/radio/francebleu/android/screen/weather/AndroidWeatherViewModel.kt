/*
 * Adapts the shared weather view model to Android, forwarding its state and start unchanged.
 */
package com.talviren.radio.francebleu.android.screen.weather

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class AndroidWeatherViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily by Koin on first access and given viewModelScope, which is cancelled when
     * this ViewModel is cleared.
     */
    private val webRadioDetailViewModel: WeatherViewModel by inject {
        parametersOf(viewModelScope)
    }

    val state = webRadioDetailViewModel.state

    fun start() {
        webRadioDetailViewModel.start()
    }
}
