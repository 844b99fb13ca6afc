/*
 * Wraps a shared StandbyViewModel in an Android ViewModel, giving it this ViewModel's coroutine
 * scope through Koin and forwarding its state, start and cleanup.
 */
package com.talviren.radio.francebleu.android.screen.standby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talviren.radio.francebleu.android.present.screen.standby.StandbyViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidStandbyViewModel : ViewModel(), KoinComponent {
    private val standbyViewModel: StandbyViewModel by inject {
        parametersOf(viewModelScope)
    }

    val state = standbyViewModel.state

    fun start() {
        standbyViewModel.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Tells the shared model that Android has discarded this ViewModel.
        standbyViewModel.onCleared()
    }
}
