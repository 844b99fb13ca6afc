/*
 * Decides whether the alarm screen must ask for an extra permission and reports screen views. Both
 * resume and create-alarm checks go to AlarmsUseCase and fire the same event, so the activity
 * handles them with one observer.
 */
package com.talviren.radio.francebleu.android.present.screen.alarm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.francebleu.android.domain.alarm.AlarmsUseCase
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent
import javax.inject.Inject

class AlarmsViewModel(
    private val alarmsUseCase: AlarmsUseCase,
    private val screenDisplayBinding: ScreenDisplayBinding
) : ViewModel() {

    /**
     * Carries no data; each fire asks the activity for the overlay dialog once.
     */
    val requestPermissionLiveEvent: MutableLiveEvent<Unit> = MutableLiveEvent()

    /**
     * Runs on every resume, so the prompt comes back each time while the permission is still
     * missing.
     */
    fun alarmScreenResumed() {
        if (alarmsUseCase.hasAlarmPermissionNeeded()) {
            requestPermissionLiveEvent.fire(Unit)
        }
    }

    fun trackViewScreen() {
        screenDisplayBinding.bindSettingsAlarmDisplayed()
    }

    /**
     * Has a side effect: a false result also fires the permission event.
     */
    fun userCanCreateAlarm(): Boolean {
        return if (alarmsUseCase.hasAlarmPermissionNeeded()) {
            requestPermissionLiveEvent.fire(Unit)
            false
        } else {
            true
        }
    }

    class AlarmsViewModelFactory @Inject constructor(
        private val alarmsUseCase: AlarmsUseCase,
        private val screenDisplayBinding: ScreenDisplayBinding
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds an AlarmsViewModel, which makes the cast unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AlarmsViewModel(alarmsUseCase, screenDisplayBinding) as T
        }
    }
}
