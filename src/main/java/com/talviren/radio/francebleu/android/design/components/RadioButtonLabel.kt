/*
 * Draws a selectable row with a label on the left and a radio button on the right, on the
 * table-view background. RadioButtonLabel takes everything from a RadioButtonLabelProperty: the
 * label text, the horizontal margin, and the RadioButtonProperty whose onClick serves both the
 * whole row and the button itself. The two previews show the selected and unselected states.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RadioButtonProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import com.talviren.radio.francebleu.android.design.atoms.button.IciRadioButton
import com.talviren.radio.francebleu.android.design.common.fillWidthOfParent
import com.talviren.radio.francebleu.android.design.extension.toDp
import com.talviren.radio.francebleu.android.design.proprety.components.RadioButtonLabelProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

/**
 * clickable comes first in the chain, so the tap target covers the full row, including its
 * padding. It reuses the radio button's own onClick, so a tap anywhere on the row acts like a tap
 * on the button. The same marginHorizontal value, converted by toDp, is passed to
 * fillWidthOfParent and also used as the horizontal padding, so a change to the margin moves both
 * together.
 */
@Composable
fun RadioButtonLabel(
    property: RadioButtonLabelProperty,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier
        .clickable(onClick = property.radioButton.onClick)
        .background(color = colorResource(id = R.color.token_bg_tableview))
        .fillWidthOfParent(property.marginHorizontal.toDp())
        .padding(
            horizontal = property.marginHorizontal.toDp(),
            vertical = dimensionResource(id = R.dimen.three_quarters_unit)
        ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // weight(1f) gives the text all the width the radio button leaves, which keeps the button at
    // the row's end whether the label is short or long.
    Text(
        text = property.label.text,
        modifier = Modifier.weight(1f),
        color = colorResource(id = R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().baseRegular
    )

    // IciRadioButton
    IciRadioButton(property = property.radioButton)
}

@Preview(
    name = "RadioButtonSelectedPreview",
    showSystemUi = true,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_MASK
)
@Composable
fun RadioButtonSelectedPreview() {
    IciTheme {
        RadioButtonLabel(
            property = RadioButtonLabelProperty(
                label = TextProperty("LabelTest"),
                radioButton = RadioButtonProperty(
                    selected = true,
                    onClick = {},
                ),
                marginHorizontal = MarginHorizontalProperty.Grid,
            )
        )
    }
}

@Preview(
    name = "RadioButtonUnselectedPreview",
    showSystemUi = true,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_MASK
)
@Composable
fun RadioButtonUnselectedPreview() {
    IciTheme {
        // This uses the same data as the selected preview except that selected is false, so the
        // two previews can be compared side by side.
        RadioButtonLabel(
            property = RadioButtonLabelProperty(
                label = TextProperty("LabelTest"),
                radioButton = RadioButtonProperty(
                    selected = false,
                    onClick = {},
                ),
                marginHorizontal = MarginHorizontalProperty.Grid,
            )
        )
    }
}
