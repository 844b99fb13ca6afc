/*
 * Chooses which notification buttons to show and builds broadcast actions for them. Nine fixed
 * actions are initialised together and looked up by intent action.
 * getActionsListByPlaybackStateAndMediaType picks a subset of them from the playback state and
 * media type, and getPlaybackActionIndexInListIfPresentOrNull finds the play-type button in a
 * chosen list. Custom actions from the playback state get a prefixed intent action that carries
 * the CustomAction itself as an extra, and getCustomActionFromIntentOrNull reads it back when the
 * broadcast arrives.
 */
package com.talviren.player.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import com.talviren.player.playback.canPause
import com.talviren.player.playback.canPlay
import com.talviren.player.playback.canStop
import com.talviren.player.playback.getWithImmutableFlag
import com.talviren.player.playback.hasCustomActionNextAvailable
import com.talviren.player.playback.hasCustomActionPreviousAvailable
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isLiveTimeShiftDelayed
import com.talviren.player.playback.isTimeShift

internal object NotificationActionProvider {
    const val REQUEST_CODE = 131
    private const val CUSTOM_ACTION_PREFIX = "com.talviren.player.notif.action.custom_"
    private const val CUSTOM_ACTION_EXTRA_STATE_KEY = "com.talviren.player.extra.state.action.custom"

    /**
     * Custom actions appear on the notification only when their extras hold true under this key;
     * missing extras or a missing key count as false.
     */
    const val CUSTOM_ACTION_EXTRA_SHOW_ON_NOTIFICATION_KEY = "com.talviren.player.extra.notification.cutom.action.visible"

    private val DEFAULT_ACTIONS: List<NotificationAction> = listOf(
        Play, Pause, Stop, Previous, Next, Backward, Forward, Delete, Cancel
    )

    fun getDefaultActionsIntentList(): Array<String> =
        DEFAULT_ACTIONS.map(NotificationAction::intentAction).toTypedArray()

    fun initDefaultActions(context: Context, packageName: String) =
        DEFAULT_ACTIONS.forEach {
            it.init(context, packageName)
        }

    /**
     * Matches only the nine default actions, so custom or unknown intent actions yield null.
     */
    fun byAction(intentAction: String) =
        DEFAULT_ACTIONS.firstOrNull { it.intentAction == intentAction }

    /**
     * mutableMapOf keeps insertion order, so the buttons come out as previous, backward, the one
     * play, pause or stop button, forward, then next. For example, live media without time shift
     * that is playing and able to stop yields only Stop, plus Previous and Next when the state
     * offers those custom actions.
     */
    fun getActionsListByPlaybackStateAndMediaType(
        playbackState: PlaybackStateCompat,
        type: Int,
    ): MutableMap<String, NotificationCompat.Action> = mutableMapOf<String, NotificationCompat.Action>().apply {
        // Custom Action
        if (playbackState.hasCustomActionPreviousAvailable()) {
            Previous.apply { put(intentAction, notificationAction) }
        }
        // Backward button for timeshift and AOD media
        if (type.isTimeShift() || type.isAod()) {
            Backward.apply { put(intentAction, notificationAction) }
        }
        when (playbackState.state) {
            PlaybackStateCompat.STATE_STOPPED,
            PlaybackStateCompat.STATE_PAUSED
            -> {
                if (playbackState.canPlay()) {
                    Play.apply { put(intentAction, notificationAction) }
                }
            }
            PlaybackStateCompat.STATE_PLAYING,
            PlaybackStateCompat.STATE_FAST_FORWARDING,
            PlaybackStateCompat.STATE_REWINDING,
            PlaybackStateCompat.STATE_BUFFERING,
            PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS,
            PlaybackStateCompat.STATE_SKIPPING_TO_NEXT
            -> {
                // Live media without time shift is offered Stop rather than Pause; every other
                // type gets Pause when the state allows it.
                if (type.isLive() && !type.isLiveTimeShift()) {
                    if (playbackState.canStop()) {
                        Stop.apply { put(intentAction, notificationAction) }
                    }
                } else if (playbackState.canPause()) {
                    Pause.apply { put(intentAction, notificationAction) }
                }
            }
            PlaybackStateCompat.STATE_ERROR -> {
                // In the error state, Play is added without checking canPlay.
                Play.apply { put(intentAction, notificationAction) }
            }
            PlaybackStateCompat.STATE_CONNECTING -> {
                if (playbackState.canStop()) {
                    Stop.apply { put(intentAction, notificationAction) }
                }
            }
            else -> Unit
        }
        // Forward button for delayed timeshift and AOD media
        if ((type.isTimeShift() && playbackState.isLiveTimeShiftDelayed) || type.isAod()) {
            Forward.apply { put(intentAction, notificationAction) }
        }
        // Custom Action
        if (playbackState.hasCustomActionNextAvailable()) {
            Next.apply { put(intentAction, notificationAction) }
        }
    }

    /**
     * Checks Play, then Pause, then Stop, and returns the index of the first one found, or null
     * when none of the three is in the list.
     */
    fun getPlaybackActionIndexInListIfPresentOrNull(actions: List<NotificationCompat.Action>): Int? {
        val playbackAction = with(Play.notificationAction) {
            if (actions.contains(this)) {
                actions.indexOf(this)
            } else {
                with(Pause.notificationAction) {
                    if (actions.contains(this)) {
                        actions.indexOf(this)
                    } else {
                        with(Stop.notificationAction) {
                            if (actions.contains(this)) {
                                actions.indexOf(this)
                            } else {
                                null
                            }
                        }
                    }
                }
            }
        }
        return playbackAction
    }

    /**
     * Missing custom actions give an empty map, and when two custom actions share a name the later
     * one wins in toMap.
     */
    fun getPlaybackStateCustomActionsMap(
        context: Context,
        packageName: String,
        playbackState: PlaybackStateCompat,
    ): Map<String, NotificationCompat.Action> =
        playbackState.customActions
            ?.filter { it.extras?.getBoolean(CUSTOM_ACTION_EXTRA_SHOW_ON_NOTIFICATION_KEY, false) == true }
            ?.map { it.getCustomIntentAction() to it }
            ?.map { it.first.fromCustomAction(context, packageName, it.second) }
            ?.toMap()
            ?: emptyMap()

    private fun PlaybackStateCompat.CustomAction.getCustomIntentAction() =
        "$CUSTOM_ACTION_PREFIX${this.action}"

    private fun String.fromCustomAction(
        context: Context,
        packageName: String,
        customAction: PlaybackStateCompat.CustomAction,
    ): Pair<String, NotificationCompat.Action> {
        val iconID = customAction.icon
        val title = customAction.name
        val intent = Intent(this).apply {
            setPackage(packageName)
        }
        // Putting the CustomAction itself in the extras lets getCustomActionFromIntentOrNull
        // recover it from the broadcast.
        intent.putExtra(CUSTOM_ACTION_EXTRA_STATE_KEY, customAction)

        val pendingIntentFlags = getWithImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT)

        // Like the default actions, each custom action shares REQUEST_CODE and is told apart only
        // by its prefixed intent action.
        val callBack = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            intent,
            pendingIntentFlags
        )
        return this to NotificationCompat.Action(
            iconID,
            title,
            callBack
        )
    }

    fun getCustomActionFromIntentOrNull(
        intentAction: String,
        intent: Intent,
    ): PlaybackStateCompat.CustomAction? =
        if ((intentAction.startsWith(CUSTOM_ACTION_PREFIX))) {
            // Only intents with the custom prefix are read, so default actions return null here.
            intent.getParcelableExtra(CUSTOM_ACTION_EXTRA_STATE_KEY)
        } else {
            null
        }
}
