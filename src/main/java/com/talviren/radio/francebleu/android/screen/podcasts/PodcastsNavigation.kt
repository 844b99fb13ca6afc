package com.talviren.radio.francebleu.android.screen.podcasts

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Navigates to the Podcasts screen.
 */
internal fun NavController.navigateToPodcasts() {
    this.navigate(PODCASTS_ROUTE)
}

/**
 * Adds a podcasts screen to the [NavGraphBuilder].
 */
internal fun NavGraphBuilder.podcastsScreen() {
    // Shares PODCASTS_ROUTE with navigateToPodcasts, so navigating always resolves to this
    // registered destination.
    composable(PODCASTS_ROUTE) {
        PodcastsRoute()
    }
}

/**
 * Route for the podcasts screen.
 */
private const val PODCASTS_ROUTE = "podcasts"
