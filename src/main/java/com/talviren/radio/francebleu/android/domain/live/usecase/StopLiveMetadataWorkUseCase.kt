/*
 * Stops the live metadata worker by delegating to LiveMetadataDomain.stopWorker, without
 * requesting metadata again afterwards.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase

import com.talviren.radio.francebleu.android.domain.live.LiveMetadataDomain

import javax.inject.Inject

class StopLiveMetadataWorkUseCase @Inject constructor(
        private val liveDomain: LiveMetadataDomain
) {

    fun exec() {
        liveDomain.stopWorker()
    }
}
