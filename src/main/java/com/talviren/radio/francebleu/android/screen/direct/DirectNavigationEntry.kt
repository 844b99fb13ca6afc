/*
 * Navigation destination that shows DirectRoute and does not read its back stack entry.
 */
package com.talviren.radio.francebleu.android.screen.direct

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun DirectNavigationEntry(entry : NavBackStackEntry) {
    DirectRoute()
}
