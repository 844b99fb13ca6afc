/*
 * Registers the concept search screen at conceptSearchScreenRoute as an argument-free destination
 * that shows ConceptSearchRoute.
 */
package com.talviren.radio.francebleu.android.screen.conceptssearch

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.conceptSearchScreen() {
    composable(route = conceptSearchScreenRoute) {
        ConceptSearchRoute()
    }
}
