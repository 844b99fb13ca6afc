/*
 * Wraps the Material 3 checkbox so that its checked state and change callback come from a
 * CheckboxProperty, while its colours come from the design's colour tokens; a preview renders it
 * checked inside IciTheme.
 */
package com.talviren.radio.francebleu.android.design.atoms.checkbox

import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.checkbox.CheckboxProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun Checkbox(
    property: CheckboxProperty,
    modifier: Modifier = Modifier
) {
    // The Material 3 composable is called by its full name because this function shares the name
    // Checkbox.
    androidx.compose.material3.Checkbox(
        checked = property.checked,
        onCheckedChange = property.onCheckedChange,
        modifier = modifier,
        colors = CheckboxDefaults.colors(
            checkedColor = colorResource(R.color.token_bg_brand_primary),
            uncheckedColor = colorResource(R.color.token_border_separator_subtle),
            checkmarkColor = colorResource(R.color.token_icon_invert)
        )
    )
}

@DayNightPreview
@Composable
internal fun CheckboxPreview() {
    IciTheme {
        Checkbox(
            property = CheckboxProperty(
                checked = true,
                onCheckedChange = {}
            )
        )
    }
}
