/*
 * Bundles the domain use cases that the diffusion screen needs into one injectable holder, so a
 * consumer receives them all through a single constructor parameter instead of twelve. Each use
 * case is exposed as a public read-only property and the class adds no behaviour of its own.
 * Callers reach a use case through its property and invoke it directly.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetDiffusionUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleAodUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleDiffusionUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionEmailShareUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionFacebookShareUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionGenericShareUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionTwitterShareUseCase
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareAvailabilityUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase

import javax.inject.Inject

/**
 * Built through javax.inject constructor injection, so the dependency graph must be able to
 * resolve every parameter. No defaults are given, so adding a use case means adding a constructor
 * parameter that the graph can supply.
 */
class DiffusionUseCases @Inject constructor(
    val getDiffusionUseCase: GetDiffusionUseCase,
    val getPlayerPlaybackStateUseCase: GetPlayerPlaybackStateUseCase,
    val shareAvailabilityUseCase: ShareAvailabilityUseCase,
    val playerToggleDiffusionUseCase: PlayerToggleDiffusionUseCase,
    val playerTogglePlaylistUseCase: PlayerTogglePlaylistUseCase,
    val handleDiffusionFacebookShareUseCase: HandleDiffusionFacebookShareUseCase,
    val handleDiffusionTwitterShareUseCase: HandleDiffusionTwitterShareUseCase,
    val handleDiffusionEmailShareUseCase: HandleDiffusionEmailShareUseCase,
    val handleDiffusionGenericShareUseCase: HandleDiffusionGenericShareUseCase,
    val playerToggleAodUseCase: PlayerToggleAodUseCase,
    val remoteConfigUseCase: RemoteConfigUseCase,
    val getStationUseCase: GetStationUseCase,
)
