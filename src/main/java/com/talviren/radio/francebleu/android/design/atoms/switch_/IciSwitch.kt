/*
 * Shows a Material 3 switch whose checked state, change callback and enabled flag all come from a
 * SwitchProperty, with thumb and track colours taken from design colour tokens.
 */
package com.talviren.radio.francebleu.android.design.atoms.switch_

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.switch_.SwitchProperty

@Composable
fun IciSwitch(
    property: SwitchProperty,
    modifier: Modifier = Modifier,
) {

    // The switch keeps no state of its own: it shows property.checked and only reports taps
    // through onCheckedChange, so the caller must supply an updated property for the toggle to
    // move.
    Switch(
        checked = property.checked,
        onCheckedChange = property.onCheckedChange,
        modifier = modifier,
        enabled = property.enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colorResource(id = R.color.token_bg_primary),
            checkedTrackColor = colorResource(id = R.color.token_bg_brand_primary),
            uncheckedThumbColor = colorResource(id = R.color.token_bg_accent_grey_subtler_pressed),
            uncheckedTrackColor = colorResource(id = R.color.token_bg_accent_grey_subtlest),
        ),
    )
}
