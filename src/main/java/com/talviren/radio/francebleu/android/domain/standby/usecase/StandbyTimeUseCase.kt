/*
 * Passes start and stop requests to the repository, and splits its scheduled millisecond value
 * into hours, minutes and seconds for display.
 */
package com.talviren.radio.francebleu.android.domain.standby.usecase

import com.talviren.radio.francebleu.android.domain.standby.StandbyRepository
import com.talviren.radio.francebleu.android.domain.standby.model.RemainingTime

class StandbyTimeUseCase(private val standbyRepository: StandbyRepository) {

    fun remainingTime(): RemainingTime? {
        // Returns null when the repository reports no scheduled time.
        val totalMillis = standbyRepository.scheduledTime() ?: return null
        // Example: 3,725,000 ms gives 1 h, 2 min and 5 s, because each remainder drops the larger
        // unit before dividing.
        return RemainingTime(
            hours = (totalMillis / HOUR_IN_MILLIS).toInt(),
            minutes = ((totalMillis % HOUR_IN_MILLIS) / MINUTE_IN_MILLIS).toInt(),
            seconds = ((totalMillis % MINUTE_IN_MILLIS) / SECOND_IN_MILLIS).toInt()
        )
    }

    fun start(timeInMillis: Long) {
        standbyRepository.scheduleStandby(timeInMillis)
    }

    fun stop() {
        standbyRepository.stopStandby()
    }

    companion object {
        private const val SECOND_IN_MILLIS = 1000L
        private const val MINUTE_IN_MILLIS = SECOND_IN_MILLIS * 60L
        private const val HOUR_IN_MILLIS = MINUTE_IN_MILLIS * 60L
    }
}
