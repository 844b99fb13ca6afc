/*
 * Renders a one-row section heading from a HeadingProperty. The label comes first and is marked as
 * a heading for accessibility. An optional image sits right after the label, then a flexible
 * spacer, then an optional button pushed toward the end. When the icon or button is null, that
 * element and its padding are left out entirely. The label still stays at the start. The preview
 * shows the label-only case inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.IciButton
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun Heading(
    property: HeadingProperty,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Heading semantics let screen readers jump to this text as a section title. The icon and
        // button carry no such marker.
        Text(
            text = property.label.text,
            style = getIciTypography(MaterialTheme).mSemiBoldPoppins,
            color = colorResource(R.color.token_text_primary),
            modifier = Modifier.semantics { heading() }
        )
        // The half-unit start padding is applied only when an icon exists, so a null icon leaves
        // no stray gap after the label.
        property.icon?.let {
            IciImage(
                property = it,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.half_unit))
            )
        }
        // The weight 1f spacer absorbs whatever row width is left over, which keeps the label and
        // icon at the start and moves the button to the far edge.
        Spacer(modifier = Modifier.weight(1f))
        // The two-unit start padding keeps a minimum gap between the button and the label or icon,
        // even when the spacer has no width left to give.
        property.button?.let {
            IciButton(
                property = it,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.two_units))
            )
        }
    }
}

@TextModePreviews
@ScreenPreviews
@Composable
fun HeadingPreview() {
    IciTheme {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both optional parts are null here, so only the label and the empty spacer are laid
            // out.
            Heading(
                property = HeadingProperty(
                    label = TextProperty("Décembre 2018"),
                    icon = null,
                    button = null,
                ),

            )
        }
    }
}
