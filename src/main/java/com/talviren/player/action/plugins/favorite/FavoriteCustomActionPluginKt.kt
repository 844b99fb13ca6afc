@file:JvmName("FavoriteCustomActionPluginKt")

package com.talviren.player.action.plugins.favorite

import android.os.Bundle
import com.talviren.player.action.plugins.favorite.FavoriteCustomActionPlugin.Companion.PLAYABLE_ITEM_EXTRA_IS_AVAILABLE_KEY
import com.talviren.player.action.plugins.favorite.FavoriteCustomActionPlugin.Companion.PLAYABLE_ITEM_EXTRA_IS_FAVORITE_KEY

/**
 * Add action favorite extra to playable item extra bundle.
 */
fun Bundle?.addActionFavoriteExtra(
    isAvailable: Boolean = false,
    isFavorite: Boolean = false
): Bundle {
    // A null receiver gets a new Bundle; otherwise the receiver itself is modified and returned.
    // Both keys are always written, so the defaults overwrite earlier values.
    return (this ?: Bundle()).apply {
        putBoolean(PLAYABLE_ITEM_EXTRA_IS_AVAILABLE_KEY, isAvailable)
        putBoolean(PLAYABLE_ITEM_EXTRA_IS_FAVORITE_KEY, isFavorite)
    }
}

internal fun Bundle?.isActionFavoriteAvailable(): Boolean {
    // A null bundle or a missing key reads as false.
    return this?.getBoolean(PLAYABLE_ITEM_EXTRA_IS_AVAILABLE_KEY) ?: false
}

internal fun Bundle?.isActionFavoriteIsFavorite(): Boolean {
    return this?.getBoolean(PLAYABLE_ITEM_EXTRA_IS_FAVORITE_KEY) ?: false
}
