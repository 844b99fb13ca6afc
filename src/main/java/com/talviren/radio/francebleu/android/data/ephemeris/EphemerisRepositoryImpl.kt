/*
 * Hands the current ephemeris request to EphemerisDatastore; a null result or an IOException
 * passes through to the caller unchanged.
 */
package com.talviren.radio.francebleu.android.data.ephemeris

import com.talviren.radio.francebleu.android.data.ephemeris.datastore.EphemerisDatastore
import com.talviren.radio.francebleu.android.domain.ephemeris.EphemerisRepository
import java.io.IOException

class EphemerisRepositoryImpl(private val ephemerisDatastore: EphemerisDatastore) :
    EphemerisRepository {
    @Throws(IOException::class)
    override fun currentEphemeris(): String? = ephemerisDatastore.currentEphemeris()
}
