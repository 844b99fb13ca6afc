/*
 * Declares how horoscope content is fetched as a Result and how a station maps to a horoscope
 * concept id.
 */
package com.talviren.radio.francebleu.android.domain.horoscope

import com.talviren.radio.francebleu.android.domain.horoscope.model.Horoscope
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

interface HoroscopeRepository {
    fun fetch(): Result<Horoscope>
    fun conceptId(station: RadioStation): String
}
