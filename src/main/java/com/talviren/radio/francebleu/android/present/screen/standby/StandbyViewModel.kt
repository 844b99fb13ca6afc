/*
 * Drives a standby (sleep timer) screen: hour and minute pickers choose a duration, and a
 * start/stop toggle hands it to StandbyTimeUseCase and a StandbyProvider worker. Picker values and
 * the live countdown both live in one MutableStateFlow, which is mapped through
 * StandbyScreenMapper into the exposed `state`. The mapper receives this view model's picker and
 * toggle callbacks, so UI events come back through them. While the use case reports a remaining
 * time, a java.util.Timer polls it every second and copies it into the state. When the use case
 * returns null, the timer cancels itself and clears the countdown.
 */
package com.talviren.radio.francebleu.android.present.screen.standby

import androidx.annotation.VisibleForTesting
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.StandbyProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.standby.model.RemainingTime
import com.talviren.radio.francebleu.android.domain.standby.usecase.StandbyTimeUseCase
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class StandbyViewModel(
    private val scope: CoroutineScope,
    private val standbyTimeUseCase: StandbyTimeUseCase,
    private val trackScreenUseCase: TrackScreenUseCase,
    private val standbyScreenMapper: StandbyScreenMapper,
    private val timberProvider: TimberProvider,
    private val standbyProvider: StandbyProvider,
    private val actionHandler: ActionHandler
) : EventActionHandler {
    /**
     * Non-null only while a countdown is being polled; handleTimer checks it so that a second
     * Timer is never scheduled over a running one.
     */
    private var timer: Timer? = null

    /**
     * Pickers start at 0 h 10 min, within the ranges 0..23 hours and 0..59 minutes.
     */
    private val model: MutableStateFlow<StandbyState> = MutableStateFlow(
        StandbyState(
            startHoursPicker = START_HOURS_VALUE,
            maxHoursPicker = MAX_HOURS_VALUE,
            currentHourPicker = START_HOURS_VALUE,
            startMinutesPicker = START_MINUTES_VALUE,
            maxMinutesPicker = MAX_MINUTES_VALUE,
            currentMinutesPicker = START_MINUTES_VALUE
        )
    )
    private val modelState: StateFlow<StandbyState> = model.asStateFlow()
    /**
     * Eagerly started, with an initial value built from `model.value`, so collectors get a full
     * screen before any update; it passes the same callbacks as mapToUI.
     */
    val state: StateFlow<IciScaffoldProperty> = model
        .map(::mapToUI)
        .stateIn(
            scope,
            SharingStarted.Eagerly,
            standbyScreenMapper.map(
                this,
                model.value,
                ::onStartStopStandbyRequest,
                ::onPickerHours,
                ::onPickerMinutes,
            )
        )

    /**
     * If the use case already has a standby running, this resumes the on-screen countdown. The
     * screen view is tracked each time this is called.
     */
    fun start() {
        handleTimer(true)
        trackScreen()
    }

    @VisibleForTesting
    internal fun mapToUI(standbyState: StandbyState): IciScaffoldProperty =
        this.standbyScreenMapper.map(
            this,
            standbyState,
            ::onStartStopStandbyRequest,
            ::onPickerHours,
            ::onPickerMinutes
        )

    @VisibleForTesting
    internal fun onPickerHours(hours: Int) {
        model.update {
            it.copy(currentHourPicker = hours)
        }
    }

    @VisibleForTesting
    internal fun onPickerMinutes(minutes: Int) {
        model.update {
            it.copy(currentMinutesPicker = minutes)
        }
    }

    @VisibleForTesting
    internal fun onStartStopStandbyRequest() {
        // Whether standby is running is asked of the use case, not of the local timer, so the
        // toggle follows the use case's state.
        if (isRunning()) {
            onStopStandbyRequest()
        } else {
            onStartStandbyRequest()
        }
    }

    /**
     * Example: 1 h 30 min gives 3,600,000 + 1,800,000 = 5,400,000 ms; the default 0 h 10 min gives
     * 600,000 ms.
     */
    private fun getPickersTimeInMillis(standbyState: StandbyState): Long {
        return (standbyState.currentHourPicker * 3_600_000L) +
            (standbyState.currentMinutesPicker * 60_000L)
    }

    private fun isRunning(): Boolean =
        standbyTimeUseCase.remainingTime() != null

    private fun onStartStandbyRequest() {
        // Picker values are read at tap time, and the same duration goes to both the use case and
        // the worker.
        val standbyTimeInMilliseconds = getPickersTimeInMillis(modelState.value)
        standbyTimeUseCase.start(timeInMillis = standbyTimeInMilliseconds)
        standbyProvider.startWorker(delay = standbyTimeInMilliseconds)
        // Remaining time is now non-null, so handleTimer shows the first tick at once and then
        // schedules the Timer.
        handleTimer(false)
    }

    private fun onStopStandbyRequest() {
        standbyTimeUseCase.stop()
        standbyProvider.stopWorker()
        // After stop, remaining time is null, so handleTimer cancels the timer and clears the
        // countdown.
        handleTimer(false)
    }

    private fun trackScreen() {
        trackScreenUseCase.exec(TrackingScreen.StandbyScreen)
    }

    fun onCleared() {
        stopTimer(false)
    }

    private fun handleTimer(isStart: Boolean) {
        standbyTimeUseCase.remainingTime()
            .let { remainingTime ->
                if (remainingTime == null) {
                    // No standby is running, so any old timer is dropped and `remainingTime` is
                    // reset in the state.
                    stopTimer(!isStart)
                } else if (timer == null) {
                    timerTick(remainingTime)
                    createTimer()
                }
            }
    }

    private fun createTimer() {
        timberProvider.i(LOG_TAG, "createTimer")
        timer = Timer().apply {
            // Ticks run on the Timer's own thread, first after one second and then every second;
            // `model.update` makes the state change atomic across threads.
            scheduleAtFixedRate(
                object : TimerTask() {
                    override fun run() {
                        timerTick(standbyTimeUseCase.remainingTime())
                    }
                },
                SECOND,
                SECOND
            )
        }
    }

    private fun stopTimer(isUserAction: Boolean) {
        timberProvider.i(LOG_TAG, "stopTimer")
        model.update {
            it.copy(remainingTime = null)
        }
        timer?.cancel()
        timer = null
    }

    private fun timerTick(remainingTime: RemainingTime?) {
        // A null remaining time means the standby has ended, so the timer cancels itself from
        // inside its own task.
        if (remainingTime == null) {
            timberProvider.v(LOG_TAG, "Timer tick ending")
            stopTimer(true)
        } else {
            timberProvider.v(
                LOG_TAG,
                "Timer tick ${remainingTime.hours}:" +
                    "${remainingTime.minutes}:${remainingTime.seconds}"
            )
            model.update {
                it.copy(remainingTime = remainingTime)
            }
        }
    }

    override fun handle(action: Action) {
        actionHandler.handle(action)
    }

    companion object {
        private const val START_HOURS_VALUE = 0
        private const val START_MINUTES_VALUE = 10
        private const val MAX_HOURS_VALUE = 23
        private const val MAX_MINUTES_VALUE = 59
        private const val SECOND = 1000L
        private const val LOG_TAG = "StandbyViewModel"
    }
}
