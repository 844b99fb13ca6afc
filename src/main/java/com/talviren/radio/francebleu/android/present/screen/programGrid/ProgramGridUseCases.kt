/*
 * Gathers the station, program-grid and player use cases into one injectable holder, so a consumer
 * can receive all of them through a single object. The instance holds no logic of its own; it only
 * exposes the use cases as public properties.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetProgramGridNextUseCase
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetProgramGridUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleDiffusionUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.ToggleStepUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase
import javax.inject.Inject

class ProgramGridUseCases @Inject constructor() {
    @Inject lateinit var getStationUseCase: GetStationUseCase
    @Inject lateinit var getProgramGridUseCase: GetProgramGridUseCase
    @Inject lateinit var getProgramGridNextUseCase: GetProgramGridNextUseCase
    @Inject lateinit var playerInitializeUseCase: PlayerInitializeUseCase
    @Inject lateinit var playerToggleDiffusionUseCase: PlayerToggleDiffusionUseCase
    @Inject lateinit var toggleStepUseCase: ToggleStepUseCase
    @Inject lateinit var playerToggleLiveUseCase: PlayerToggleLiveUseCase
    @Inject lateinit var playerTogglePlaylistUseCase: PlayerTogglePlaylistUseCase
    @Inject lateinit var getPlayerPlaybackStateUseCase : GetPlayerPlaybackStateUseCase
}
