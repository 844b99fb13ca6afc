/*
 * Adapts the shared ConceptDetailsViewModel to the Android ViewModel lifecycle. Arguments parsed
 * from the SavedStateHandle and this ViewModel's coroutine scope are handed to Koin to build it.
 * Its state is exposed unchanged, and start and onCleared are forwarded.
 */
package com.talviren.radio.francebleu.android.screen.conceptdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talviren.radio.francebleu.android.present.screen.conceptdetails.ConceptDetailsViewModel

import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidConceptDetailsViewModel(savedStateHandle: SavedStateHandle) :
    ViewModel(), KoinComponent {

    private val arguments = ConceptDetailsArgs(savedStateHandle)

    /**
     * Koin's inject is lazy, so the model is created on first use, after arguments has been
     * parsed.
     */
    private val conceptDetailsViewModel: ConceptDetailsViewModel by inject {
        parametersOf(arguments.conceptId, arguments.appZoneProvenance, viewModelScope)
    }

    val state = conceptDetailsViewModel.state

    fun start() = conceptDetailsViewModel.start()
    override fun onCleared() {
        super.onCleared()
        // Without this call the wrapped model would never learn that this ViewModel was destroyed.
        conceptDetailsViewModel.onCleared()
    }
}
