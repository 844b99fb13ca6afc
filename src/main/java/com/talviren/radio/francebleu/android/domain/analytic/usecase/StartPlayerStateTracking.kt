/*
 * Starts player-state tracking through AnalyticDomain; the caller keeps the returned Disposable
 * and disposes it to end the subscription.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class StartPlayerStateTracking @Inject constructor(
    private val analyticDomain: AnalyticDomain
) {

    fun exec(): Disposable = analyticDomain.subscribeToPlayerState()
}
