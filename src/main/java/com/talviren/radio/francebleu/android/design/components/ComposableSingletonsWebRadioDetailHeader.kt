/*
 * Wraps the web radio detail header in a stored composable lambda with no parameters, filled with
 * fixed placeholder values. It sets the header's title, two text lines, start and end dates and
 * next-play text, plus an image, a progress bar and a button, so every part of the header gets
 * sample data at once.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgressBarProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebRadioDetailHeaderProperty

@Suppress("ktlint:standard:property-naming", "ClassName")
internal val webRadioDetailHeaderLambda: @Composable () -> Unit =
    @Composable {
        // The image is a Remote property given only its fallback drawable. The progress value of
        // 50 sits halfway through the 0 to 100 range: (50 − 0) / (100 − 0) = 0.5. The button is
        // primary and large with a single text label, and it is enabled. Its onClick is an empty
        // lambda, so a tap runs no action.
        WebRadioDetailHeader(
            webRadioDetailHeaderProperty = WebRadioDetailHeaderProperty(
                title = TextProperty(
                    text = "Title"
                ),
                firstLine = TextProperty(
                    text = "First Line"
                ),
                secondLine = TextProperty(
                    text = "Second Line"
                ),
                startDate = TextProperty(
                    text = "Start Date"
                ),
                endDate = TextProperty(
                    text = "End Date"
                ),
                nextPlayInfo = TextProperty(
                    text = "Next"
                ),
                illu = ImageProperty.Remote(
                    fallbackImageId = R.drawable.fallback_square
                ),
                progressProperty = ProgressBarProperty(
                    min = 0,
                    max = 100,
                    animationValue = 50
                ),
                buttonProperty = ButtonProperty(
                    content = ButtonContentProperty.SoloText(text = TextProperty("Text")),
                    type = ButtonTypeProperty.Primary,
                    size = ButtonSizeProperty.LARGE,
                    enabled = true,
                    onClick = { },
                )
            )
        )
    }
