/*
 * Passes the caller's enable flag straight to the tracking repository, with no checks or extra
 * state.
 */
package com.talviren.radio.francebleu.android.domain.tracking

class UpdateTrackingEnableUseCase(
    private val trackingRepository: TrackingRepository
) {
    fun exec(enable: Boolean) {
        trackingRepository.enableTracking(enable)
    }
}
