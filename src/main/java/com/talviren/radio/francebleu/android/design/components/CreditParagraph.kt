/*
 * Renders a credit paragraph. It draws the label text from a CreditParagraphProperty in the
 * primary text colour token and the large regular style of the Ici typography. A device preview
 * wraps it in IciTheme.
 */
package com.talviren.radio.francebleu.android.design.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.CreditParagraphProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun CreditParagraph(
    property: CreditParagraphProperty,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes straight onto this Text, so padding or alignment passed by the
    // parent applies to the label itself.
    Text(
        text = property.label.text,
        modifier = modifier,
        color = colorResource(R.color.token_text_primary),
        style = MaterialTheme.getIciTypography().lRegular,
    )
}

@DevicePreviews
@Composable
fun CreditParagraphPreview() {
    IciTheme {
        CreditParagraph(CreditParagraphProperty(TextProperty("Conception et réalisation")))

    }
}
