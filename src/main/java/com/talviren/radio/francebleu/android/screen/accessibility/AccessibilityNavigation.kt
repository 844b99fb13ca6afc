package com.talviren.radio.francebleu.android.screen.accessibility

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Used both to register and to navigate, so the destination and the navigate call always match.
 */
const val ACCESSIBILITY_ROUTE = "accessibility"

/**
 * Extension on [NavController] to navigate to the accessibility screen.
 */
fun NavController.navigateToAccessibility() =
    navigate(ACCESSIBILITY_ROUTE)
