/*
 * Stores the origin address, and null clears it, after which traffic fetches have no route to
 * query.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo

import com.talviren.radio.francebleu.android.domain.address.model.Address

class SetOriginAddressUseCase(
    private val trafficInfoRepository: TrafficInfoRepository
)  {
    operator fun invoke(address: Address?) {
        trafficInfoRepository.originAddress = address
    }

}
