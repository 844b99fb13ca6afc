/*
 * Defines the route string for the welcome onboarding screen and a NavController extension that
 * navigates to that route.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.welcome

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal const val WELCOME_BOARDING_ROUTE = "welcomeBoarding"

fun NavController.navigateWelcomeBoarding() {
    navigate(WELCOME_BOARDING_ROUTE)
}
