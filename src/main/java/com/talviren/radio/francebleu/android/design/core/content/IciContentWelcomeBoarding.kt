/*
 * Draws a full-screen welcome onboarding screen: a cropped background image fills a box, and a
 * panel over it shows a logo, a title and a large primary button. IciContentWelcomeBoarding picks
 * the panel's size and padding based on isLargeScreen and passes that modifier to
 * WelcomeBoardingPanelView. The panel reads only title, button and onNextScreenButtonClick from
 * the property, so a button tap goes straight to that callback. The preview wraps the screen in
 * IciTheme with sample texts and an empty callback.
 */
package com.talviren.radio.francebleu.android.design.core.content

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.button.iciButtonSizing
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentWelcomeBoardingProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * The caller's modifier sizes only the outer Box, and the background and the panel are both laid
 * out inside it.
 */
@Composable
fun IciContentWelcomeBoarding(property: IciContentWelcomeBoardingProperty, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        // The null contentDescription marks the background as decorative for accessibility, and
        // Crop scales it to cover the whole box, clipping the edges instead of leaving empty
        // bands.
        Image(painter = painterResource(id = R.drawable.bg_welcome),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop)

        // On a large screen the panel is a fixed 500 dp column at full height, centred
        // horizontally by the Box's TopCenter alignment, with only bottom padding. Otherwise it
        // fills the screen with three-unit side insets and a five-unit bottom inset.
        val panelModifier = if (isLargeScreen()) {
            Modifier
                .width(500.dp)
                .fillMaxHeight()
                .padding(bottom = dimensionResource(id = R.dimen.two_units))
        } else {
            Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(id = R.dimen.three_units),
                    end = dimensionResource(id = R.dimen.three_units),
                    bottom = dimensionResource(id = R.dimen.five_units),
                )

        }
        WelcomeBoardingPanelView(property, modifier = panelModifier)
    }
}

@Composable
fun WelcomeBoardingPanelView(property: IciContentWelcomeBoardingProperty, modifier: Modifier = Modifier) {
    // Arrangement.Bottom stacks the logo, title and button against the bottom edge of whatever
    // height the modifier gives, leaving the space above them empty.
    Column(
        modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ici_logo_boarding),
            contentDescription = null,
            modifier = Modifier.height(dimensionResource(id = R.dimen.five_units))
        )
        // The spacers set fixed gaps: three units below the logo and one and a half units below
        // the title.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.three_units)))

        Text(
            text = property.title.text,
            color = colorResource(id = R.color.token_text_current),
            style = MaterialTheme.iciTypography.mRegular
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_unit_and_half)))

        // The button is full-width, and UI tests can find it through its test tag, so renaming the
        // tag breaks those tests.
        IciButton(
            content = ButtonContentProperty.SoloText(property.button),
            type = ButtonTypeProperty.Primary,
            onClick = property.onNextScreenButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("boarding_discovery_button"),
            size = iciButtonSizing().large
        )
    }
}

/**
 * PreviewLightDark renders this preview once in light mode and once in dark mode.
 */
@PreviewLightDark
@Composable
fun IciContentWelcomeBoardingPreview() {
    IciTheme {
        IciContentWelcomeBoarding(
            property = IciContentWelcomeBoardingProperty(
                title = TextProperty("Bienvenue"),
                button = TextProperty("Commencer"),
                onNextScreenButtonClick = {},
            )
        )

    }
}
