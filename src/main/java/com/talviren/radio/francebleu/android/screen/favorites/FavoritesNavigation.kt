/*
 * Holds the favorites route string and a NavController extension that navigates to that route.
 */
package com.talviren.radio.francebleu.android.screen.favorites

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val FAVORITES_ROUTE = "favorites"

fun NavController.navigateToFavorites() =
    navigate(FAVORITES_ROUTE)
