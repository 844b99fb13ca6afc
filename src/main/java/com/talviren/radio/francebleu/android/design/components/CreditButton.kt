/*
 * Renders a text-only button: the label from CreditButtonProperty, drawn in the brand text color,
 * runs property.onClick when tapped. No text style is passed, so the text uses whatever default
 * the surrounding theme provides. The preview shows one sample label.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.CreditButtonProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun CreditButton(
    property: CreditButtonProperty,
    modifier: Modifier = Modifier,
) {
    // clickable is applied before padding, so the vertical padding falls inside the clickable
    // area. That padding enlarges the touch target above and below the text without changing its
    // horizontal extent. The caller's modifier is applied outermost.
    Text(
        property.label.text,
        modifier =
            modifier
                .clickable(onClick = property.onClick)
                .padding(vertical = dimensionResource(R.dimen.one_unit_and_half)),
        color = colorResource(R.color.token_text_brand),
    )
}

@Preview
@Composable
fun CreditButtonPreview() {
    IciTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            CreditButton(
                property =
                    CreditButtonProperty(
                        label = TextProperty("Crédit"),
                        onClick = {},

                    ),
            )
        }
    }
}
