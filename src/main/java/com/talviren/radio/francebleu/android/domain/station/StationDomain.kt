/*
 * Tracks the listener's selected station as one BleuStation, cached in a BehaviorSubject and saved
 * through StationRepository. Selecting a station, or asking for its stream URL or a missing phone
 * number, fetches fresh remote station data and copies the remote fields onto the locally listed
 * BleuStation. Each refresh saves the result to the repository before emitting it. Subscribers
 * therefore always see a station that has already been stored.
 */
package com.talviren.radio.francebleu.android.domain.station

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.android.cruiserapi.publicapi.model.Station
import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.station.model.BlueStationExternalLink
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class StationDomain(private val stationRepository: StationRepository) {

    /**
     * Seeded with the stored station when one exists. Otherwise new subscribers wait until the
     * first setStation or reload emits.
     */
    val currentBleuStation: BehaviorSubject<BleuStation> =
        stationRepository.getBleuStation()?.let { BehaviorSubject.createDefault(it) }
            ?: BehaviorSubject.create()

    companion object {
        private const val TAG = "StationDomain"
    }

    fun getBleuStation(): Observable<BleuStation> = currentBleuStation

    /**
     * Reads storage lazily at subscription and fails with DataException when nothing is stored,
     * rather than emitting null.
     */
    fun getBleuStationSingle(): Single<BleuStation> =
        Single.fromCallable { stationRepository.getBleuStation() ?: throw DataException("No station stored") }

    fun getBleuStationCoroutines(): BleuStation? = stationRepository.getBleuStation()

    fun setStation(reqStation: ReqStation) {
        setRemoteStation(reqStation)
    }

    private fun setRemoteStation(station: ReqStation) {
        try {
            val refreshedSelectedStation = stationRepository.getStationFromReqStation(station)
            // Matches the local list by id. If no listed station has that id, nothing is saved or
            // emitted.
            stationRepository.getStations().firstOrNull { it.reqStation.id == refreshedSelectedStation.id }?.let {
                // Refreshes only when the title changes, so re-selecting the current station keeps
                // its existing stream and contact data.
                if (it.title != currentBleuStation.value?.title) {
                    val bleuStation = populateBleuStationFromCruiser(it, refreshedSelectedStation)
                    stationRepository.setBleuStation(bleuStation)
                    currentBleuStation.onNext(bleuStation)
                }
            }
        } catch (dataException: DataException) {
            // Only DataException leads here; any other exception from the repository propagates to
            // the caller.
            Timber.tag(TAG).w(dataException, "Cannot refresh cruiser station")
            // Fall back to the locally known station when the remote refresh fails
            val selectedStation = stationRepository.getStations().first { it.reqStation == station }
            stationRepository.setBleuStation(selectedStation)
            currentBleuStation.onNext(selectedStation)
        }
    }

    /**
     * Overwrites every remote field, so a null remote value clears the local one. For example, a
     * station with no HD live stream gets a null streamUrl.
     */
    private fun populateBleuStationFromCruiser(station: BleuStation, cruiserStation: Station): BleuStation {
        return station.copy(
            shortTitle = cruiserStation.shortTitle,
            streamUrl = StationStreamUtils.getLiveStreamFromStation(
                cruiserStation,
                StationStreamUtils.AudioQuality.HD
            )?.url,
            backgroundImageId = cruiserStation.backgroundVisuals?.firstOrNull(),
            phone = cruiserStation.contact.phone,
            email = cruiserStation.contact.email,
            externalLinks = cruiserStation.externalLinks.map {
                BlueStationExternalLink(it.id, it.url, it.title)
            })
    }

    /**
     * Always does a remote reload, so each call also saves and emits the refreshed station.
     */
    fun getStreamUrl(bleuStation: BleuStation): String? {
        return reloadStation(bleuStation).streamUrl
    }

    fun getPhoneNumber(station: BleuStation?): String? {
        return if (station == null) null
        else station.phone ?: reloadStation(station).phone
    }

    /**
     * Unlike setRemoteStation, this has no title check and no fallback: it always emits, and a
     * DataException reaches the caller.
     */
    private fun reloadStation(station: BleuStation): BleuStation {
        val refreshedStation =
            populateBleuStationFromCruiser(station, stationRepository.getStationFromReqStation(station.reqStation))
        stationRepository.setBleuStation(refreshedStation)
        currentBleuStation.onNext(refreshedStation)
        return refreshedStation
    }

}
