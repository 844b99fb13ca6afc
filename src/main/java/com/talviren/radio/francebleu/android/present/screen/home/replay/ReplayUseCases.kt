/*
 * Groups the six use cases of the Replay screen (station, replay actualities and their next page,
 * playlist toggle, playback state and player setup) into one object that the injector fills in.
 * The constructor takes no arguments, and every field is lateinit and set by field injection after
 * construction. Reading a field before injection has run throws
 * UninitializedPropertyAccessException.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetReplayActualitiesUseCase
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetReplayNextActualitiesUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase

import javax.inject.Inject

class ReplayUseCases @Inject constructor() {

	@Inject
	lateinit var getStationUseCase: GetStationUseCase

	@Inject
	lateinit var getReplayActualitiesUseCase: GetReplayActualitiesUseCase

	@Inject
	lateinit var getReplayNextActualitiesUseCase: GetReplayNextActualitiesUseCase

	@Inject
	lateinit var playerTogglePlaylistUseCase: PlayerTogglePlaylistUseCase

	@Inject
	lateinit var getPlayerPlaybackStateUseCase: GetPlayerPlaybackStateUseCase

	@Inject
	lateinit var playerInitializeUseCase: PlayerInitializeUseCase
}
