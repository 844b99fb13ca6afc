/*
 * Wraps the shared ReplayViewModel in an Android ViewModel, handing it viewModelScope, which is
 * cancelled when this ViewModel is cleared; state and start simply forward to it.
 */
package com.talviren.radio.francebleu.android.screen.replay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.replay.ReplayViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidReplayViewModel : ViewModel(), KoinComponent {
    private val replayViewModel by inject<ReplayViewModel> {
        parametersOf(viewModelScope)
    }

    /**
     * Reading state here forces the lazy injection as soon as this ViewModel is built.
     */
    val state = replayViewModel.state

    fun start() = replayViewModel.start()
}
