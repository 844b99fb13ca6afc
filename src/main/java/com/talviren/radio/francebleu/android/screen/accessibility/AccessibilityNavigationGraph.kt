/*
 * Registers the accessibility screen under ACCESSIBILITY_ROUTE. The destination reads no arguments
 * and simply shows AccessibilityRoute.
 */
package com.talviren.radio.francebleu.android.screen.accessibility

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Extension on [NavGraphBuilder] to register the accessibility screen.
 */
fun NavGraphBuilder.accessibility() =
    composable(ACCESSIBILITY_ROUTE) {
        AccessibilityRoute()
    }
