/*
 * Draws a round icon button whose size, colors and optional endless spin come from its property
 * and theme inputs. IciRoundedButton keeps one remembered rotation Animatable: a LaunchedEffect
 * drives it according to the requested animation kind, and the Icon reads its angle. getSize and
 * getIconPadding turn each of the three size steps into dimension resources for the outer bounds
 * and the inner icon padding. A preview shows every size and theme pair, with an enabled and a
 * disabled copy side by side.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.animation.AnimateProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonThemeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.theme.color.toButtonContainerColor
import com.talviren.radio.francebleu.android.design.theme.color.toButtonContentColor

@Composable
public fun IciRoundedButton(
    modifier: Modifier = Modifier,
    property: RoundedButtonProperty,
    theme: RoundedButtonThemeProperty,
    enabled: Boolean,
) {
    // remember keeps the same Animatable across recompositions, so the effect and the Icon share
    // one angle; starting at 0 degrees leaves the icon upright.
    val rotation = remember { Animatable(InitialAngleDegrees) }

    // Keyed on the animation kind, so a change cancels the running coroutine and starts a new one;
    // switching from Rotation to None stops the spin and snaps the angle back to 0.
    LaunchedEffect(property.animateProperty) {
        when (property.animateProperty) {
            AnimateProperty.None -> rotation.snapTo(InitialAngleDegrees)
            AnimateProperty.Rotation -> {
                // animateTo suspends for as long as the infinite animation runs. Each cycle goes
                // from 0 to 360 degrees in 2000 ms at constant speed, which is 0.18 degrees per
                // millisecond, then restarts at 0. That angle looks the same as 360, so the loop
                // shows no jump.
                rotation.animateTo(
                    targetValue = FinalAngleDegrees,
                    animationSpec =
                        infiniteRepeatable(
                            animation =
                                tween(
                                    durationMillis = RotationAnimationDuration,
                                    easing = LinearEasing,
                                ),
                        ),
                )
            }
        }
    }
    // The size sets the button's square bounds here and, through getIconPadding, how far the icon
    // sits inside them. For example, LARGE uses six_units for the bounds and one_unit_and_half of
    // padding.
    IconButton(
        modifier = modifier.size(getSize(property.size)),
        enabled = true,
        colors =
            IconButtonDefaults.iconButtonColors(
                contentColor = theme.toButtonContentColor(enabled),
                containerColor = theme.toButtonContainerColor(enabled),
            ),
        // A disabled button stays clickable but does nothing
        onClick = if (enabled) property.onClick else { {} },
    ) {
        // Reading rotation.value here makes the icon update on every animation frame while it
        // spins; rotate turns the padded icon around its center.
        Icon(
            painter = painterResource(id = property.imageProperty.imageRes),
            modifier =
                Modifier
                    .padding(getIconPadding(property.size))
                    .rotate(rotation.value),
            contentDescription = property.imageProperty.contentDescription,
        )
    }
}

/**
 * Because the when is used as an expression, it must cover every size value, so a new size will
 * not compile until it is mapped here.
 */
@Composable
private fun getSize(property: RoundedButtonSizeProperty): Dp {
    return when (property) {
        RoundedButtonSizeProperty.SMALL -> dimensionResource(id = R.dimen.three_units)
        RoundedButtonSizeProperty.MEDIUM -> dimensionResource(id = R.dimen.four_units)
        RoundedButtonSizeProperty.LARGE -> dimensionResource(id = R.dimen.six_units)
    }
}

/**
 * The padding applies to all four sides, so the icon's drawing area is the button size minus twice
 * this value, for example four_units minus two one_unit for MEDIUM.
 */
@Composable
private fun getIconPadding(property: RoundedButtonSizeProperty): Dp {
    return when (property) {
        RoundedButtonSizeProperty.SMALL -> dimensionResource(id = R.dimen.half_unit)
        RoundedButtonSizeProperty.MEDIUM -> dimensionResource(id = R.dimen.one_unit)
        RoundedButtonSizeProperty.LARGE -> dimensionResource(id = R.dimen.one_unit_and_half)
    }
}

@Preview
@Composable
private fun IciRoundedButtonPreview() {
    val noneAnim = AnimateProperty.None
    val primary = RoundedButtonThemeProperty.Primary
    val secondary = RoundedButtonThemeProperty.Secondary
    // There are six pairs: each size with Primary, then each size with Secondary. All of them use
    // AnimateProperty.None, so the preview stays still.
    val properties: List<Pair<RoundedButtonProperty, RoundedButtonThemeProperty>> =
        listOf(
            RoundedButtonProperty(
                animateProperty = noneAnim,
                imageProperty = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                size = RoundedButtonSizeProperty.LARGE,
                onClick = { },
            ) to primary,
            RoundedButtonProperty(
                animateProperty = noneAnim,
                imageProperty = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                size = RoundedButtonSizeProperty.MEDIUM,
                onClick = { },
            ) to primary,
            RoundedButtonProperty(
                animateProperty = noneAnim,
                imageProperty = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                size = RoundedButtonSizeProperty.SMALL,
                onClick = { },
            ) to primary,
            RoundedButtonProperty(
                animateProperty = noneAnim,
                imageProperty = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                size = RoundedButtonSizeProperty.LARGE,
                onClick = { },
            ) to secondary,
            RoundedButtonProperty(
                animateProperty = noneAnim,
                imageProperty = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                size = RoundedButtonSizeProperty.MEDIUM,
                onClick = { },
            ) to secondary,
            RoundedButtonProperty(
                animateProperty = noneAnim,
                imageProperty = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                size = RoundedButtonSizeProperty.SMALL,
                onClick = { },
            ) to secondary,
        )
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.one_unit)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each pair is destructured into one row that holds an enabled and a disabled button with
        // the same setup, so the theme's two color sets can be compared directly.
        items(properties) { (property, theme) ->
            Row(verticalAlignment = Alignment.Top) {
                IciRoundedButton(
                    property = property,
                    theme = theme,
                    enabled = true,
                )
                IciRoundedButton(
                    property = property,
                    theme = theme,
                    enabled = false,
                )
            }
        }
    }
}

/**
 * One full turn takes this many milliseconds.
 */
private const val RotationAnimationDuration = 2000
/**
 * A full turn ends here and the repeat starts again from InitialAngleDegrees, which is also where
 * the None case snaps the angle.
 */
private const val FinalAngleDegrees = 360f
private const val InitialAngleDegrees = 0f
