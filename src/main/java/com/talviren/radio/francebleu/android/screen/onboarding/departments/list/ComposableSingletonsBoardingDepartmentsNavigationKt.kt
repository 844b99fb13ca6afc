package com.talviren.radio.francebleu.android.screen.onboarding.departments.list

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object ComposableSingletonsBoardingDepartmentsNavigationKt {
    // Destination content for the boarding departments screen
    val lambda_1: @Composable (NavBackStackEntry) -> Unit =
        { _: NavBackStackEntry ->
            BoardingDepartmentsRoute()
        }
}
