/*
 * Previews two SettingButton instances stacked in a Column that differ only in their leading icon:
 * the first sets one and the second passes null. Comparing them shows how the component lays out
 * with and without iconStart, and both click handlers are empty.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SettingButtonProperty

@Preview
@Composable
fun SettingButtonSample() {
    // Top arrangement and Start alignment stack the buttons from the top-left, and with no
    // modifier the Column wraps its content.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingButton(
            property = SettingButtonProperty(
                iconStart = ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                title = TextProperty("Remarques sur les émissions"),
                label = TextProperty("Contacter la médiatrice de Radio France"),
                marginHorizontal = MarginHorizontalProperty.Grid,
                onClick = { }
            )
        )
        // Title, label and margin match the first button, so any difference in rendering comes
        // from the missing icon.
        SettingButton(
            property = SettingButtonProperty(
                iconStart = null,
                title = TextProperty("Remarques sur les émissions"),
                label = TextProperty("Contacter la médiatrice de Radio France"),
                marginHorizontal = MarginHorizontalProperty.Grid,
                onClick = { }
            )
        )
    }
}
