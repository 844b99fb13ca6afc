/*
 * Defines the address route pattern and the call that opens it with an integer request code.
 */
package com.talviren.radio.francebleu.android.screen.address

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

const val ADDRESS_ROUTE = "address/{requestCode}"

fun NavController.navigateToAddress(requestCode: Int) {
    // The code fills the {requestCode} placeholder, so 42 gives "address/42", which addressScreen
    // reads back as an Int.
    navigate("address/$requestCode")
}
