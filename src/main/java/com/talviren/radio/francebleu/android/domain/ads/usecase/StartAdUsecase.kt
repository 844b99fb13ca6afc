/*
 * Starts an ad through AdDomain, handing it the caller's Activity unchanged, with no checks or
 * threading of its own.
 */
package com.talviren.radio.francebleu.android.domain.ads.usecase

import android.app.Activity

import com.talviren.radio.francebleu.android.domain.ads.AdDomain

import javax.inject.Inject

class StartAdUsecase @Inject constructor(
    private val adDomain: AdDomain
) {
    fun exec(activity: Activity) {
        adDomain.startAd(activity)
    }
}
