/*
 * Offers a single playback-speed button that steps through five speeds in a fixed loop, but only
 * for items whose source type passes isAod and fails isTimeShift. getActions reads the player's
 * current speed, maps it to a Speed object with parseFromSpeed, picks the next step with
 * getFollowingNavigationSpeed and builds one custom action that carries that next speed and pitch,
 * with display extras added to its argument bundle. The plugin keeps no state between calls, so
 * the button always follows the speed reported in PlayerActionData.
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
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnPlayerExpandedBottom
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnStandardNotification
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isTimeShift
import com.talviren.player.provider.implementation.action.CustomActionPlugin
import com.talviren.player.provider.implementation.model.PlayableItem

class SpeedCustomActionPlugin(
    private val resources: Resources,
    private val showOnStandardNotification: Boolean = false,
    private val showInPlayerExtandedBottom: Boolean = true
) : CustomActionPlugin() {

    /**
     * Advances the loop 1.0 → 1.2 → 1.5 → 0.5 → 0.8 → 1.0; only OneDown reaches the else branch,
     * so a button at 0.8 leads back to normal speed.
     */
    private fun getFollowingNavigationSpeed(speed: Speed): Speed {
        return when (speed) {
            Speed.Default -> Speed.OneUp
            Speed.OneUp -> Speed.TwoUp
            Speed.TwoUp -> Speed.TwoDown
            Speed.TwoDown -> Speed.OneDown
            else -> Speed.Default
        }
    }

    /**
     * Writes the two visibility flags from the constructor, plus the current speed's large icon
     * and tint flag, into the receiver bundle, and returns that same bundle so it can go straight
     * to setExtras.
     */
    private fun Bundle.addExtras(speed: Speed) = apply {
        putShowActionOnStandardNotification(showOnStandardNotification)
        putShowActionOnPlayerExpandedBottom(showInPlayerExtandedBottom)
        putInt(
            "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_PLAYER_ICON_RES_ID",
            speed.iconLargeResId
        )
        putBoolean(
            "com.talviren.player.view.extra.EXTRA_CUSTOM_ACTION_ICON_TINT_SECONDARY",
            speed.useSecondaryColor
        )
    }

    override fun getActions(
        playableItem: PlayableItem,
        playerActionData: PlayerActionData
    ): List<PlaybackStateCompat.CustomAction> {
        // Other source types get an empty list, so no speed button appears for them.
        return if (playableItem.source.type.isAod() && !playableItem.source.type.isTimeShift()) {
            // A null or unlisted speed, such as 1.25f, parses to Default, so the button then
            // offers 1.2.
            val speed = Speed.parseFromSpeed(
                speed = playerActionData.playbackSpeed
            )
            val followingNavigation = getFollowingNavigationSpeed(speed)
            // The action targets the next speed, so pressing the button at 1.5 requests 0.5 with
            // pitch 1.04; if this action's args bundle is null, the built action has no extras at
            // all.
            val playbackSpeed = PlayerAction.PlaybackUpdateSpeedAndPitch(
                speed = followingNavigation.speed,
                pitch = followingNavigation.pitch
            )

            // Label announces the next speed, icon shows the current one
            val customAction = PlaybackStateCompat.CustomAction.Builder(
                playbackSpeed.type.action,
                resources.getString(followingNavigation.labelResId),
                speed.iconResId
            )
                .setExtras(playbackSpeed.args?.addExtras(speed))
                .build()

            listOf(customAction)
        } else {
            listOf()
        }
    }

    /**
     * Ignores every action it receives; the speed change travels in the PlayerAction type's action
     * string and args instead.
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
     * Each step bundles speed, pitch, label, small and large icons and a tint flag; every
     * non-default step pairs a speed below 1 with a pitch above 1, or a speed above 1 with a pitch
     * below 1, and only Default keeps the primary tint.
     */
    private sealed class Speed(
        val speed: Float = 1.0f,
        val pitch: Float = 1.0f,
        @StringRes val labelResId: Int,
        @DrawableRes val iconResId: Int,
        @DrawableRes val iconLargeResId: Int,
        val useSecondaryColor: Boolean = false
    ) {

        companion object {
            /**
             * Matches by exact float equality against the four non-default speeds; anything else,
             * including null and 1.0f, yields Default.
             */
            fun parseFromSpeed(speed: Float?): Speed {
                return when (speed) {
                    OneDown.speed -> {
                        OneDown
                    }
                    TwoDown.speed -> {
                        TwoDown
                    }
                    OneUp.speed -> {
                        OneUp
                    }
                    TwoUp.speed -> {
                        TwoUp
                    }
                    else -> {
                        Default
                    }
                }
            }
        }

        object OneDown : Speed(
            speed = 0.8f,
            pitch = 1.02f,
            labelResId = R.string.action_speed_0_8,
            iconResId = R.drawable.ic_action_speed_0_8,
            iconLargeResId = R.drawable.ic_action_speed_0_8_large,
            useSecondaryColor = true
        )

        object OneUp : Speed(
            speed = 1.2f,
            pitch = 0.98f,
            labelResId = R.string.action_speed_1_2,
            iconResId = R.drawable.ic_action_speed_1_2,
            iconLargeResId = R.drawable.ic_action_speed_1_2_large,
            useSecondaryColor = true
        )

        object TwoDown : Speed(
            speed = 0.5f,
            pitch = 1.04f,
            labelResId = R.string.action_speed_0_5,
            iconResId = R.drawable.ic_action_speed_0_5,
            iconLargeResId = R.drawable.ic_action_speed_0_5_large,
            useSecondaryColor = true
        )

        object TwoUp : Speed(
            speed = 1.5f,
            pitch = 0.96f,
            labelResId = R.string.action_speed_1_5,
            iconResId = R.drawable.ic_action_speed_1_5,
            iconLargeResId = R.drawable.ic_action_speed_1_5_large,
            useSecondaryColor = true
        )

        /**
         * Takes speed 1.0, pitch 1.0 and a false tint flag from the constructor defaults.
         */
        object Default : Speed(
            labelResId = R.string.action_speed_default,
            iconResId = R.drawable.ic_action_speed_default,
            iconLargeResId = R.drawable.ic_action_speed_default_large
        )
    }
}
