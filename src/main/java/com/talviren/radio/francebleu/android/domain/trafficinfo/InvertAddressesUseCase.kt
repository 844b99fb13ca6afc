/*
 * Swaps the stored origin and destination addresses.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo

class InvertAddressesUseCase(
    private val trafficInfoRepository: TrafficInfoRepository
)  {

    operator fun invoke() {
        // Both values are read before either write, so the swap does not copy one address over
        // both. Nulls are swapped too.
        val origin = trafficInfoRepository.originAddress
        val destination = trafficInfoRepository.destinationAddress
        trafficInfoRepository.originAddress = destination
        trafficInfoRepository.destinationAddress = origin
    }
}
