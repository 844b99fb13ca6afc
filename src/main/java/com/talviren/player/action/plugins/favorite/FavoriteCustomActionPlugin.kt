/*
 * Turns favorite flags kept in a PlayableItem's extras bundle into at most one media-session
 * custom action, and turns a press of that action back into a callback. A producer writes the
 * flags with addActionFavoriteExtra, getActions reads them through the two internal readers and
 * picks the add or remove button, and onCustomAction maps the pressed action string back to a
 * Boolean for onClick. The companion constants link both directions: action strings name the
 * buttons, extra keys name the flags.
 */
package com.talviren.player.action.plugins.favorite

import android.content.res.Resources
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat.CustomAction
import com.talviren.player.action.PlayerActionData
import com.talviren.player.action.R
import com.talviren.player.action.plugins.favorite.FavoriteCustomActionPlugin.Companion.PLAYABLE_ITEM_EXTRA_IS_AVAILABLE_KEY
import com.talviren.player.action.plugins.favorite.FavoriteCustomActionPlugin.Companion.PLAYABLE_ITEM_EXTRA_IS_FAVORITE_KEY
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnAndroidAutoSlot3
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnPlayerCollapsed
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnPlayerExpandedFeatures
import com.talviren.player.action.plugins.favorite.extension.putShowActionOnStandardNotification
import com.talviren.player.provider.implementation.action.CustomActionPlugin
import com.talviren.player.provider.implementation.model.PlayableItem

/**
 * Default Add Favorite [CustomActionPlugin] implementation that contains "Add Favorite" and "Remove Favorite" buttons.
 * @param onClick is used to notify the user when one of these buttons is pressed.
 */
class FavoriteCustomActionPlugin(
    private val resources: Resources,
    private val showOnStandardNotification: Boolean = false,
    private val showInPlayerCollapsed: Boolean = false,
    private val showInPlayerExpandedFeatures: Boolean = true,
    private val onClick: (PlayableItem, Boolean) -> Unit
) : CustomActionPlugin() {

    /**
     * Returns an empty list unless the extras exist and carry the availability flag as true.
     * Otherwise it returns exactly one action chosen by the current state: an item already marked
     * favorite gets the remove action with the "on" drawable, any other item gets the add action
     * with the "off" drawable. For example, extras with available=true and favorite=false give one
     * CUSTOM_ACTION_ADD_FAVORITE action.
     */
    override fun getActions(
        playableItem: PlayableItem,
        playerActionData: PlayerActionData
    ): List<CustomAction> {
        return if (playableItem.extras != null &&
            playableItem.extras.isActionFavoriteAvailable()
        ) {
            listOf(
                if (playableItem.extras.isActionFavoriteIsFavorite()) {
                    CustomAction.Builder(
                        CUSTOM_ACTION_REMOVE_FAVORITE,
                        resources.getString(R.string.action_favorite_remove),
                        R.drawable.pv_vd_action_favorite_on
                    )
                } else {
                    CustomAction.Builder(
                        CUSTOM_ACTION_ADD_FAVORITE,
                        resources.getString(R.string.action_favorite_add),
                        R.drawable.pv_vd_action_favorite_off
                    )
                }.setExtras(buildExtras()).build()
            )
        } else {
            emptyList()
        }
    }

    /**
     * Builds a new bundle on each call from the constructor options; the Android Auto slot 3 flag
     * is set whatever those options are.
     */
    private fun buildExtras(): Bundle =
        Bundle().apply {
            putShowActionOnStandardNotification(showOnStandardNotification)
            putShowActionOnPlayerExpandedFeatures(showInPlayerExpandedFeatures)
            putShowActionOnPlayerCollapsed(showInPlayerCollapsed)
            putShowActionOnAndroidAutoSlot3()
        }

    /**
     * The pressed action id becomes the favorite state to request: the add id gives true and the
     * remove id gives false.
     */
    override fun onCustomAction(
        action: String,
        parentId: String?,
        mediaId: String?,
        extras: Bundle?,
        playableItem: PlayableItem,
    ) {
        val isFavorite = when (action) {
            CUSTOM_ACTION_ADD_FAVORITE -> true
            CUSTOM_ACTION_REMOVE_FAVORITE -> false
            else -> null
        }
        // Any other action string maps to null, so onClick fires only for this plugin's two ids.
        isFavorite?.let {
            onClick.invoke(playableItem, it)
        }
    }

    companion object {
        /**
         * getActions sets these ids and onCustomAction matches on them, so both must keep
         * identical values.
         */
        const val CUSTOM_ACTION_ADD_FAVORITE =
            "com.talviren.player.action.plugins.favorite.CUSTOM_ACTION_ADD_FAVORITE"
        const val CUSTOM_ACTION_REMOVE_FAVORITE =
            "com.talviren.player.action.plugins.favorite.CUSTOM_ACTION_REMOVE_FAVORITE"

        /**
         * addActionFavoriteExtra writes these keys and the two internal readers look them up.
         */
        const val PLAYABLE_ITEM_EXTRA_IS_AVAILABLE_KEY =
            "com.talviren.player.action.plugins.favorite.PLAYABLE_ITEM_EXTRA_IS_AVAILABLE_KEY"
        const val PLAYABLE_ITEM_EXTRA_IS_FAVORITE_KEY =
            "com.talviren.player.action.plugins.favorite.PLAYABLE_ITEM_EXTRA_IS_FAVORITE_KEY"
    }
}

/**
 * Add action favorite extra to playable item extra bundle.
 */
fun Bundle?.addActionFavoriteExtra(
    isAvailable: Boolean = false,
    isFavorite: Boolean = false
): Bundle {
    // Reuses and changes the receiver bundle when there is one, creating a bundle only for null.
    // Both keys are always written, so a call with the defaults resets earlier flags to false.
    return (this ?: Bundle()).apply {
        putBoolean(PLAYABLE_ITEM_EXTRA_IS_AVAILABLE_KEY, isAvailable)
        putBoolean(PLAYABLE_ITEM_EXTRA_IS_FAVORITE_KEY, isFavorite)
    }
}

/**
 * A null receiver or a missing key yields false, because Bundle.getBoolean defaults to false.
 */
internal fun Bundle?.isActionFavoriteAvailable(): Boolean {
    return this?.getBoolean(PLAYABLE_ITEM_EXTRA_IS_AVAILABLE_KEY) ?: false
}

internal fun Bundle?.isActionFavoriteIsFavorite(): Boolean {
    return this?.getBoolean(PLAYABLE_ITEM_EXTRA_IS_FAVORITE_KEY) ?: false
}
