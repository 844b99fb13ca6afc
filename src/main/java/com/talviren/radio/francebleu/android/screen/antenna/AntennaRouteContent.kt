/*
 * Navigation destination content that ignores the back stack entry and shows AntennaRoute.
 */
package com.talviren.radio.francebleu.android.screen.antenna

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

val antennaRouteContent: @Composable ((NavBackStackEntry) -> Unit) = {
    AntennaRoute()
}
