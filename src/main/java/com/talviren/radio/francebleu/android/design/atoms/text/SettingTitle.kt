/*
 * Draws a settings section title as full-width text, inset by the grid's horizontal margin and one
 * and a half units vertically, in the secondary text token and the theme's small medium style; the
 * heading semantics let accessibility services jump from section to section.
 */
package com.talviren.radio.francebleu.android.design.atoms.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.SettingTitleProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * The title over a group of settings, read as a heading by screen readers.
 */
@Composable
fun SettingTitle(
    property: SettingTitleProperty,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then fillMaxWidth and padding, so the padding sits inside
    // the full width and the heading semantics cover the padded text.
    Text(
        text = property.label.text,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.horizontal_margin_grid),
                vertical = dimensionResource(R.dimen.one_unit_and_half),
            )
            .semantics { heading() },
        color = colorResource(R.color.token_text_secondary),
        style = MaterialTheme.iciTypography.sMedium,
    )
}
