/*
 * Runs the standby countdown screen by asking the standby use case for the remaining time at
 * creation and after each start or stop request. While time remains, it posts one value at once
 * and then starts a Timer that posts a formatted value every second. Once the use case returns
 * null, it cancels the timer and fires a stop event. Start and stop requests update both the use
 * case and the worker before the timer is checked again, and values are posted because ticks run
 * on the Timer's own thread.
 */
package com.talviren.radio.francebleu.android.screen.standby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.standby.model.RemainingTime
import com.talviren.radio.francebleu.android.domain.standby.usecase.StandbyTimeUseCase
import com.talviren.radio.francebleu.android.screen.standby.mapper.RemainingTimeMapper
import com.talviren.radio.francebleu.android.screen.standby.model.RemainingTimeUi
import com.talviren.radio.francebleu.android.util.mvvm.MutableLiveEvent
import com.talviren.radio.francebleu.android.worker.standby.StandbyManager
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class StandbyViewModel(
    private val standbyTimeUseCase: StandbyTimeUseCase,
    private val trackScreenUseCase: TrackScreenUseCase,
    private val standbyManager: StandbyManager
) : ViewModel() {

    /**
     * Non-null only while a countdown runs, so handleTimer never starts a second timer.
     */
    private var timer: Timer? = null

    val remainingTimeLiveData = MutableLiveData<RemainingTimeUi>()
    val startCountDownEvent = MutableLiveEvent<Boolean>()
    val stopCountDownEvent = MutableLiveEvent<Boolean>()

    private val remainingTimeMapper = RemainingTimeMapper()

    init {
        // When no standby is active at creation, passing true makes the stop event unanimated.
        handleTimer(true)
        trackScreen()
    }

    fun onStartStandbyRequest(millisInFuture: Long) {
        standbyTimeUseCase.start(millisInFuture)
        standbyManager.startWorker(millisInFuture)
        // A timer that is already running is kept, and its next tick reads the new remaining time.
        handleTimer(false)
    }

    fun onStopStandbyRequest() {
        standbyTimeUseCase.stop()
        standbyManager.stopWorker()
        handleTimer(false)
    }

    private fun trackScreen() {
        trackScreenUseCase.exec(TrackingScreen.StandbyScreen)
    }

    override fun onCleared() {
        super.onCleared()

        // Cancels the timer so its thread stops posting after the ViewModel is gone.
        stopTimer(false)
    }

    private fun handleTimer(isInit: Boolean) {
        val time = standbyTimeUseCase.remainingTime()
        // With no time left, the stop is unanimated at creation and animated after a user request.
        if (time == null) {
            stopTimer(!isInit)
        } else {
            if (timer == null) {
                timerTick(time)
                createTimer()
            }
        }
    }

    private fun createTimer() {
        Timber.tag(LOG_TAG).i("createTimer")
        val timer = Timer()
        // The first tick comes one second later, since timerTick already posted the current value.
        timer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    timerTick(standbyTimeUseCase.remainingTime())
                }
            },
            SECOND,
            SECOND
        )
        this.timer = timer
        startCountDownEvent.postFire(true)
    }

    private fun stopTimer(animated: Boolean) {
        Timber.tag(LOG_TAG).i("stopTimer")
        // This fires even when no timer exists, such as at creation with no standby.
        stopCountDownEvent.postFire(animated)
        timer?.cancel()
        timer = null
    }

    private fun timerTick(time: RemainingTime?) {
        if (time == null) {
            Timber.tag(LOG_TAG).v("Timer tick ending")
            stopTimer(true)
        } else {
            val mappedTime = remainingTimeMapper.toRemainingUi(time)
            Timber.tag(LOG_TAG).v("Timer tick ${mappedTime.hours}:${mappedTime.minutes}:${mappedTime.seconds}")
            remainingTimeLiveData.postValue(mappedTime)
        }
    }

    companion object {
        private const val LOG_TAG = "StandbyViewModel"

        private const val SECOND = 1000L
    }
}
