/*
 * Synchronous source of the current ephemeris text, which may be null.
 */
package com.talviren.radio.francebleu.android.domain.ephemeris

import java.io.IOException

interface EphemerisRepository {
    @Throws(IOException::class)
    fun currentEphemeris(): String?
}
