/*
 * Turns any exception thrown by the repository lookup into a failed Result, so it does not
 * propagate.
 */
package com.talviren.radio.francebleu.android.domain.webradio

/**
 * Get all useful web radio data
 */
class GetWebRadioDetailsUseCase(
    private val webRadioDetailsRepository: WebRadioDetailsRepository
) {

    operator fun invoke(webRadioId: String) = runCatching {
        webRadioDetailsRepository.getDetails(webRadioId)
    }
}
