/*
 * Reports whether traffic info is enabled, read straight from the repository's enabled flag.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo

class GetEnableTrafficInfoUseCase(
    private val trafficInfoRepository: TrafficInfoRepository
) {
    operator fun invoke(): Boolean {
        return trafficInfoRepository.enabled
    }
}
