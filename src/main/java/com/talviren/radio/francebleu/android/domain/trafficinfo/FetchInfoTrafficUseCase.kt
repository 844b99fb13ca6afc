/*
 * Assembles the full traffic view for the stored origin and destination: itineraries, traffic
 * articles and an optional issue-report contact taken from the current station's live data. A
 * missing address, or an exception from the articles or issue-report steps, fails the whole
 * Result. A failed itinerary fetch is kept inside Traffic as its own Result.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo

import com.talviren.radio.francebleu.android.domain.articles.models.Traffic
import com.talviren.radio.francebleu.android.domain.articles.usecase.TrafficArticlesUseCase
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.IssueReport
import com.talviren.radio.francebleu.android.domain.utils.PhoneNumberUtils

class FetchInfoTrafficUseCase(
    private val trafficInfoRepository: TrafficInfoRepository,
    private val stationRepository: StationRepository,
    private val liveRepository: LiveRepository,
    private val trafficArticlesUseCase: TrafficArticlesUseCase,
) {

    operator fun invoke(): Result<Traffic> {
        return kotlin.runCatching {
            val origin = trafficInfoRepository.originAddress
            val destination = trafficInfoRepository.destinationAddress
            if (origin != null && destination != null) {
                // A failing itinerary request doesn't fail the whole traffic result
                val itineraries = runCatching {
                    trafficInfoRepository.fetchItineraries(
                        origin,
                        destination,
                        trafficInfoRepository.includeToll
                    )
                }
                Traffic(
                    origin, destination,
                    trafficArticlesUseCase(null),
                    requestIssueReport(),
                    itineraries = itineraries
                )
            } else {
                // This is thrown inside runCatching, so callers get a failed Result and not an
                // exception.
                throw DataException("Origin or destination not set")
            }
        }
    }

    @Throws(DataException::class)
    private fun requestIssueReport(): IssueReport? {
        // With no current station, no issue report is built.
        val station = stationRepository.currentStation()
        if (station != null) {
            // liveStation may be null. The safe calls below handle that, and the later use of
            // liveStation.channel compiles because phone can be non-null only when liveStation is
            // non-null.
            val liveStation = liveRepository.liveTalviRen(station, false).station
            val phone = liveStation?.contact?.phone
            // Both a phone and a channel are required, and if either is missing the report is
            // null.
            if (phone != null && liveStation.channel != null) {
                return IssueReport(
                    liveStation.channel,
                    PhoneNumberUtils.format(phone)
                )
            }
        }
        return null
    }
}
