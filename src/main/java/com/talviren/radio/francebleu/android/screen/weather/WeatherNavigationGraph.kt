/*
 * Registers the weather screen under the literal route "weather", with no arguments.
 */
package com.talviren.radio.francebleu.android.screen.weather

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.weatherScreen() {
    composable("weather") {
        WeatherRoute()
    }
}
