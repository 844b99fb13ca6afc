package com.talviren.radio.francebleu.android.design.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset

/**
 * [SlideInOutAnimatedVisibility] Animated visibility for [content],
 * The enter transition slides the content in from above its own height
 * And the exit transition will be [slideOut] upwards by its own height
 *
 * @param visible - whether content will be shown or not.
 * @param content - composable content.
 */
@Composable
fun SlideInOutAnimatedVisibility(visible: Boolean, content: @Composable () -> Unit) =
    AnimatedVisibility(
        visible = visible,
        enter = slideIn(
            initialOffset = { IntOffset(0, -it.height) }
        ),
        exit = slideOut(
            targetOffset = { IntOffset(0, -it.height) },
        ),
        content = { content() }
    )
