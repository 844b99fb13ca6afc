/*
 * Turns a PlaybackStateCompat plus cast, queue and ad flags into a ControlsDto through the
 * controls builder. The main button comes from the playback state and the content kind. Optional
 * actions are then added by one content branch: AOD during an ad, plain AOD, or live time shift.
 * Custom actions from the session are appended last, but only when no ad is playing.
 */
package com.talviren.player.view.autobinder.mapper

import android.support.v4.media.session.PlaybackStateCompat

import com.talviren.player.playback.hasCustomActionNextAvailable
import com.talviren.player.playback.hasCustomActionPreviousAvailable
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isAodTimeShift
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isLiveTimeShiftDelayed
import com.talviren.player.view.binder.model.ControlsDto
import com.talviren.player.view.binder.model.ControlsDtoBuilder
import com.talviren.player.view.binder.model.OptionalAction
import com.talviren.player.view.binder.model.controls

internal object ControlsMapper {
    fun from(
        state: PlaybackStateCompat,
        castEnable: Boolean,
        controlQueueEnable: Boolean,
        isAdPlaying: Boolean,
    ): ControlsDto = controls {
        // The main button depends only on the playback state, not on the cast, queue or ad flags.
        setMainActionButton(getMainActionButton(state))
        setEnableCastButton(castEnable)
        addOptionalActions(this, state, controlQueueEnable, isAdPlaying)
    }

    /**
     * Only PLAYING and BUFFERING get a pause or stop variant; any other state, for example PAUSED
     * or STOPPED, falls through to Play.
     */
    private fun getMainActionButton(playbackState: PlaybackStateCompat) = when {
        ((playbackState.state) == PlaybackStateCompat.STATE_PLAYING) ->
            getPlayingMainAction(playbackState.isAod(), playbackState.isLiveTimeShift())

        ((playbackState.state) == PlaybackStateCompat.STATE_BUFFERING) ->
            getBufferingAction(playbackState.isAod(), playbackState.isLiveTimeShift())
        // ---- Default -----
        else -> ControlsDto.MainActionButton.Play
    }

    private fun getPlayingMainAction(isPlayingAod: Boolean, isPlayingLiveTimeShift: Boolean) =
        when {
            // AOD or live time shift content gets Pause; anything else gets Stop. The buffering
            // case below makes the same split with the Loading variants.
            isPlayingAod || isPlayingLiveTimeShift -> ControlsDto.MainActionButton.Pause
            else -> ControlsDto.MainActionButton.Stop
        }

    private fun getBufferingAction(isPlayingAod: Boolean, isPlayingLiveTimeShift: Boolean) =
        when {
            isPlayingAod || isPlayingLiveTimeShift -> ControlsDto.MainActionButton.PauseLoading
            else -> ControlsDto.MainActionButton.StopLoading
        }

    private fun addOptionalActions(
        builder: ControlsDtoBuilder,
        playbackState: PlaybackStateCompat,
        controlQueueEnable: Boolean,
        isAdPlaying: Boolean,
    ) = with(builder) {
        // Branches are tried in order, so the ad check must stay above the plain isAod branch, or
        // ads in AOD would get the normal AOD actions. Content that is neither AOD nor live time
        // shift gets no branch actions, only custom ones.
        when {
            // Disable all possible actions except SkipAd
            playbackState.isAod() && isAdPlaying -> addActionsForAdPlayingInAod(
                builder,
                playbackState
            )

            playbackState.isAod() -> addActionsForAod(
                builder,
                playbackState,
                controlQueueEnable
            )

            playbackState.isLiveTimeShift() ->
                addActionsForLiveTimeShift(builder, playbackState)
        }

        // Only add extra custom actions if ad is not playing.
        if (!isAdPlaying) {
            // mapNotNull drops custom actions whose action string is null.
            playbackState.customActions
                .mapNotNull { customAction ->
                    customAction.action?.let { action ->
                        OptionalAction.Custom(
                            action,
                            customAction.name,
                            customAction.icon,
                            customAction.extras
                        )
                    }
                }
                .forEach { add(it) }
        }
    }

    private fun addActionsForAdPlayingInAod(
        builder: ControlsDtoBuilder,
        playbackState: PlaybackStateCompat,
    ) = with(builder) {
        // During an ad, SkipAd is the only enabled entry and every other control is added in its
        // disabled form. ReplayDisable is added only for AOD time shift, matching the Replay that
        // addActionsForAod adds in that case.
        add(OptionalAction.SkipAd)
        add(OptionalAction.PreviousDisable)
        add(OptionalAction.NextDisable)
        add(OptionalAction.QueueDisable)
        if (playbackState.isAodTimeShift()) add(OptionalAction.ReplayDisable)
        add(OptionalAction.BackwardDisable)
        add(OptionalAction.ForwardDisable)
    }

    private fun addActionsForAod(
        builder: ControlsDtoBuilder,
        playbackState: PlaybackStateCompat,
        controlQueueEnable: Boolean,
    ) = with(builder) {
        when {
            // Time-shifted AOD gets Replay in place of the Previous/Next pair.
            playbackState.isAodTimeShift() -> add(OptionalAction.Replay)
            else -> {
                add(
                    if (playbackState.hasCustomActionPreviousAvailable()) {
                        OptionalAction.Previous
                    } else {
                        OptionalAction.PreviousDisable
                    }
                )
                add(
                    if (playbackState.hasCustomActionNextAvailable()) {
                        OptionalAction.Next
                    } else {
                        OptionalAction.NextDisable
                    }
                )
            }
        }
        add(OptionalAction.Backward)
        add(OptionalAction.Forward)
        // Backward and Forward are always enabled for AOD outside ads, while the queue entry
        // follows controlQueueEnable.
        add(if (controlQueueEnable) OptionalAction.Queue else OptionalAction.QueueDisable)
    }

    private fun addActionsForLiveTimeShift(
        builder: ControlsDtoBuilder,
        playbackState: PlaybackStateCompat,
    ) = with(builder) {
        add(OptionalAction.Backward)
        add(OptionalAction.Replay)
        // Forward and ReturnToLive are added only when playback is delayed behind live. Otherwise
        // Forward is added disabled and no ReturnToLive entry is added.
        if (playbackState.isLiveTimeShiftDelayed()) {
            add(OptionalAction.Forward)
            add(OptionalAction.ReturnToLive)
        } else {
            add(OptionalAction.ForwardDisable)
        }
    }
}
