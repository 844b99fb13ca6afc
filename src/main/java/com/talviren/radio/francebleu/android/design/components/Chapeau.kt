/*
 * Shows the text of a ChapeauProperty as a single Text in the primary text color and baseRegular
 * typography, passing the caller's modifier straight through.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.ChapeauProperty
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun Chapeau(
    property: ChapeauProperty,
    modifier: Modifier = Modifier
) {
    // No maxLines is set, so the text wraps over as many lines as it needs.
    Text(
        text = property.text.text,
        color = colorResource(R.color.token_text_primary),
        modifier = modifier,
        style = MaterialTheme.iciTypography.baseRegular,
    )
}
