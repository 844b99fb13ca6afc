package com.talviren.radio.francebleu.android.data.horoscope

import com.talviren.radio.francebleu.android.data.horoscope.datastore.HoroscopeDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.StationRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.domain.horoscope.model.Horoscope
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class HoroscopeRepositoryImpl constructor(
    private val stationRemoteConfigDatastore: StationRemoteConfigDatastore,
    private val horoscopeDatastore: HoroscopeDatastore,
    private val radioStationMapper: RadioStationMapper
) : HoroscopeRepository {
    /**
     * Errors come back as a failed Result rather than being thrown.
     */
    override fun fetch(): Result<Horoscope> =
        horoscopeDatastore.request()

    /**
     * The remote config lookup takes the France Bleu form of the station, so the mapping must run
     * first. A station without a configured id gives an empty string.
     */
    override fun conceptId(radioStation: RadioStation): String {
        val franceBleuStation = radioStationMapper.mapToFranceBleu(radioStation)
        return stationRemoteConfigDatastore.getHoroscopeConceptId(franceBleuStation).orEmpty()
    }
}
