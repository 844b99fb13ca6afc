/*
 * Builds the full speed menu: one entry that opens an option dialog and five entries that each set
 * a fixed speed and pitch, offered only when the source type passes isAod and fails isTimeShift.
 * getActions first stores the parsed current speed in currentSpeed, then builds the opener with
 * that speed's icon and the five speed entries, each flagged as selected when it equals
 * currentSpeed. Because createSpeedAction reads currentSpeed, the field must be updated before the
 * list is built, and it keeps its value between calls. onCustomAction ignores every action.
 */
package com.talviren.player.action.plugins.speed

import android.content.res.Resources
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talviren.player.action.PlayerAction
import com.talviren.player.action.PlayerActionData
import com.talviren.player.action.R
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnOptionDialog
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnPlayerExpandedBottom
import com.talviren.player.action.plugins.favorite.extension.putShowActionOpenOptionDialog
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isTimeShift
import com.talviren.player.provider.implementation.action.CustomActionPlugin
import com.talviren.player.provider.implementation.model.PlayableItem

/**
 * This CustomActionsPlugin opens a BottomSheet with all speed options
 */
class SpeedCustomActionsPlugin(private val resources: Resources) : CustomActionPlugin() {

    /**
     * Starts at SpeedDefault and changes only when getActions takes the speed branch; other source
     * types leave the last value in place.
     */
    private var currentSpeed: Speed = Speed.SpeedDefault

    companion object {
        /**
         * Action string of the opener entry; unlike the speed entries, it carries no speed or
         * pitch arguments.
         */
        const val OPEN_SPEED_BOTTOM_SHEET_ACTION =
            "com.talviren.view.action.OPEN_SPEED_BOTTOM_SHEET_ACTION"
    }

    override fun getActions(
        playableItem: PlayableItem,
        playerActionData: PlayerActionData
    ): List<PlaybackStateCompat.CustomAction> {
        // Other source types get an empty list, so neither the opener nor the speed entries
        // appear.
        return if (playableItem.source.type.isAod() && !playableItem.source.type.isTimeShift()) {
            // Must run before the createSpeedAction calls below, which compare each entry against
            // this value to set its selected flag; at 1.2f only the Speed_1_2 entry is marked
            // selected, and at an unlisted speed only SpeedDefault is.
            currentSpeed = Speed.parseFromSpeed(speed = playerActionData.playbackSpeed)
            // The opener comes first, followed by the five speeds in ascending order from 0.5 to
            // 1.5.
            listOf(
                createBottomSheetOpenAction(currentSpeed),
                createSpeedAction(Speed.Speed_0_5),
                createSpeedAction(Speed.Speed_0_8),
                createSpeedAction(Speed.SpeedDefault),
                createSpeedAction(Speed.Speed_1_2),
                createSpeedAction(Speed.Speed_1_5)
            )
        } else {
            listOf()
        }
    }

    /**
     * Uses a fixed label and a new Bundle rather than PlayerAction args; its icons and tint follow
     * the current speed, so the opener shows what is playing now.
     */
    private fun createBottomSheetOpenAction(speed: Speed) =
        PlaybackStateCompat.CustomAction.Builder(
            OPEN_SPEED_BOTTOM_SHEET_ACTION,
            resources.getString(R.string.action_speed_selection),
            speed.iconResId
        )
            .setExtras(
                Bundle().apply {
                    // Flags the opener for the expanded player's bottom area and as the entry that
                    // opens the option dialog.
                    putShowActionOnPlayerExpandedBottom(true)
                    putShowActionOpenOptionDialog(true)
                    putInt(
                        "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_PLAYER_ICON_RES_ID",
                        speed.iconLargeResId
                    )
                    putBoolean(
                        "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_ICON_TINT_SECONDARY",
                        speed.useSecondaryColor
                    )
                }
            ).build()

    /**
     * Builds an entry that requests the given object's speed and pitch, with that object's label
     * and icon; if the PlayerAction's args bundle is null, the entry has no extras and therefore
     * no selection flag.
     */
    private fun createSpeedAction(speed: Speed): PlaybackStateCompat.CustomAction {
        val playerActionPlaybackUpdate = PlayerAction.PlaybackUpdateSpeedAndPitch(
            speed = speed.speed,
            pitch = speed.pitch
        )

        return PlaybackStateCompat.CustomAction.Builder(
            playerActionPlaybackUpdate.type.action,
            resources.getString(speed.labelResId),
            speed.iconResId
        )
            .setExtras(playerActionPlaybackUpdate.args?.addExtras(speed, speed == currentSpeed))
            .build()
    }

    /**
     * Marks the entry for the option dialog, records whether it is the current speed and adds its
     * large icon and tint flag; returns the same bundle for setExtras.
     */
    private fun Bundle.addExtras(
        speed: Speed,
        isSelected: Boolean
    ) =
        apply {
            putShowActionOnOptionDialog(true)
            putBoolean(
                "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_PLAYER_SPEED_IS_SELECTED",
                isSelected
            )
            putInt(
                "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_PLAYER_ICON_RES_ID",
                speed.iconLargeResId
            )
            putBoolean(
                "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_ICON_TINT_SECONDARY",
                speed.useSecondaryColor
            )
        }

    /**
     * Ignores every action it receives, including OPEN_SPEED_BOTTOM_SHEET_ACTION.
     */
    override fun onCustomAction(
        action: String,
        arg1: String?,
        arg2: String?,
        extras: Bundle?,
        playableItem: PlayableItem
    ) {
        // NO-OP
    }

    /**
     * Holds the five menu speeds; every non-default object pairs a slower speed with a higher
     * pitch or a faster speed with a lower pitch, and only SpeedDefault uses the primary tint. The
     * objects define no equals, so the == check in createSpeedAction compares identity.
     */
    sealed class Speed(
        val speed: Float = 1.0f,
        val pitch: Float = 1.0f,
        @StringRes val labelResId: Int,
        @DrawableRes val iconResId: Int,
        @DrawableRes val iconLargeResId: Int,
        val useSecondaryColor: Boolean = false
    ) {

        object Speed_0_5 : Speed(
            speed = 0.5f,
            pitch = 1.04f,
            labelResId = R.string.action_speed_0_5,
            iconResId = R.drawable.ic_action_speed_0_5,
            iconLargeResId = R.drawable.ic_action_speed_0_5_large,
            useSecondaryColor = true
        )

        object Speed_0_8 : Speed(
            speed = 0.8f,
            pitch = 1.02f,
            labelResId = R.string.action_speed_0_8,
            iconResId = R.drawable.ic_action_speed_0_8,
            iconLargeResId = R.drawable.ic_action_speed_0_8_large,
            useSecondaryColor = true
        )

        /**
         * Keeps speed 1.0 and pitch 1.0 from the constructor defaults.
         */
        object SpeedDefault : Speed(
            labelResId = R.string.action_speed_default,
            iconResId = R.drawable.ic_action_speed_default,
            iconLargeResId = R.drawable.ic_action_speed_default_large
        )

        object Speed_1_2 : Speed(
            speed = 1.2f,
            pitch = 0.98f,
            labelResId = R.string.action_speed_1_2,
            iconResId = R.drawable.ic_action_speed_1_2,
            iconLargeResId = R.drawable.ic_action_speed_1_2_large,
            useSecondaryColor = true
        )

        object Speed_1_5 : Speed(
            speed = 1.5f,
            pitch = 0.96f,
            labelResId = R.string.action_speed_1_5,
            iconResId = R.drawable.ic_action_speed_1_5,
            iconLargeResId = R.drawable.ic_action_speed_1_5_large,
            useSecondaryColor = true
        )

        companion object {
            /**
             * Matches exact floats: 0.5f, 0.8f, 1.2f and 1.5f map to their objects, while null,
             * 1.0f or a near value such as 1.19f all map to SpeedDefault.
             */
            fun parseFromSpeed(speed: Float?): Speed {
                return when (speed) {
                    Speed_0_8.speed -> {
                        Speed_0_8
                    }
                    Speed_0_5.speed -> {
                        Speed_0_5
                    }
                    Speed_1_2.speed -> {
                        Speed_1_2
                    }
                    Speed_1_5.speed -> {
                        Speed_1_5
                    }
                    else -> {
                        SpeedDefault
                    }
                }
            }
        }
    }
}
