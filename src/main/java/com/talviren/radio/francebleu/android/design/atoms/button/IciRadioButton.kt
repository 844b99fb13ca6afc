/*
 * Wraps the Material 3 RadioButton with the design system's selected and unselected colors.
 * Selection state and click handling come from a RadioButtonProperty.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RadioButtonProperty

@Composable
fun IciRadioButton(
    modifier: Modifier  = Modifier,
    property: RadioButtonProperty,
) {
    // Holds no state of its own, so the circle shows as selected only when the caller sets
    // property.selected in response to onClick.
    RadioButton(
        selected = property.selected,
        onClick = property.onClick,
        modifier = modifier,
        colors = RadioButtonDefaults.colors(
            selectedColor = colorResource(id = R.color.token_bg_brand_primary),
            unselectedColor = colorResource(id = R.color.token_border_separator_subtle)
        )
    )
}
