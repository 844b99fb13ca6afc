/*
 * Maps UPDATE_ROUTE to UpdateRoute, with no declared argument types.
 */
package com.talviren.radio.francebleu.android.screen.update

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.updateScreen() {
    composable(UPDATE_ROUTE) { UpdateRoute() }
}
