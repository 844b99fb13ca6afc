/*
 * Returns the horoscope concept id for a station by handing the call straight to the repository,
 * with no change.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase

import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class HoroscopeHighlightUseCase(private val horoscopeRepository: HoroscopeRepository) {
    fun exec(station: RadioStation): String {
        return horoscopeRepository.conceptId(station)
    }
}
