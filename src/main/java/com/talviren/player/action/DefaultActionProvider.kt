/*
 * Computes the playback action bitmask and the ordered list of custom actions for a media session
 * from a PlaybackActionCondition. getActions starts from the play flags and adds seek, stop and
 * pause depending on media type and car connection. getCustomActions picks an AoD, TimeShift or
 * Live builder by media type. Each builder fills fixed positions with
 * previous/next/backward/forward buttons or placeholders, then pulls slot-tagged entries out of
 * the condition's mutable mediaCustomActions, then appends whatever is left. Because each slot
 * lookup removes its match from that shared list, the slot calls must run before the final addAll,
 * and the caller's list is changed by every call.
 */
package com.talviren.player.action

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.CustomAction
import com.talviren.player.R
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isTimeShift

/**
 * Default action provider.
 */
open class DefaultActionProvider(
    context: Context,
) : AbstractPlaybackActionProvider(context) {

    /**
     * Filler action used to hold a position when a button is disabled or has no matching action,
     * so the actions after it keep their index.
     */
    private val noActionPlaceHolder = CustomAction.Builder(
        "player.action.empty_placeholder",
        context.getString(R.string.rfplayer_auto_empty_placeholder),
        R.drawable.pv_vd_empty_placeholder
    ).build()

    private val previous = CustomAction.Builder(
        "player.action.action_previous",
        context.getString(R.string.rfplayer_notif_label_previous),
        R.drawable.pv_vd_notif_previous
    ).build()

    /**
     * Shares the label of the enabled previous action but has its own id and icon, so the two
     * states can be told apart by action id.
     */
    private val previousDisabled = CustomAction.Builder(
        "player.action.action_previous_disabled",
        context.getString(R.string.rfplayer_notif_label_previous),
        R.drawable.pv_vd_notif_previous_disabled
    ).build()

    private val next = CustomAction.Builder(
        "player.action.action_next",
        context.getString(R.string.rfplayer_notif_label_next),
        R.drawable.pv_vd_notif_next
    ).build()

    /**
     * Disabled counterpart of next; same label, different id and icon.
     */
    private val nextDisabled = CustomAction.Builder(
        "player.action.next_disabled",
        context.getString(R.string.rfplayer_notif_label_next),
        R.drawable.pv_vd_notif_next_disabled
    ).build()

    internal fun getPrevious(enable: Boolean): CustomAction {
        return if (enable) previous else previousDisabled
    }

    internal fun getNext(enable: Boolean): CustomAction {
        return if (enable) next else nextDisabled
    }

    internal fun getThirdSlotCustomAction(
        enable: Boolean,
        mediaCustomActions: MutableList<CustomAction>,
    ): CustomAction {
        // The slot key is matched against each action's extras Bundle, so a media action opts into
        // this position by carrying that key.
        return getCustomActionForSlotKey(
            enable,
            mediaCustomActions,
            "com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_3"
        )
    }

    internal fun getFifthSlotCustomAction(
        enable: Boolean,
        mediaCustomActions: MutableList<CustomAction>,
    ): CustomAction {
        return getCustomActionForSlotKey(
            enable,
            mediaCustomActions,
            "com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_5"
        )
    }

    internal fun getSixthSlotCustomAction(
        enable: Boolean,
        mediaCustomActions: MutableList<CustomAction>,
    ): CustomAction {
        return getCustomActionForSlotKey(
            enable,
            mediaCustomActions,
            "com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_6"
        )
    }

    internal fun getSeventhSlotCustomAction(
        enable: Boolean,
        mediaCustomActions: MutableList<CustomAction>,
    ): CustomAction {
        return getCustomActionForSlotKey(
            enable,
            mediaCustomActions,
            "com.talviren.player.SHOW_ON_ANDROID_AUTO_SLOT_7"
        )
    }

    /**
     * Retrieve the [CustomAction] corresponding to the given [slotKey].
     *
     * @param enable true if the slot is enabled.
     * @param mediaCustomActions The media custom actions; the matching one is removed from it.
     * @param slotKey The key related to the slot.
     *
     * @return The corresponding [CustomAction] or the no action place holder if no action can be found for the given [slotKey].
     */
    private fun getCustomActionForSlotKey(
        enable: Boolean,
        mediaCustomActions: MutableList<CustomAction>,
        slotKey: String,
    ): CustomAction {
        // When disabled, the list is left untouched, so a slot-tagged action stays in
        // mediaCustomActions and is later appended at the end by the caller's addAll.
        if (!enable) return noActionPlaceHolder

        // Find the action with the extra key matching the given slot.
        val customAction = mediaCustomActions.firstOrNull {
            // Actions with null extras never match.
            it.extras?.containsKey(slotKey) == true
        }

        // If it exists, remove it so it doesn't appear twice in the list of custom actions.
        mediaCustomActions.remove(customAction)

        // If one action carries several slot keys, only the first slot asked gets it. For example,
        // an action tagged with both SLOT_3 and SLOT_5 is taken and removed by the third slot, so
        // the fifth slot gets the placeholder unless another action carries SLOT_5.
        return customAction ?: noActionPlaceHolder
    }

    override fun getActions(
        playbackActionCondition: PlaybackActionCondition,
    ): Long {
        // These three play flags are set for every media type.
        var actions = PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH

        // Seeking is offered only for AoD and TimeShift media.
        actions = when {
            isAod(playbackActionCondition.mediaType) ||
                isTimeShift(playbackActionCondition.mediaType) -> {
                // Enable progression bar for AoD and TimeShift
                actions or PlaybackStateCompat.ACTION_SEEK_TO
            }

            else -> actions
        }

        // Worked outcomes: in a car, a live item that is not live time shift gets the play flags
        // plus STOP and returns early without PAUSE; other car media get PAUSE but no STOP;
        // outside a car, every type gets both STOP and PAUSE.
        if (playbackActionCondition.isConnectedToCarAppAuto) {
            // A live that cannot be paused can only be stopped
            if (isLive(playbackActionCondition.mediaType) && !isLiveTimeShift(playbackActionCondition.mediaType)) {
                return actions or PlaybackStateCompat.ACTION_STOP
            }
        } else {
            actions = actions or PlaybackStateCompat.ACTION_STOP
        }

        return actions or PlaybackStateCompat.ACTION_PAUSE
    }

    /**
     * Unmatched media types get an empty list, and their mediaCustomActions are neither read nor
     * changed.
     */
    override fun getCustomActions(playbackActionCondition: PlaybackActionCondition): List<CustomAction> {
        return when {
            isAod(playbackActionCondition.mediaType) -> {
                getAodCustomActions(playbackActionCondition)
            }

            isTimeShift(playbackActionCondition.mediaType) -> {
                getTimeShiftCustomActions(playbackActionCondition)
            }

            isLive(playbackActionCondition.mediaType) -> {
                getLiveCustomActions(playbackActionCondition)
            }

            else -> emptyList()
        }
    }

    open fun getAodCustomActions(
        playbackActionCondition: PlaybackActionCondition,
    ): List<CustomAction> {
        val customActions = mutableListOf<CustomAction>()
        // Previous needs next/prev enabled and no ad, and then either looping or not being first.
        // For example, loopEnable false with isFirst true gives the disabled icon.
        customActions.add(
            getPrevious(
                enable = playbackActionCondition.nextPrevActionEnable &&
                    !playbackActionCondition.isAd &&
                    (playbackActionCondition.loopEnable || !playbackActionCondition.isFirst)
            )
        )
        customActions.add(
            getNext(
                enable = playbackActionCondition.nextPrevActionEnable &&
                    !playbackActionCondition.isAd &&
                    (playbackActionCondition.loopEnable || !playbackActionCondition.isLast)
            )
        )
        // Seek buttons are disabled while an ad plays; the two calls are resolved by the parent
        // class.
        customActions.add(getBackward(!playbackActionCondition.isAd))
        customActions.add(getForward(!playbackActionCondition.isAd))

        // Slot-tagged actions follow the four transport buttons in the order 3, 5, 6, 7, at list
        // positions five to eight.
        customActions.add(
            getThirdSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        customActions.add(
            getFifthSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        customActions.add(
            getSixthSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        customActions.add(
            getSeventhSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )

        // Add the remaining AoD media custom actions
        customActions.addAll(playbackActionCondition.mediaCustomActions)
        return customActions
    }

    open fun getTimeShiftCustomActions(
        playbackActionCondition: PlaybackActionCondition,
    ): List<CustomAction> {
        val customActions = mutableListOf<CustomAction>()
        // Unlike AoD, previous here ignores first/last position and looping.
        customActions.add(
            getPrevious(
                playbackActionCondition.nextPrevActionEnable &&
                    !playbackActionCondition.isAd
            )
        )
        // Next and forward also require isLiveTimeShiftDelayed, which the condition sets only for
        // time-shift items.
        customActions.add(
            getNext(
                playbackActionCondition.nextPrevActionEnable &&
                    !playbackActionCondition.isAd &&
                    playbackActionCondition.isLiveTimeShiftDelayed
            )
        )
        customActions.add(getBackward(!playbackActionCondition.isAd))
        customActions.add(
            getForward(
                !playbackActionCondition.isAd &&
                    playbackActionCondition.isLiveTimeShiftDelayed
            )
        )

        customActions.add(
            getThirdSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        customActions.add(
            getFifthSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        customActions.add(
            getSixthSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        customActions.add(
            getSeventhSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )

        // Add the remaining TimeShift media custom actions
        customActions.addAll(playbackActionCondition.mediaCustomActions)
        return customActions
    }

    open fun getLiveCustomActions(
        playbackActionCondition: PlaybackActionCondition,
    ): List<CustomAction> {
        val customActions = mutableListOf<CustomAction>()
        // In live, the list position equals the slot number. Positions one and two are
        // placeholders, position three holds slot 3, position four is a placeholder, positions
        // five to seven hold slots 5 to 7, and position eight is a placeholder.
        customActions.add(noActionPlaceHolder)
        customActions.add(noActionPlaceHolder)

        customActions.add(
            getThirdSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )

        customActions.add(noActionPlaceHolder)

        customActions.add(
            getFifthSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        customActions.add(
            getSixthSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )
        customActions.add(
            getSeventhSlotCustomAction(
                !playbackActionCondition.isAd,
                playbackActionCondition.mediaCustomActions
            )
        )

        // Holds the eighth position so remaining media actions start after it.
        customActions.add(noActionPlaceHolder)

        // Add additional LIVE other actions
        customActions.addAll(playbackActionCondition.mediaCustomActions)
        return customActions
    }
}
