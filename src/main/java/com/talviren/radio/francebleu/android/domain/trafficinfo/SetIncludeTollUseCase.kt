/*
 * Stores the include-toll flag that later traffic and itinerary fetches pass to the repository.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo

class SetIncludeTollUseCase(
    private val trafficInfoRepository: TrafficInfoRepository
) {
    operator fun invoke(includeToll: Boolean) {
        trafficInfoRepository.includeToll = includeToll
    }
}
