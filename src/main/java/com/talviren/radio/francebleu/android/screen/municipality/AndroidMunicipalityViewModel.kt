/*
 * Wraps the shared municipality view model in an Android ViewModel, resolving it through Koin and
 * passing it this ViewModel's viewModelScope, which Android cancels when the ViewModel is cleared.
 */
package com.talviren.radio.francebleu.android.screen.municipality

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.municipality.MunicipalityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidMunicipalityViewModel : ViewModel(), KoinComponent {

    /**
     * Lazy delegate: Koin resolves the instance on first access to state or start.
     */
    private val municipalityViewModel by inject<MunicipalityViewModel> {
        parametersOf(viewModelScope)
    }

    val state = municipalityViewModel.state

    fun start() {
        municipalityViewModel.start()
    }
}
