/*
 * Wraps the shared FtvReplaysViewModel in an Android ViewModel, resolving it from Koin with this
 * model's viewModelScope.
 */
package com.talviren.radio.francebleu.android.screen.ftvreplays

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.ftvreplays.FtvReplaysViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidFtvReplaysViewModel : ViewModel(), KoinComponent {
    private val ftvReplaysViewModel: FtvReplaysViewModel by inject { parametersOf(viewModelScope) }

    /**
     * Reading the lazy delegate here resolves the injected model during construction rather than
     * on the first start call.
     */
    val state = ftvReplaysViewModel.state

    fun start() = ftvReplaysViewModel.start()
}
