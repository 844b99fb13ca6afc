/*
 * Adds a NavController extension that opens the credits screen by its route string.
 */
package com.talviren.radio.francebleu.android.screen.credits

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavController.navigateToCredits() {
    navigate("credits")
}
