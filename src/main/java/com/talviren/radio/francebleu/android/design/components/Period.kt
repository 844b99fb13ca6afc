/*
 * Shows a period label as one row: a calendar icon followed by the text carried by a TextProperty,
 * both drawn in the secondary token colors. The row starts its children at the left and centers
 * them vertically. The caller's modifier is applied only to the row, while the icon and text build
 * their own modifiers.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

@Composable
fun Period(
    period: TextProperty,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative: a null contentDescription keeps it out of accessibility output,
        // so the text alone gives the meaning. It is two_units square and tinted with
        // token_icon_secondary.
        Icon(
            modifier =
                Modifier.size(dimensionResource(id = R.dimen.two_units)),
            imageVector = ImageVector.vectorResource(R.drawable.ic_calendar),
            contentDescription = null,
            tint = colorResource(R.color.token_icon_secondary),
        )
        // weight(1f), available in the row's scope, gives the text all the width left after the
        // icon, so a long period stays inside the row. The one_unit start padding separates the
        // text from the icon.
        Text(
            text = period.text,
            modifier =
                Modifier
                    .padding(start = dimensionResource(R.dimen.one_unit))
                    .weight(1f),
            color = colorResource(R.color.token_text_secondary),
            style = MaterialTheme.iciTypography.sMedium,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PeriodPreview() {
    IciTheme {
        // The preview passes the sample text "2y" and keeps the default modifier.
        Period(
            period = TextProperty("2y"),

        )
    }
}
