/*
 * Wraps a platform-independent expression-details view model in an Android ViewModel. It builds
 * that model through Koin from the saved-state arguments and viewModelScope, then forwards state,
 * start and clearing to it.
 */
package com.talviren.radio.francebleu.android.screen.expressiondetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.expressiondetails.ExpressionDetailsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidExpressionDetailsViewModel(savedStateHandle: SavedStateHandle) :
    ViewModel(),
    KoinComponent {
    private val arguments = ExpressionDetailsArgs(savedStateHandle)

    /**
     * Koin's inject is lazy, but reading state below forces the inner model to be created while
     * this object is constructed.
     */
    private val expressionDetailsViewModel: ExpressionDetailsViewModel by inject { parametersOf(arguments.expressionDetailsId, arguments.appZoneProvenance, viewModelScope) }

    val state = expressionDetailsViewModel.state

    fun start() {
        expressionDetailsViewModel.start()
    }

    override fun onCleared() {
        super.onCleared()
        expressionDetailsViewModel.onCleared()
    }
}
