/*
 * Adapts the shared concept search view model to an Android ViewModel. Screens can then hold it
 * across configuration changes and reach its state and start call.
 */
package com.talviren.radio.francebleu.android.screen.conceptssearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.conceptssearch.ConceptSearchViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidConceptSearchViewModel : ViewModel(), KoinComponent {

    /**
     * Koin gets viewModelScope as a parameter, so anything launched in that scope ends when this
     * ViewModel is cleared. The state property below reads this lazy delegate, so injection
     * happens during construction.
     */
    private val conceptSearchViewModel: ConceptSearchViewModel by inject { parametersOf(viewModelScope) }

    val state = conceptSearchViewModel.state

    fun start() {
        conceptSearchViewModel.start()
    }
}
