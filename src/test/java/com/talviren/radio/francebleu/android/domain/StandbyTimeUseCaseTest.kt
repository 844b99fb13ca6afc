/*
 * Drives StandbyTimeUseCase against an in-memory StandbyRepository whose only state is the
 * scheduled time. It checks how the remaining time is split into hours, minutes and seconds, and
 * that stopping clears it.
 */
package com.talviren.radio.francebleu.android.domain

import com.talviren.radio.francebleu.android.domain.standby.StandbyRepository
import com.talviren.radio.francebleu.android.domain.standby.model.RemainingTime
import com.talviren.radio.francebleu.android.domain.standby.usecase.StandbyTimeUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StandbyTimeUseCaseTest {

    /**
     * scheduleStandby stores the value, stopStandby resets it to null, and scheduledTime returns
     * it as is.
     */
    private val repository = object : StandbyRepository {
        var scheduled: Long? = null
        override fun scheduleStandby(timeInMillis: Long) { scheduled = timeInMillis }
        override fun stopStandby() { scheduled = null }
        override fun scheduledTime() = scheduled
    }
    private val useCase = StandbyTimeUseCase(repository)

    @Test
    fun start_thenRemainingTime_splitsIntoHoursMinutesSeconds() {
        // 5_025_999 ms is 3 600 000 + 1 380 000 + 45 999, that is 1 h 23 min 45.999 s, so seconds
        // truncate to 45; the spare 999 ms keeps 45 if milliseconds pass before remainingTime.
        useCase.start(5_025_999L)
        assertEquals(RemainingTime(hours = 1, minutes = 23, seconds = 45), useCase.remainingTime())
    }

    @Test
    fun stop_leavesNoRemainingTime() {
        useCase.start(60_000L)
        useCase.stop()
        // After stop the repository holds null, and remainingTime reports null rather than a zero
        // duration.
        assertNull(useCase.remainingTime())
    }
}
