/*
 * Previews the same labelled radio button, unselected, with the Grid horizontal margin and a
 * background in the IDE.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RadioButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.RadioButtonLabelProperty

/**
 * This matches RadioButtonLabelSelectedPreview except for isSelected = false. Together the two previews
 * show the unselected and selected states with the same label and Grid margin.
 */
@Preview(showBackground = true)
@Composable
internal fun RadioButtonLabelUnselectedPreview() {
    // selected is fixed at false and onClick does nothing, so an interactive tap cannot select it;
    // set beside the selected preview, only the button's state differs.
    RadioButtonLabel(
        property = RadioButtonLabelProperty(
            label = TextProperty("Label"),
            radioButton = RadioButtonProperty(
                selected = false,
                onClick = {},
            ),
            marginHorizontal = MarginHorizontalProperty.Grid,
        ),
    )
}
