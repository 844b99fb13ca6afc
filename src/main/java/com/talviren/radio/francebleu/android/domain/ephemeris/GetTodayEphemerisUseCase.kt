/*
 * Returns the current ephemeris as non-null text and lets repository IOExceptions reach the
 * caller.
 */
package com.talviren.radio.francebleu.android.domain.ephemeris

import java.io.IOException

class GetTodayEphemerisUseCase(
    private val ephemerisRepository: EphemerisRepository
) {

    @Throws(IOException::class)
    fun exec(): String {
        // A null repository result falls back to DEFAULT_RESPONSE.
        return ephemerisRepository.currentEphemeris() ?: DEFAULT_RESPONSE
    }

    companion object {
        private const val DEFAULT_RESPONSE = ""
    }
}
