/*
 * Passes PlayerDomain's player state stream through unchanged as an RxJava Observable, so callers
 * observe it without depending on PlayerDomain directly.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain
import com.talviren.radio.francebleu.android.domain.player.service.Player

import io.reactivex.Observable

import javax.inject.Inject

class GetPlayerStateUseCase @Inject constructor(private val playerDomain: PlayerDomain) {
    fun observe(): Observable<Player.State> = playerDomain.playerStateObserver
}
