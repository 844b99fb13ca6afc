/*
 * Starts live playback once, for a deeplink, as soon as the player reports CONNECTED, a current
 * station has been emitted and live is not already playing.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain
import com.talviren.radio.francebleu.android.domain.player.service.Player
import com.talviren.radio.francebleu.android.domain.station.StationDomain

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class DeeplinkPlayerLiveUseCase @Inject constructor() {

    @Inject
    lateinit var playerDomain: PlayerDomain

    @Inject
    lateinit var stationDomain: StationDomain

    /**
     * Holds the pending wait, so a new exec call cancels the previous one and only one wait is
     * active at a time.
     */
    private var disposable: Disposable? = null

    fun exec() {
        /**
         * Vérifie que la fonction playerDomain.playerStateObserver émet `CONNECTED` ET
         * stationDomain.currentBleuStation est non nul.
         */
        disposable?.dispose()
        // combineLatest emits only after both sources have emitted once, so nothing toggles before
        // a station is known; the station value itself is ignored.
        disposable = Observable.combineLatest(
                playerDomain.playerStateObserver,
                stationDomain.currentBleuStation
        ) { playerState, _ ->
            playerState
        }.filter { it == Player.State.CONNECTED && !playerDomain.isPlayingLive() }
                .take(1)
                .doOnNext {
                    // Because of take(1) above, toggleLive runs at most once per exec call.
                    playerDomain.toggleLive()
                }
                .doOnError { }
                .subscribe({ }, { })
    }
}
