/*
 * Draws a section title as a single Text. It reads the text of the property's title, applies the
 * bold style from the Ici typography extension and the primary text color token, and passes the
 * caller's modifier straight through. Unlike Heading, it adds no heading semantics, icon or
 * button.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingExpressionProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun HeadingExpression(
    property: HeadingExpressionProperty,
    modifier: Modifier = Modifier
) {
    val sectionTitle: String = property.title.text

    Text(
        modifier = modifier,
        text = sectionTitle,
        style = MaterialTheme.getIciTypography().mBold,
        color = colorResource(R.color.token_text_primary)
    )
}

@TextModePreviews
@ScreenPreviews
@Composable
fun HeadingExpressionPropertyPreview() {
    // The preview calls HeadingExpression without wrapping it in IciTheme.
    val title = "Title"
    val headingExpressionProperty = HeadingExpressionProperty(TextProperty(title))
    HeadingExpression(property = headingExpressionProperty)
}
