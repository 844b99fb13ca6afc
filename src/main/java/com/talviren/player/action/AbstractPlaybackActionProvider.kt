package com.talviren.player.action

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.CustomAction

import com.talviren.player.R

/**
 * Builds the four seek custom actions once per provider from context resources; subclasses pick
 * which ones to expose for each playback condition.
 */
abstract class AbstractPlaybackActionProvider(context: Context) {

    val backward: CustomAction = CustomAction.Builder(
        "player.action.action_backward",
        context.getString(R.string.rfplayer_notif_label_backward),
        R.drawable.pv_vd_notif_15_sec_backward,
    ).build()

    /**
     * Disabled variants keep the label but use their own action id and a disabled icon, so the
     * action string reported on a tap differs from the enabled one.
     */
    val backwardDisabled: CustomAction = CustomAction.Builder(
        "player.action.action_backward_disabled",
        context.getString(R.string.rfplayer_notif_label_backward),
        R.drawable.pv_vd_notif_15_sec_backward_disabled,
    ).build()

    val forward: CustomAction = CustomAction.Builder(
        "player.action.action_forward",
        context.getString(R.string.rfplayer_notif_label_forward),
        R.drawable.pv_vd_notif_30_sec_forward,
    ).build()

    val forwardDisabled: CustomAction = CustomAction.Builder(
        "player.action.action_forward_disabled",
        context.getString(R.string.rfplayer_notif_label_forward),
        R.drawable.pv_vd_notif_30_sec_forward_disabled,
    ).build()


    /**
     * Set playback actions on [PlaybackStateCompat.Builder]
     *
     * @param playbackStateBuilder [PlaybackStateCompat.Builder] object
     * @param playbackActionCondition [PlaybackActionCondition] object used to describe condition (track index, playback type)
     */
    fun setPlaybackStateActions(
        playbackStateBuilder: PlaybackStateCompat.Builder,
        playbackActionCondition: PlaybackActionCondition,
    ) {
        val actions = getActions(playbackActionCondition)
        // The action mask is set first, then custom actions are added one by one in the order the
        // subclass returns them.
        playbackStateBuilder.setActions(actions)

        // Custom actions
        getCustomActions(playbackActionCondition).forEach {
            playbackStateBuilder.addCustomAction(it)
        }
    }

    /**
     * Get [PlaybackStateCompat] actions
     *
     * @param playbackActionCondition [PlaybackActionCondition] object used to describe condition (track index, playback type)
     * @return [PlaybackStateCompat] actions
     */
    protected abstract fun getActions(playbackActionCondition: PlaybackActionCondition): Long

    /**
     * Get [PlaybackStateCompat.CustomAction]
     *
     * @param playbackActionCondition [PlaybackActionCondition] object used to describe condition (track index, playback type)
     * @return List of custom actions [PlaybackStateCompat.CustomAction]
     */
    protected abstract fun getCustomActions(playbackActionCondition: PlaybackActionCondition): List<CustomAction>

    /**
     * Returns one of the shared instances built above, never a new action.
     */
    protected fun getBackward(isEnabled: Boolean) =
        if (isEnabled) backward else backwardDisabled

    protected fun getForward(isEnabled: Boolean) =
        if (isEnabled) forward else forwardDisabled
}
