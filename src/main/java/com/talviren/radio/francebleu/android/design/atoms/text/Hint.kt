/*
 * Draws a hint label from a HintTextProperty in the secondary text token colour and the xsRegular
 * style of the Ici typography.
 */
package com.talviren.radio.francebleu.android.design.atoms.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.HintTextProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun Hint(property: HintTextProperty) {
    // Colour and style are fixed here rather than passed in, so every hint looks the same.
    Text(
        text = property.label.text,
        color = colorResource(id = R.color.token_text_secondary),
        style = MaterialTheme.getIciTypography().xsRegular,
    )
}
