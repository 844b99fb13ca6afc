/*
 * Previews the welcome onboarding content with a title, a Découvrir button and an empty
 * next-screen click handler.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentWelcomeBoardingProperty

@IciPreviews
@Composable
private fun welcomeBoardingPreview() {
    // In this Kotlin string, \\n is a backslash followed by n rather than a newline, and &#160; is
    // kept as literal characters.
    IciContentWelcomeBoarding(
        property = IciContentWelcomeBoardingProperty(
            title = TextProperty("La&#160;nouvelle&#160;application pour être\\nau cœur de la vie locale grâce\\nà France Bleu et France 3"),
            button = TextProperty("Découvrir"),
            onNextScreenButtonClick = { },
        ),
    )
}
