/*
 * Holds the address destination's content as a single object property, so addressScreen reuses one
 * composable lambda rather than building a new one for each back stack entry.
 */
package com.talviren.radio.francebleu.android.screen.address

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Suppress("ClassName")
internal object AddressNavigationContent {
    /**
     * One shared lambda instance, rendering AddressRoute with its default modifier and view model.
     */
    internal val routeContent: @Composable ((NavBackStackEntry) -> Unit) = {
        AddressRoute()
    }
}
