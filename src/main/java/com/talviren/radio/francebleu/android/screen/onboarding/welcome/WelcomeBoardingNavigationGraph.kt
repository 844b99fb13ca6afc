/*
 * Registers the welcome step of boarding under WELCOME_BOARDING_ROUTE, with no declared argument
 * types.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.welcome

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.welcomeBoardingScreen() {
    composable(route = WELCOME_BOARDING_ROUTE) {
        WelcomeBoardingRoute()
    }
}
