/*
 * Returns the repository's timezone offset string through the invoke operator, so callers can
 * write useCase() and get a fresh value each call.
 */
package com.talviren.radio.francebleu.android.domain.time.usecase

import com.talviren.radio.francebleu.android.domain.time.TimeRepository

class GetTimezoneOffsetUseCase(
    private val timeRepository: TimeRepository,
) {
    operator fun invoke(): String {
        return timeRepository.getTimezoneOffset()
    }
}
