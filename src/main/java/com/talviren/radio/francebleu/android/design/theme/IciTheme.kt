/*
 * Builds the app theme by choosing a light or dark Material 3 colour scheme, then wrapping content
 * in MaterialTheme while providing custom typography, shapes and ripple through composition
 * locals. UI is wrapped in IciTheme near the root, and descendants read these values through
 * accessors such as MaterialTheme.iciShape. The ripple takes its colour from a resource and uses
 * one fixed alpha for every interaction state. The file-wide suppression is what lets the
 * deprecated ripple theme API compile here.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.talviren.radio.francebleu.android.design.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.theme.color.PrimitiveBlueBlue700
import com.talviren.radio.francebleu.android.design.theme.color.PrimitiveBlueBue400
import com.talviren.radio.francebleu.android.design.theme.color.PrimitiveNeutralGrey00
import com.talviren.radio.francebleu.android.design.theme.color.PrimitiveNeutralGrey900
import com.talviren.radio.francebleu.android.design.theme.typographys.LocalIciTypography
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Only primary and onPrimary are set, so every other colour role keeps the Material 3 light
 * default.
 */
private val LightColorScheme = lightColorScheme(
    primary = PrimitiveBlueBlue700,
    onPrimary = PrimitiveNeutralGrey00
)

private val DarkColorScheme = darkColorScheme(
    primary = PrimitiveBlueBue400,
    onPrimary = PrimitiveNeutralGrey900
)

@Composable
fun IciTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // darkTheme follows the system setting unless the caller passes a value, and an explicit true
    // or false picks that scheme whatever the device setting is.
    val colorScheme = if (darkTheme) {
        DarkColorScheme
    } else {
        LightColorScheme
    }

    MaterialTheme(colorScheme = colorScheme) {
        // The locals are provided inside MaterialTheme, so content sees both the colour scheme and
        // these values.
        CompositionLocalProvider(
            LocalIciTypography provides iciTypography,
            LocalIciShape provides iciShape,
            LocalRippleTheme provides IciRippleTheme,
            content = content
        )
    }
}

private object IciRippleTheme : RippleTheme {

    /**
     * A single value of 0.1f gives dragged, focused, hovered and pressed states the same faint
     * opacity.
     */
    private const val ALPHA_VALUE = 0.1f

    @Composable
    override fun defaultColor(): Color = colorResource(id = R.color.main_ripple)

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        draggedAlpha = ALPHA_VALUE,
        focusedAlpha = ALPHA_VALUE,
        hoveredAlpha = ALPHA_VALUE,
        pressedAlpha = ALPHA_VALUE
    )
}
