/*
 * Destination content that shows the web radio detail route, ignoring the back stack entry.
 */
package com.talviren.radio.francebleu.android.screen.webradiodetail

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val webRadioDetailContent: @Composable (NavBackStackEntry) -> Unit = {
    WebRadioRoute()
}
