/*
 * Reads the time in ms from TimeRepository; execRx wraps it with Single.just, so the value is
 * taken at call time, not at subscription.
 */
package com.talviren.radio.francebleu.android.domain.time

import io.reactivex.Single

import javax.inject.Inject

class GetTimeUseCase @Inject constructor(private val timeRepository: TimeRepository) {

    fun execRx() : Single<Long> =
            Single.just(timeRepository.getTimeInMs())

    fun exec() : Long =
        timeRepository.getTimeInMs()

}
