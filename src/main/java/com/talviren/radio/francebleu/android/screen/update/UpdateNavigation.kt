/*
 * Names the update screen's navigation route and adds a NavController shortcut that opens it.
 */
package com.talviren.radio.francebleu.android.screen.update

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val UPDATE_ROUTE = "update"

fun NavController.navigateUpdate() = navigate(UPDATE_ROUTE)
