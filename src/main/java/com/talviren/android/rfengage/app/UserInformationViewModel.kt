/*
 * Keeps user information for the UI in a state flow that starts as null and is filled from the use
 * case by a suspending call. Update requests go straight to the same use case. The nested factory
 * builds the view model around that use case.
 */
package com.talviren.android.rfengage.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.usecase.ShowUserInformationUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class UserInformationViewModel(private val userInformationUseCase: ShowUserInformationUseCase) : ViewModel() {

    private val userInformationMutableFlow: MutableStateFlow<UserInformation?> = MutableStateFlow(null)
    val userInformation = userInformationMutableFlow

    /**
     * Collectors see null until this has run once. Each call publishes the use case's current
     * result.
     */
    suspend fun getUserInformation() {
        userInformationMutableFlow.emit(userInformationUseCase.getUserInformation())
    }

    fun handleUpdateUserInformation(value: Boolean, userInformation: UserInformation): Boolean {
        return userInformationUseCase.handleUpdateUserInformation(value, userInformation)
    }

    class Factory(private val userInformationUseCase: ShowUserInformationUseCase) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = UserInformationViewModel(userInformationUseCase) as T
    }
}
