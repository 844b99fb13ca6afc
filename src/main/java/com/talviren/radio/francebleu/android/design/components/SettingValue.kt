/*
 * Draws one settings row from a SettingValueProperty as a clickable column: a title, then an
 * optional one-line label, then an optional Tag, each shown only when its property field is
 * non-null. The property's marginHorizontal is converted to Dp and used twice: passed to
 * fillWidthOfParent and used as the row's horizontal padding. Colours and spacing come from
 * design-system resources, and a Pixel 4 preview renders one sample row.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.contentDescriptionToText
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingValueProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun SettingValue(
    property: SettingValueProperty,
    modifier: Modifier = Modifier
) {
    // Modifiers apply outermost first, so clickable wraps the whole row, and the background is
    // drawn before padding, which makes the colour fill the padded area too.
    val backGroundColor = colorResource(R.color.token_bg_tableview)

    Column(
        modifier = modifier
            .clickable(onClick = property.onClick)
            .background(color = backGroundColor)
            .fillWidthOfParent(property.marginHorizontal.toDp())
            .padding(
                horizontal = property.marginHorizontal.toDp(),
                vertical = dimensionResource(R.dimen.one_unit)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        val titleContentDescription = property.title.contentDescriptionToText()
        // The spoken text comes from contentDescriptionToText rather than the visible text;
        // mergeDescendants = false keeps title, label and tag as separate accessibility nodes.
        Text(
            text = property.title.text,
            modifier = Modifier.semantics(mergeDescendants = false) {
                contentDescription = titleContentDescription
            },
            color = colorResource(id = R.color.token_text_primary),
            style = MaterialTheme.iciTypography.baseRegular
        )

        // Label
        property.label?.let {
            // The description is computed outside the semantics block, because
            // contentDescriptionToText is called from the composable body and not from inside the
            // semantics lambda.
            val labelContentDescription = it.contentDescriptionToText()
            // maxLines = 1 with Ellipsis cuts a long label to one line ending in an ellipsis, so
            // the row height stays fixed by the title and tag.
            Text(
                text = it.text,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.quarter_unit))
                    .semantics(mergeDescendants = false) {
                        contentDescription = labelContentDescription
                    },
                color = colorResource(id = R.color.token_text_brand),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.iciTypography.sRegular,
            )
        }

        // Tag
        property.tag?.let {
            // A null tag adds no element and no half-unit top spacing.
            Tag(
                property = it,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.half_unit))
            )
        }
    }
}

@Preview(device = Devices.PIXEL_4)
@Composable
fun SettingValueButtonPreview() {
    IciTheme {
        // The trailing empty lambda fills the constructor's last function parameter, so tapping
        // the preview row does nothing.
        SettingValue(
            property = SettingValueProperty(
                iconStart = null,
                title = TextProperty(text = "SettingValue"),
                label = TextProperty(text = "Website"),
                tag = null,
                marginHorizontal = MarginHorizontalProperty.Grid,
            ) {}

        )
    }
}
