/*
 * Wraps a shared HomeViewModel for Android. It resolves the model from Koin with the home
 * provenance, read from saved state, and this ViewModel's viewModelScope. It then exposes the
 * model's state and forwards start and clearing to it, and asks for notification permission
 * through Batch.
 */
package com.talviren.radio.francebleu.android.screen.home

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.batch.android.Batch
import com.talviren.radio.francebleu.android.present.screen.home.HomeViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidHomeViewModel(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
) : ViewModel(), KoinComponent {

    private val arguments = HomeArgs(savedStateHandle)

    /**
     * `by inject` is lazy, but the state initializer below reads it, so the model is built while
     * this ViewModel is constructed.
     */
    private val homeViewModel by inject<HomeViewModel> {
        parametersOf(
            arguments.appZoneProvenance,
            viewModelScope,
        )
    }

    val state = homeViewModel.state

    fun init() {
        // This runs on every init call, not only the first.
        Batch.Push.requestNotificationPermission(application)
    }

    fun start() {
        homeViewModel.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Forwards clearing so the inner model gets its own cleanup when this ViewModel is
        // destroyed.
        homeViewModel.onCleared()
    }
}
