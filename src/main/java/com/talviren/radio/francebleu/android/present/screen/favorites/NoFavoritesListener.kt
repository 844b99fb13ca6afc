/*
 * Callback for the add-favorite action in the empty-favorites row.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites

interface NoFavoritesListener {
    fun onAddNewFavoriteClick()
}
