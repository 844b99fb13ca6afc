/*
 * Bridges the shared detail view model to Android: the saved web radio id and viewModelScope
 * configure the injected delegate, whose state and start are forwarded unchanged.
 */
package com.talviren.radio.francebleu.android.screen.webradiodetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.webradiodetails.WebRadioDetailViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidWebRadioDetailViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel(), KoinComponent {

    private val arguments = WebRadioDetailArgs(savedStateHandle)
    /**
     * Koin resolves this lazily on first access; work the delegate launches in viewModelScope ends
     * when this view model is cleared.
     */
    private val webRadioDetailViewModel: WebRadioDetailViewModel by inject {
        parametersOf(viewModelScope, arguments.webRadioId)
    }

    val state = webRadioDetailViewModel.state

    fun start() = webRadioDetailViewModel.start()
}
