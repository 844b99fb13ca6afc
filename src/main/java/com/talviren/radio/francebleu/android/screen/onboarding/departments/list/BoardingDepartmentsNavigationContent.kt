/*
 * Keeps the departments list destination content as one shared lambda. The lambda ignores the back
 * stack entry it is given and only shows BoardingDepartmentsRoute.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.departments.list

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object BoardingDepartmentsNavigationContent {
    // Destination content for the boarding departments screen
    val routeContent: @Composable (NavBackStackEntry) -> Unit =
        { _: NavBackStackEntry ->
            BoardingDepartmentsRoute()
        }
}
