/*
 * Navigates to the "weather" route, which must match the destination's registered route exactly.
 */
package com.talviren.radio.francebleu.android.screen.weather

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavController.navigateToWeather() {
    navigate("weather")
}
