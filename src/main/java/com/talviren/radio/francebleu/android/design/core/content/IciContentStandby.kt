/*
 * Draws a centred standby panel from one IciContentStandbyProperty: an icon, a title that can fade
 * in, a subtitle, headings for hours and minutes, a time picker and a button. Every text, flag and
 * callback comes from that property, so the composable keeps no state of its own and shows
 * whatever the caller passes on each recomposition. The preview builds a sample property and
 * renders it inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.core.content

import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerNumberProperty

import com.talviren.radio.francebleu.android.design.proprety.core.picker.TimePickerProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty

import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.core.picker.TimePicker
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentStandbyProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * The caller's modifier comes first and fillMaxSize is added after it, so callers can add padding
 * or size limits. The Box then centres the column in whatever space is left, whatever the screen
 * size.
 */
@Composable
fun IciContentStandby(
    property: IciContentStandbyProperty,
    modifier: Modifier = Modifier,
) = Box(
    contentAlignment = Alignment.Center,
    modifier = modifier.fillMaxSize(),
) {
    // The fixed 260 dp width bounds every child below. Children stack from the top and are centred
    // horizontally, so the heading row further down splits exactly these 260 dp.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.width(260.dp),
    ) {
        // The icon is drawn at the five_units square size whatever the picture's own size.
        // animateContentSize comes after size, so it only animates if that size changes between
        // compositions.
        IciImage(
            property.icon,
            modifier =
                Modifier
                    .size(dimensionResource(R.dimen.five_units))
                    .animateContentSize(),
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))

        // When titleVisibility becomes true, the title fades in over 500 ms, starting from alpha
        // 0. AnimatedVisibility drops the title from layout once it is hidden, and the subtitle
        // then moves up into its place.
        AnimatedVisibility(
            visible = property.titleVisibility,
            enter = fadeIn(animationSpec = tween(500), initialAlpha = 0f),
            exit = fadeOut(animationSpec = tween(500), targetAlpha = 1f),
        ) {
            Text(
                text = property.title.text,
                color = colorResource(R.color.token_text_primary),
                style = MaterialTheme.iciTypography.xlBold,
            )
        }

        // The subtitle sits outside AnimatedVisibility, so it is always shown, even while the
        // title is hidden.
        Text(
            text = property.subtitle.text,
            color = colorResource(R.color.token_text_current),
            style = MaterialTheme.iciTypography.sRegular,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.three_units)))

        // Each heading takes weight 1f, so each gets half of the 260 dp column, 130 dp, and
        // centres its text in that half. Hours come first and minutes second.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = property.hoursTitle.text,
                color = colorResource(R.color.token_text_current),
                style = MaterialTheme.iciTypography.sRegular,
                modifier = Modifier.weight(weight = 1f),
                textAlign = TextAlign.Center,
            )

            Text(
                text = property.minutesTitle.text,
                color = colorResource(R.color.token_text_current),
                style = MaterialTheme.iciTypography.sRegular,
                modifier = Modifier.weight(weight = 1f),
                textAlign = TextAlign.Center,
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.two_units)))

        // Nothing is read back from TimePicker here. Any hour or minute the user chooses can only
        // reach the caller through the timePicker property passed in.
        TimePicker(property.timePicker)

        // No Spacer separates the button from the picker, so the three_units top padding provides
        // that gap instead.
        IciButton(property.button, modifier = Modifier.padding(top = dimensionResource(R.dimen.three_units)))
    }
}

/**
 * Renders the panel with sample French texts and the close icon, wrapped in IciTheme.
 */
@Preview
@Composable
fun IciContentStandbyPreview() {
    IciTheme {
        // The empty onClick and the empty trailing lambdas of both TimePickerNumberProperty values
        // do nothing. Taps and picks in the preview therefore have no effect.
        IciContentStandby(
            property =
                IciContentStandbyProperty(
                    icon = ImageProperty.Resource(R.drawable.ic_action_close),
                    title = TextProperty("Radio s’arrête après le sommaire"),
                    titleVisibility = true,
                    subtitle = TextProperty("Le sommaire ne sera disponible qu’en direct."),
                    hoursTitle = TextProperty("Heure(s)"),
                    minutesTitle = TextProperty("Minute(s)"),
                    button = ButtonProperty(
                        content = ButtonContentProperty.SoloText(TextProperty("Valider")),
                        onClick = {},
                        type = ButtonTypeProperty.Primary,
                        size = ButtonSizeProperty.LARGE,
                        enabled = true,
                    ),
                    timePicker = TimePickerProperty.Picker(
                        hours = TimePickerNumberProperty(0, 23) {},
                        minutes = TimePickerNumberProperty(30, 59) {},
                    ),
                ),
        )
    }
}
