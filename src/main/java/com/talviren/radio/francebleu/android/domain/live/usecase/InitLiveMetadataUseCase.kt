/*
 * Calls stopWorker and then getLiveMetadata on the injected LiveMetadataDomain, in that fixed
 * order, each time exec runs.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase

import com.talviren.radio.francebleu.android.domain.live.LiveMetadataDomain

import javax.inject.Inject

class InitLiveMetadataUseCase  @Inject constructor(
        private val liveDomain: LiveMetadataDomain
){
    fun exec() {
        with(liveDomain) {
            stopWorker()
            getLiveMetadata()
        }
    }
}
