/*
 * Registers the address destination, declaring requestCode as an Int and rendering through the
 * shared AddressNavigationContent lambda.
 */
package com.talviren.radio.francebleu.android.screen.address

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

fun NavGraphBuilder.addressScreen() {
    // The argument name must match the {requestCode} placeholder in ADDRESS_ROUTE, or the segment
    // is not bound to it.
    composable(
        route = ADDRESS_ROUTE,
        arguments = listOf(navArgument("requestCode") { type = NavType.IntType }),
    ) { entry ->
        AddressNavigationContent.routeContent(entry)
    }
}
