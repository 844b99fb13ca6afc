/*
 * Adapts the shared DirectViewModel to an Android ViewModel. Navigation arguments come from the
 * SavedStateHandle and are passed to Koin together with viewModelScope, so the wrapped model's
 * work is cancelled when this ViewModel is cleared; state and start just forward to it.
 */
package com.talviren.radio.francebleu.android.screen.direct

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.present.screen.direct.DirectViewModel
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidDirectViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {

    private val arguments: DirectArgs = DirectArgs(savedStateHandle)

    private val directViewModel: DirectViewModel by inject() {
        parametersOf(
            viewModelScope,
            arguments.appZoneProvenance,
            arguments.openReact
        )
    }

    /**
     * Reading the lazy delegate here resolves the injection during construction, so arguments must
     * be declared and parsed before this line.
     */
    val state: StateFlow<IciScaffoldProperty> = directViewModel.state

    fun start() {
        directViewModel.start()
    }
}
