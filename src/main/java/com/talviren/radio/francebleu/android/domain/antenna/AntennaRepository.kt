/*
 * Declares the antenna data source, whose list call may fail with a DataException.
 */
package com.talviren.radio.francebleu.android.domain.antenna

import com.talviren.radio.francebleu.android.domain.antenna.model.Antenna
import com.talviren.radio.francebleu.android.domain.exception.DataException

interface AntennaRepository {
    @Throws(DataException::class)
    fun list(): List<Antenna>
}
