/*
 * Draws one tappable settings row from a SettingSearchEntryProperty: a title, and below it a
 * secondary label when one is present. The whole Column is the click target and passes taps to
 * property.onClick. Its semantics are collapsed into one node, so assistive tools announce
 * property.contentDescription as a button instead of reading the two texts separately. The preview
 * stacks two rows inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.common.AnnotatedStringUtils
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedStringTextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingSearchEntryProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
@Suppress("MaxLineLength")
fun SettingSearchValue(
    property: SettingSearchEntryProperty,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. clickable comes first, so the row's full bounds react to taps,
    // background and padding included. background comes before padding, so the colour also fills
    // the padded area. The same marginHorizontal value feeds both fillWidthOfParent and the
    // horizontal padding, so the text stays inset by that margin.
    Column(
        modifier = modifier
            .clickable(onClick = property.onClick)
            .clearAndSetSemantics {
                // This replaces the semantics of both Text children, so this string is the only
                // text exposed. It has to carry the title and label wording itself, as the preview
                // does with "Titre, Label".
                contentDescription = property.contentDescription
                role = Role.Button
            }
            .background(colorResource(id = R.color.token_bg_tableview))
            .fillWidthOfParent(marginHorizontal = property.marginHorizontal.toDp())
            .padding(
                horizontal = property.marginHorizontal.toDp(),
                vertical = dimensionResource(R.dimen.one_unit_and_half),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is converted from an AnnotatedStringTextProperty through
        // AnnotatedStringUtils.map. It fills the available width, so a long title wraps inside the
        // row.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = AnnotatedStringUtils.map(property.title),
            style = MaterialTheme.iciTypography.baseRegular,
            color = colorResource(R.color.token_text_primary),
        )

        // When label is null, nothing is added and the row's height is just the title plus the
        // vertical padding. Otherwise the label sits a quarter unit below the title, in smaller
        // secondary-coloured text.
        property.label?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.quarter_unit)),
                text = AnnotatedStringUtils.map(it),
                style = MaterialTheme.iciTypography.xsRegular,
                color = colorResource(R.color.token_text_secondary),
            )
        }
    }
}

@Composable
@LightDarkPreview
fun SettingSearchValuePreview() {
    IciTheme {
        // Both entries are identical and each has a title and a label, so the preview shows how
        // two adjacent rows look when stacked.
        Column {
            SettingSearchValue(
                property = SettingSearchEntryProperty(
                    title = AnnotatedStringTextProperty(text = "Titre"),
                    label = AnnotatedStringTextProperty(text = "Label"),
                    onClick = { },
                    contentDescription = "Titre, Label",
                    marginHorizontal = MarginHorizontalProperty.Grid,
                ),
            )
            SettingSearchValue(
                property = SettingSearchEntryProperty(
                    title = AnnotatedStringTextProperty(text = "Titre"),
                    label = AnnotatedStringTextProperty(text = "Label"),
                    onClick = { },
                    contentDescription = "Titre, Label",
                    marginHorizontal = MarginHorizontalProperty.Grid,
                ),
            )
        }
    }
}
