/*
 * Maps STANDBY_ROUTE to StandbyRoute, with no declared argument types.
 */
package com.talviren.radio.francebleu.android.screen.standby

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.standbyScreen(){
    composable(route = STANDBY_ROUTE){
        StandbyRoute()
    }
}
