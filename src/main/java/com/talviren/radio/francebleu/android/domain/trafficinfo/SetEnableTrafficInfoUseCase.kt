/*
 * Switches traffic info on or off. Turning it off first clears both addresses and resets the toll
 * flag to true, then stores the new state.
 */
package com.talviren.radio.francebleu.android.domain.trafficinfo

class SetEnableTrafficInfoUseCase(
    private val trafficInfoRepository: TrafficInfoRepository
) {
    operator fun invoke(enable: Boolean) {
        if (!enable) {
            trafficInfoRepository.destinationAddress = null
            trafficInfoRepository.originAddress = null
            trafficInfoRepository.includeToll = true
        }
        trafficInfoRepository.setEnable(enable)
    }
}
