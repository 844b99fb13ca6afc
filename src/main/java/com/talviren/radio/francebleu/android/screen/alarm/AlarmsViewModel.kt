/*
 * Decides whether the alarm screen must ask for a permission and signals it through
 * requestPermissionLiveEvent, a one-shot event rather than held state. Both the resume hook and
 * the creation check query hasAlarmPermissionNeeded on every call, so the answer is never cached.
 */
package com.talviren.radio.francebleu.android.screen.alarm

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.domain.alarm.AlarmsUseCase
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.util.mvvm.MutableLiveEvent

class AlarmsViewModel(
    private val alarmsUseCase: AlarmsUseCase,
    private val trackScreenUseCase: TrackScreenUseCase,
) : ViewModel() {

    val requestPermissionLiveEvent = MutableLiveEvent<Unit>()

    /* Public methods */

    fun alarmScreenResumed() {
        if (alarmsUseCase.hasAlarmPermissionNeeded()) {
            requestPermissionLiveEvent.fire(Unit)
        }
    }

    fun trackViewScreen() {
        trackScreenUseCase.exec(TrackingScreen.AlarmScreen)
    }

    /**
     * Returns false and fires the event when a permission is missing; returns true otherwise.
     */
    fun userCanCreateAlarm(): Boolean {
        return if (alarmsUseCase.hasAlarmPermissionNeeded()) {
            requestPermissionLiveEvent.fire(Unit)
            false
        } else {
            true
        }
    }
}
