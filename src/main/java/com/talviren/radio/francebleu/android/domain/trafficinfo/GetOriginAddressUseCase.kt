/*
 * Reads the stored origin address. It is null when unset or after traffic info was disabled.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo

import com.talviren.radio.francebleu.android.domain.address.model.Address

class GetOriginAddressUseCase(
    private val trafficInfoRepository: TrafficInfoRepository
) {
    operator fun invoke(): Address? {
        return trafficInfoRepository.originAddress
    }
}
