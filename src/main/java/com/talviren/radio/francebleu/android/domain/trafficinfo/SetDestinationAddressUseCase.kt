/*
 * Stores the destination address, and null clears it, after which traffic fetches fail or give no
 * summary.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo

import com.talviren.radio.francebleu.android.domain.address.model.Address

class SetDestinationAddressUseCase(
    private val trafficInfoRepository: TrafficInfoRepository
) {
    operator fun invoke(address: Address?) {
        trafficInfoRepository.destinationAddress = address
    }
}
