/*
 * Returns the ephemeris text for the current date. It reads the date from the calendar time source
 * and looks up its entry in the asset ephemeris source.
 */
package com.talviren.radio.francebleu.android.data.ephemeris.datastore

import com.talviren.radio.francebleu.android.data.ephemeris.datasource.AssetEphemerisDatasource
import com.talviren.radio.francebleu.android.data.time.datasource.CalendarTimeDatasource
import com.talviren.radio.francebleu.android.domain.ephemeris.EphemerisRepository

class EphemerisDatastore(
    private val ephemerisDatasource: AssetEphemerisDatasource,
    private val timeDatasource: CalendarTimeDatasource
) : EphemerisRepository {
    /**
     * The date is read again on each call. A null result from getEphemeris is passed through
     * unchanged.
     */
    override fun currentEphemeris(): String? =
        ephemerisDatasource.getEphemeris(timeDatasource.currentDate)
}
