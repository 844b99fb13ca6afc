/*
 * Registers the events screen under the literal route "events" and shows EventsRoute without
 * arguments.
 */
package com.talviren.radio.francebleu.android.screen.events

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.eventsScreen() {
    composable(route = "events") {
        EventsRoute()
    }
}
