/*
 * Shared layout and input modifiers: one widens content past the parent's padding, one handles
 * clicks without a ripple, and two fix image aspect ratios.
 */
package com.talviren.radio.francebleu.android.design.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp

/**
 * Width over height: an image 320 px wide gets 180 px of height.
 */
private const val DEFAULT_IMAGE_ASPECT_RATIO = 16f / 9f

/**
 * Widens the element by marginHorizontal on each side, past the parent's horizontal padding, so
 * a background or a scrolling row reaches the parent's edges. The parent centres the wider
 * element, so it overflows by the margin on both sides. Without a bounded width it is left as is.
 */
fun Modifier.fillWidthOfParent(marginHorizontal: Dp): Modifier = layout { measurable, constraints ->
    val placeable = if (constraints.hasBoundedWidth) {
        // Example: maxWidth 360 px and a 16 dp margin at density 2 give 360 + 32 * 2 = 424 px,
        // fixed as both the min and the max.
        val width = constraints.maxWidth + marginHorizontal.roundToPx() * 2
        measurable.measure(constraints.copy(minWidth = width, maxWidth = width))
    } else {
        measurable.measure(constraints)
    }
    layout(placeable.width, placeable.height) {
        placeable.place(0, 0)
    }
}


/**
 * The given modifier, widened past the parent's padding as [fillWidthOfParent] does.
 */
fun slicePaddingParent(modifier: Modifier, marginHorizontal: Dp): Modifier =
    modifier.fillWidthOfParent(marginHorizontal)

/**
 * composed gives each call site its own remembered interaction source; with indication null, taps
 * fire onClick but draw no ripple.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

fun Modifier.defaultImageAspectRatio(): Modifier = aspectRatio(DEFAULT_IMAGE_ASPECT_RATIO)

fun Modifier.squareImageAspectRatio(): Modifier = aspectRatio(1f)
