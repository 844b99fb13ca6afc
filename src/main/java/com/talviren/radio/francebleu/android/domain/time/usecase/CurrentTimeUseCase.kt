/*
 * Returns the current time in milliseconds, read from the TimeRepository on each call.
 */
package com.talviren.radio.francebleu.android.domain.time.usecase

import com.talviren.radio.francebleu.android.domain.time.TimeRepository

class CurrentTimeUseCase(
    private val timeRepository: TimeRepository,
) {
    fun exec(): Long = timeRepository.getTimeInMs()
}
