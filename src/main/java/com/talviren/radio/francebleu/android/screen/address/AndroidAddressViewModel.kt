/*
 * Android ViewModel adapter around the shared AddressViewModel. It reads the request code from
 * saved state and has Koin build the shared model with this ViewModel's scope and that code. It
 * then forwards both state flows and the three actions unchanged.
 */
package com.talviren.radio.francebleu.android.screen.address

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.present.screen.address.AddressState
import com.talviren.radio.francebleu.android.present.screen.address.AddressViewModel
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AndroidAddressViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel(), KoinComponent {
    private val arguments = AddressArgs(savedStateHandle)
    /**
     * Reading state below forces this lazy injection during construction, so the shared model's
     * work lives in viewModelScope and ends when this ViewModel is cleared.
     */
    private val addressViewModel: AddressViewModel by inject { parametersOf(viewModelScope, arguments.requestCode) }

    val state: StateFlow<IciScaffoldProperty> = addressViewModel.state
    val modelState: StateFlow<AddressState> = addressViewModel.modelState

    fun start() = addressViewModel.start()
    fun loadLocation() = addressViewModel.loadLocation()
    fun shouldShowRationaleLocationPermission() = addressViewModel.shouldShowRationaleLocationPermission()
}
