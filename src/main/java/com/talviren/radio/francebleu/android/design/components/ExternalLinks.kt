/*
 * Renders a label above a horizontal row of external-link buttons, all taken from one
 * ExternalLinksProperty. The label shows property.label and each entry in property.links becomes
 * one ExternalLinkButton, in list order. The preview below feeds sample icons with empty click
 * handlers inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.ExternalLinkButton
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExternalLinkButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExternalLinksProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * Composable function to display a list of external links under a label.
 *
 * @param property The properties for the external links component.
 * @param modifier The modifier to apply to the component.
 */
@Composable
fun ExternalLinks(property: ExternalLinksProperty, modifier: Modifier = Modifier) {
    // The caller's modifier goes only on this outer Column, so any size or padding the caller sets
    // applies to the label and the buttons together.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the label's text is read here; it is drawn with the theme's primary text token
        // colour and the semibold Poppins style.
        Text(
            text = property.label.text,
            color = colorResource(id = R.color.token_text_primary),
            style = MaterialTheme.iciTypography.baseSemiBoldPoppins,
        )
        // The top padding of one and a half units is the only gap between the label and the
        // buttons. Arrangement.Start adds no extra space between buttons, and the Row has no
        // scroll modifier.
        Row(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.one_unit_and_half)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each button gets its own property, with its icon and click handler, unchanged. An
            // empty list still shows the label and an empty Row that keeps its top padding.
            property.links.forEach { externalLinkProperty ->
                ExternalLinkButton(externalLinkProperty)
            }
        }
    }
}

/**
 * Preview function for the ExternalLinks composable.
 */
@Preview
@Composable
fun ExternalLinksPreview() = IciTheme {
    // There are five sample links, and their onClick lambdas are empty, so tapping a button in the
    // preview does nothing.
    ExternalLinks(
        property = ExternalLinksProperty(
            label = TextProperty("Réseaux sociaux"),
            links = listOf(
                ExternalLinkButtonProperty(
                    icon = ImageProperty.Resource(R.drawable.ic_facebook, "Facebook"),
                    onClick = { },
                ),
                ExternalLinkButtonProperty(
                    icon = ImageProperty.Resource(R.drawable.ic_twitter_x, "Twitter"),
                    onClick = { },
                ),
                ExternalLinkButtonProperty(
                    icon = ImageProperty.Resource(R.drawable.ic_youtube, "Youtube"),
                    onClick = { },
                ),
                ExternalLinkButtonProperty(
                    icon = ImageProperty.Resource(R.drawable.ic_instagram, "Instagram"),
                    onClick = { },
                ),
                ExternalLinkButtonProperty(
                    icon = ImageProperty.Resource(R.drawable.ic_internet, "Instagram"),
                    onClick = { },
                ),
            ),
        ),
    )
}
