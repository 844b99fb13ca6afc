/*
 * Navigation content lambda that ignores its back stack entry and shows ConceptDetailsRoute with
 * default arguments.
 */
package com.talviren.radio.francebleu.android.screen.conceptdetails

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val conceptDetailsRouteContent:
        @Composable (backStackEntry: NavBackStackEntry) -> Unit = {
    ConceptDetailsRoute()
}
