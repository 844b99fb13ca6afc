/*
 * Decides, after the welcome button is tapped, whether the user still needs the onboarding steps.
 * A coroutine first runs the legacy-user migration. It then asks three use cases whether a
 * department, a TV station and a station are selected, and fires one of two empty events that the
 * activity observes. Screen tracking is a separate call the activity makes on resume. The nested
 * factory builds the view model from the same six dependencies.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talviren.radio.francebleu.android.domain.department.usecase.IsDepartmentSelectedUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.MigrateLegacyUserUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.IsStationSelectedUseCase
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.IsTvStationSelectedUseCase
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEmptyEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class WelcomeBoardingViewModel(
    private val migrateLegacyUserUseCase: MigrateLegacyUserUseCase,
    private val isDepartmentSelectedUseCase: IsDepartmentSelectedUseCase,
    private val isTvStationSelectedUseCase: IsTvStationSelectedUseCase,
    private val isStationSelectionUseCase: IsStationSelectedUseCase,
    private val screenDisplayBinding: ScreenDisplayBinding,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * Fired when at least one of the three selections is missing; the activity then opens the
     * department step.
     */
    val startDepartmentScreenEvent = MutableLiveEmptyEvent()
    val startHomeScreenEvent = MutableLiveEmptyEvent()

    fun trackScreenDisplayed() {
        screenDisplayBinding.bindBoardingWelcomeDisplayed()
    }

    fun onNextScreenButtonClicked() {
        // The whole sequence runs on the io dispatcher, off the main thread; its only output is
        // the event it fires.
        viewModelScope.launch(dispatcherProvider.io) {
            // Runs before the checks so that the three answers reflect the state after migration.
            migrateLegacyUserUseCase.exec()

            val isDepartmentSelected = isDepartmentSelectedUseCase.exec()
            val isTvStationSelected = isTvStationSelectedUseCase.exec()
            val isStationSelected = isStationSelectionUseCase.exec()

            // Skip the rest of the onboarding only when every selection is already made
            if (isDepartmentSelected && isTvStationSelected && isStationSelected) {
                startHomeScreenEvent.postFire()
            } else {
                // For example, with a department and a TV station selected but no station, the
                // condition is false and this event fires.
                startDepartmentScreenEvent.postFire()
            }
        }
    }

    class WelcomeBoardingViewModelFactory @Inject constructor(
        private val migrateLegacyUserUseCase: MigrateLegacyUserUseCase,
        private val isDepartmentSelectedUseCase: IsDepartmentSelectedUseCase,
        private val isTvStationSelectedUseCase: IsTvStationSelectedUseCase,
        private val isStationSelectionUseCase: IsStationSelectedUseCase,
        private val screenDisplayBinding: ScreenDisplayBinding,
        private val dispatcherProvider: CoroutineDispatcherProvider
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WelcomeBoardingViewModel(
                migrateLegacyUserUseCase,
                isDepartmentSelectedUseCase,
                isTvStationSelectedUseCase,
                isStationSelectionUseCase,
                screenDisplayBinding,
                dispatcherProvider
            ) as T
        }
    }
}
