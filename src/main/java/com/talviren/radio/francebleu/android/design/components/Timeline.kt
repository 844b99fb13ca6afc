/*
 * Draws a thin progress bar whose filled part grows from the current position to full width over
 * the time left. Timeline gets a starting fraction and a remaining duration from TimelineUtils and
 * animates the fill width between them. It picks the track and fill colours by theme, and a
 * preview renders it with all times set to zero.
 */
package com.talviren.radio.francebleu.android.design.components

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.common.TimelineUtils
import com.talviren.radio.francebleu.android.design.proprety.components.TimelineProperty
import com.talviren.radio.francebleu.android.design.proprety.theme.TimelineThemeColors
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun Timeline(
    property: TimelineProperty,
    theme: TimelineThemeColors,
    modifier: Modifier = Modifier
) {
    val initialWeight = TimelineUtils.getWeight(property)
    val duration = TimelineUtils.getRemainingDurationInMillis(property)
    // Remembered without keys, so the start fraction is captured on first composition only; later
    // property changes recompute initialWeight and duration but do not move this stored value.
    val targetValue = remember { mutableFloatStateOf(initialWeight) }
    // The tween eases from the current animated value to targetValue over duration milliseconds,
    // so the sweep to 1f takes the remaining time.
    val weight = animateFloatAsState(
        targetValue = targetValue.floatValue,
        animationSpec = tween(durationMillis = duration), label = "",
    )
    Row(
        modifier = modifier
            .height(dimensionResource(R.dimen.half_unit))
            .fillMaxWidth()
            .background(colorResource(id = getTimelineBackgroundColor(theme))),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(fraction = weight.value)
                .background(colorResource(id = getTimelineColor(theme)))
        )
    }
    // Animates the bar to full width over the remaining duration
    LaunchedEffect(true) {
        // Keyed on a constant, so this runs once when Timeline enters composition; setting the
        // target here rather than at creation lets the animation start from initialWeight instead
        // of jumping straight to 1f.
        targetValue.floatValue = 1f
    }
}

@Composable
private fun getTimelineBackgroundColor(theme: TimelineThemeColors) = when (theme) {
    TimelineThemeColors.BLUE -> R.color.token_bg_accent_grey_subtle
    TimelineThemeColors.RED -> R.color.token_bg_secondary
}

@Composable
private fun getTimelineColor(theme: TimelineThemeColors) = when (theme) {
    TimelineThemeColors.BLUE -> R.color.token_bg_brand_primary
    TimelineThemeColors.RED -> R.color.token_bg_live
}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview
@PreviewLightDark
fun TimelinePreview() {
    IciTheme {
        Timeline(
            property = TimelineProperty(
                startTimeMs = 0,
                endTimeMs = 0,
                nowTimeMs = 0,

            ),
            theme = TimelineThemeColors.BLUE
        )
    }
}
