/*
 * Wraps the shared TrafficInfoChooseViewModel in an Android ViewModel. It reads the fromHome flag
 * from saved navigation state and gets the shared model from Koin, passing viewModelScope and that
 * flag. It then re-exposes the model's state and start.
 */
package com.talviren.radio.francebleu.android.screen.trafficinfochoose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.present.screen.trafficinfochoose.TrafficInfoChooseViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidTrafficInfoChooseViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {
    private val arguments = ChooseTrafficInfoArgs(savedStateHandle)

    /**
     * The state initializer below reads this lazy delegate, so the shared model is created during
     * construction; viewModelScope is cancelled when this ViewModel is cleared.
     */
    private val trafficInfoChooseViewModel by inject<TrafficInfoChooseViewModel> { parametersOf(viewModelScope, arguments.fromHome) }

    val state = trafficInfoChooseViewModel.state

    fun start() {
        trafficInfoChooseViewModel.start()
    }
}
