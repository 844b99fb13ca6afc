/*
 * Exposes the ad display status held by AdDomain by returning its BehaviorSubject, so subscribers
 * get the latest status and any later changes.
 */
package com.talviren.radio.francebleu.android.domain.ads.usecase

import com.talviren.radio.francebleu.android.domain.ads.AdDomain

import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class GetAdStatusUsecase @Inject constructor(
    private val adDomain: AdDomain
) {
    fun exec(): BehaviorSubject<AdDomain.DisplayStatus> {
        return adDomain.displayStatus
    }
}
