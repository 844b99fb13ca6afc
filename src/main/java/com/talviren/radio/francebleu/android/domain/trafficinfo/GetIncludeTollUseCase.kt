/*
 * Returns the stored include-toll flag that traffic and itinerary fetches pass along.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo

class GetIncludeTollUseCase(
    private val trafficInfoRepository: TrafficInfoRepository
) {
    operator fun invoke(): Boolean {
        return trafficInfoRepository.includeToll
    }
}
