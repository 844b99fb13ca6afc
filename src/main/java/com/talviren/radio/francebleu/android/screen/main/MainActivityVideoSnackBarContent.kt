/*
 * Draws the video snack bar's Compose content: a ToastPlayer built from a fixed property, inside
 * the app theme.
 */
package com.talviren.radio.francebleu.android.screen.main

import androidx.compose.runtime.Composable

import com.talviren.radio.francebleu.android.design.components.ToastPlayer
import com.talviren.radio.francebleu.android.design.proprety.components.ToastPlayerProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

internal class MainActivityVideoSnackBarContent(
    private val property: ToastPlayerProperty,
) {

    @Composable
    operator fun invoke() {
        // Wrapping in IciTheme gives ToastPlayer the app's theme values instead of the Compose
        // defaults.
        IciTheme {
            ToastPlayer(property)
        }
    }
}
