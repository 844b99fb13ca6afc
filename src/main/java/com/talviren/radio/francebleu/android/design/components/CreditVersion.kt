/*
 * Shows a version label from a CreditVersionProperty in the current text colour token and the
 * extra-small bold Ici style, with a device preview.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CreditVersionProperty
import androidx.compose.material3.MaterialTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun CreditVersion(
    property: CreditVersionProperty,
) {
    // No modifier parameter is accepted, so any size, padding or placement must come from the
    // layout that encloses this Text.
    Text(
        text = property.label.text,
        color = colorResource(R.color.token_text_current),
        style = MaterialTheme.getIciTypography().xsBold
    )
}

@DevicePreviews
@Composable
fun CreditVersionPreview() {
    CreditVersion(
        property = CreditVersionProperty(label = TextProperty("1.2.3")),
    )
}
