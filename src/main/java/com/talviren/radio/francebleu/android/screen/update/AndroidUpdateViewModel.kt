/*
 * Adapts the shared update view model to Android and passes its state and start call through to
 * the screen.
 */
package com.talviren.radio.francebleu.android.screen.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.update.UpdateViewModel
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidUpdateViewModel : ViewModel(), KoinComponent {
    /**
     * Koin builds it with viewModelScope, so its coroutines end when this ViewModel is cleared.
     */
    private val updateViewModel: UpdateViewModel by inject {
        parametersOf(viewModelScope)
    }

    val state = updateViewModel.state
    fun start() = updateViewModel.start()
}
