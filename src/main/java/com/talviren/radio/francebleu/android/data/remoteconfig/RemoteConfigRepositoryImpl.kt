/*
 * Gathers the remote configuration the domain layer asks for by handing each call to a
 * feature-specific datastore. Nothing is cached here, so every call reads through to its datastore
 * again. Only two methods reshape data. The engage lookup first converts the domain station to the
 * data-layer station type. The horoscope and make-org getters replace a null with an empty string
 * or a default object, so their callers never see null.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig

import com.talviren.radio.francebleu.android.data.horoscope.datastore.HoroscopeRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.AccessibilityRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.AdvertisingRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.ElectionRemoteConfigDataStore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.MakeOrgRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.StationRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.data.station.model.FranceBleuStation
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.AccessibilityConfigDto
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.ElectionResultDto
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.EngageConfig
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.MakeOrgConfigDto
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

/**
 * Keeps no mutable state; every field is a collaborator injected at construction.
 */
class RemoteConfigRepositoryImpl(
    private val accessibilityRemoteConfigDatastore: AccessibilityRemoteConfigDatastore,
    private val stationRemoteConfigDatastore: StationRemoteConfigDatastore,
    private val makeOrgRemoteConfigDatastore: MakeOrgRemoteConfigDatastore,
    private val electionRemoteConfigDataStore: ElectionRemoteConfigDataStore,
    private val advertisingRemoteConfigDatastore: AdvertisingRemoteConfigDatastore,
    private val horoscopeRemoteConfigDatastore: HoroscopeRemoteConfigDatastore,
    private val radioStationMapper: RadioStationMapper,
) : RemoteConfigRepository {

    override fun getElectionConfig(): List<ElectionResultDto> {
        // Passes the list through unchanged, so callers get an empty list, not null, when the
        // config is blank or unparsable.
        return electionRemoteConfigDataStore.getElectionTags()
    }

    override fun getHoroscopeHighlightId(): String {
        // orEmpty turns a null id into an empty string, so callers must test for emptiness rather
        // than null.
        return horoscopeRemoteConfigDatastore.getHoroscopeHighlightId().orEmpty()
    }

    override fun getEngageData(radioStation: RadioStation): EngageConfig? {
        // The station datastore matches entries by the data-layer station id, hence the mapping
        // step; a station with no matching entry yields null.
        val station: FranceBleuStation = radioStationMapper.mapToFranceBleu(radioStation)
        return stationRemoteConfigDatastore.getEngageData(station)
    }

    /**
     * Failures reach the caller as Result.failure carrying a DataException.
     */
    override fun getAccessibilityConfig(): Result<AccessibilityConfigDto> =
        accessibilityRemoteConfigDatastore.getAccessibilityConfig()

    /**
     * Returns the raw flag with no defaulting done at this level.
     */
    override fun isAdvertisingEnabled(): Boolean =
        advertisingRemoteConfigDatastore.isAdvertisingEnabled()

    // A missing or unreadable config gives a disabled one.
    override fun getMakeOrgConfig(): MakeOrgConfigDto = makeOrgRemoteConfigDatastore.getMakeOrgConfig()
        ?: MakeOrgConfigDto(false, emptyList(), "", null, null, null, emptyList())
}
