/*
 * Draws a tappable row from a MoreProperty: an icon followed by a text label, both tinted with the
 * brand primary color. Tapping anywhere in the row calls the property's onToggle callback. The row
 * keeps no state of its own, so whatever is toggled lives with the code that supplies the
 * property.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.MoreProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.getIciTypography

@Composable
fun More(
    property: MoreProperty,
    modifier: Modifier = Modifier,
) {
    // clickable wraps the whole row, so the icon, spacer and label share one touch target. It is
    // chained onto the caller's modifier rather than replacing it.
    Row(
        modifier = modifier.clickable(onClick = property.onToggle),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(property.icon.imageRes),
            contentDescription = property.icon.contentDescription,
            tint = colorResource(R.color.token_bg_brand_primary),
        )
        // One unit of horizontal space keeps the label from touching the icon, while the Row
        // centers both children vertically.
        Spacer(
            modifier = Modifier.width(dimensionResource(R.dimen.one_unit)),
        )
        Text(
            text = property.label.text,
            style = MaterialTheme.getIciTypography().sMedium,
            color = colorResource(R.color.token_bg_brand_primary),
        )
    }
}

@Preview
@Composable
fun MorePreview() {
    IciTheme {}
}
