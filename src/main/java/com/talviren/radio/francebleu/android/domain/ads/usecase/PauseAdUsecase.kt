/*
 * Forwards a request to pause the current ad to AdDomain, adding no logic of its own.
 */
package com.talviren.radio.francebleu.android.domain.ads.usecase

import com.talviren.radio.francebleu.android.domain.ads.AdDomain

import javax.inject.Inject

class PauseAdUsecase @Inject constructor(
    private val adDomain: AdDomain
) {
    fun exec() {
        adDomain.pauseAd()
    }
}
