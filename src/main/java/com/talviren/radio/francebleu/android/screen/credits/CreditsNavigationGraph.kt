/*
 * Registers the credits screen under the literal route "credits"; it takes no arguments.
 */
package com.talviren.radio.francebleu.android.screen.credits

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.creditsScreen() {
    composable("credits") { CreditsRoute() }
}
