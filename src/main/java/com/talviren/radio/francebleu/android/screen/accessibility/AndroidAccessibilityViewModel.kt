/*
 * Android ViewModel that has Koin build an AccessibilityViewModel bound to this viewModelScope,
 * then exposes its state and forwards start.
 */
package com.talviren.radio.francebleu.android.screen.accessibility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.accessibility.AccessibilityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidAccessibilityViewModel :
    ViewModel(),
    KoinComponent {

    /**
     * The lazy inject runs during construction, because the state property below reads it at once.
     */
    private val accessibilityViewModel: AccessibilityViewModel by inject { parametersOf(viewModelScope) }

    val state = accessibilityViewModel.state

    fun start() {
        accessibilityViewModel.start()
    }
}
