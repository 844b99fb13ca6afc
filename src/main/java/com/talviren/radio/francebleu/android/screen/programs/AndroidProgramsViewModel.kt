/*
 * Wraps the shared ProgramsViewModel in an Android ViewModel and exposes its state and start call
 * to Compose.
 */
package com.talviren.radio.francebleu.android.screen.programs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.programs.ProgramsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidProgramsViewModel : ViewModel(), KoinComponent {

    /**
     * Koin passes viewModelScope, which is cancelled when this ViewModel is cleared, to the shared
     * model.
     */
    private val programsViewModel: ProgramsViewModel by inject {
        parametersOf(viewModelScope)
    }

    val state = programsViewModel.state

    fun start() {
        programsViewModel.start()
    }
}
