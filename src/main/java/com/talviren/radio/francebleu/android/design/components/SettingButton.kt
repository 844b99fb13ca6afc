/*
 * Draws a tappable settings row from a SettingButtonProperty: an optional leading icon, then a
 * column holding a title and an optional secondary label. Each text gets its own accessibility
 * description, built from its TextProperty. The property's horizontal margin is used twice, once
 * passed to fillWidthOfParent and once as inner horizontal padding. Every tap on the row goes to
 * the property's onClick.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.image.IciImage
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.contentDescriptionToText
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingButtonProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * clickable is applied before background and padding, so the touch target covers the whole padded
 * row and not just the text.
 */
@Composable
fun SettingButton(
    property: SettingButtonProperty,
    modifier: Modifier = Modifier
) =
    Row(
        modifier = modifier
            .clickable(onClick = property.onClick)
            .background(colorResource(R.color.token_bg_tableview))
            .fillWidthOfParent(property.marginHorizontal.toDp())
            .padding(
                vertical = dimensionResource(R.dimen.one_unit),
                horizontal = property.marginHorizontal.toDp()
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // When iconStart is null, no image and no end gap are drawn, so the text column starts
        // right at the horizontal padding.
        property.iconStart?.let {
            IciImage(
                it,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.two_units))
                    .size(dimensionResource(R.dimen.three_units_and_half))
            )
        }
        // weight(1f) gives the column all width left after the optional icon, keeping long titles
        // from pushing past the row edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The description is computed during composition, so the semantics lambda below only
            // assigns an already built string.
            val titleContentDescription = property.title.contentDescriptionToText()
            Text(
                text = property.title.text,
                style = MaterialTheme.iciTypography.baseRegular,
                color = colorResource(R.color.token_text_primary),
                modifier = Modifier.semantics {
                    contentDescription = titleContentDescription
                }
            )
            // With no label, only the title is shown and no extra top spacing is added under it.
            property.label?.let {
                val labelContentDescription = it.contentDescriptionToText()
                Text(
                    text = it.text,
                    style = MaterialTheme.iciTypography.sRegular,
                    color = colorResource(R.color.token_text_secondary),
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.quarter_unit))
                        .semantics {
                            contentDescription = labelContentDescription
                        }
                )
            }
        }
    }

/**
 * Previews the plainest case, with a title only, no icon or label, the Grid margin and an empty
 * click handler.
 */
@Preview(showBackground = true)
@Composable
fun SettingButtonPreview() {
    IciTheme {
        SettingButton(
            SettingButtonProperty(
                title = TextProperty(text = "Connexion à un compte radio France"),
                iconStart = null,
                label = null,
                marginHorizontal = MarginHorizontalProperty.Grid,
                onClick = {}

            )
        )
    }
}
