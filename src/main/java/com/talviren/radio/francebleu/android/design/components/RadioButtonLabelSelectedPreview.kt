/*
 * Previews a labelled radio button in its selected state with the Grid horizontal margin, drawn on
 * a background under the IDE's default preview settings.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RadioButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RadioButtonLabelProperty

/**
 * This matches RadioButtonLabelUnselectedPreview except for isSelected = true. Together the two previews
 * show the selected and unselected states with the same label and Grid margin.
 */
@Preview(showBackground = true)
@Composable
internal fun RadioButtonLabelSelectedPreview() {
    // selected is a constant and onClick is empty, so a tap in interactive preview never unselects
    // it; the other preview covers the unselected state.
    RadioButtonLabel(
        property = RadioButtonLabelProperty(
            label = TextProperty("Label"),
            radioButton = RadioButtonProperty(
                selected = true,
                onClick = {},
            ),
            marginHorizontal = MarginHorizontalProperty.Grid,
        ),
    )
}
