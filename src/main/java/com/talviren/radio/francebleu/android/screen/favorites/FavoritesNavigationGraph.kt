/*
 * Registers the favorites screen at FAVORITES_ROUTE as an argument-free destination that shows
 * FavoritesRoute.
 */
package com.talviren.radio.francebleu.android.screen.favorites

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.favoritesScreen() {
    composable(FAVORITES_ROUTE) {
        FavoritesRoute()
    }
}
