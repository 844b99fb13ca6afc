/*
 * Passes PlayerDomain's playback state through unchanged, either as an RxJava Observable via
 * observe or as a coroutine Flow via execFlow, for callers of either style.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain
import com.talviren.radio.francebleu.android.domain.player.service.Player

import io.reactivex.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetPlayerPlaybackStateUseCase @Inject constructor(private val playerDomain: PlayerDomain) {
    fun observe(): Observable<Player.PlaybackState> = playerDomain.playerPlaybackStateObserver
    fun execFlow(): Flow<Player.PlaybackState> = playerDomain.playerPlaybackStateFlow
}
