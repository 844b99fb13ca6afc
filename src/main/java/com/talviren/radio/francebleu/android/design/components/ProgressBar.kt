/*
 * Renders a horizontal progress bar whose filled part animates from a starting fraction to full
 * width over the remaining time. ProgressBarUtils turns the property into a starting weight and a
 * remaining duration. The weight seeds a remembered target, and a one-time effect then moves the
 * target to 1f, so animateFloatAsState tweens across that duration. The theme enum picks one color
 * resource for the track and one for the fill.
 */
package com.talviren.radio.francebleu.android.design.components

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
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.common.ProgressBarUtils
import com.talviren.radio.francebleu.android.design.proprety.components.ProgressBarProperty
import com.talviren.radio.francebleu.android.design.proprety.theme.ProgressBarThemeColors
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun ProgressBar(
    property: ProgressBarProperty,
    theme: ProgressBarThemeColors,
    modifier: Modifier = Modifier,
) {
    // Computation
    val weight: Float = ProgressBarUtils.getWeight(property)
    val remainingDurationInMillis: Int = ProgressBarUtils.getRemainingDurationInMillis(property)

    // Animation
    val animationTarget = remember { mutableFloatStateOf(weight) }
    val animationState: State<Float> = animateFloatAsState(
        targetValue = animationTarget.floatValue,
        label = "",
        animationSpec = tween(
            durationMillis = remainingDurationInMillis,
            delayMillis = 0,
        ),
    )

    // Compose
    Row(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.half_unit))
            .fillMaxWidth()
            .background(color = colorResource(id = getProgressBarBackgroundColor(theme))),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // fillMaxWidth takes the animated fraction of the Row's width: a weight of 0.5 first fills
        // half the track, then grows to the whole track.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(animationState.value)
                .background(color = colorResource(id = getProgressBarColor(theme))),
        )
    }

    // Effect
    LaunchedEffect(key1 = true) {
        animationTarget.floatValue = 1f
    }
}

@Composable
private fun getProgressBarBackgroundColor(colors: ProgressBarThemeColors) = when (colors) {
    ProgressBarThemeColors.BLUE -> R.color.token_bg_accent_grey_subtle
    ProgressBarThemeColors.RED -> R.color.token_bg_secondary
}

@Composable
private fun getProgressBarColor(colors: ProgressBarThemeColors) = when (colors) {
    ProgressBarThemeColors.BLUE -> R.color.token_bg_brand_primary
    ProgressBarThemeColors.RED -> R.color.token_bg_live
}

@UiModePreviews
@Composable
fun ProgressBarRedPreview() {
    IciTheme {
        ProgressBar(
            ProgressBarProperty(0, 100, 50),

            ProgressBarThemeColors.RED,
        )
    }
}
