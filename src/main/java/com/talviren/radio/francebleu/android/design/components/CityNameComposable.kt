/*
 * Shows a place name as one horizontal row: a tinted location icon, a half-unit gap, then the name
 * in the secondary text color and base regular style. The preview draws it inside IciTheme with a
 * sample name.
 */
package com.talviren.radio.francebleu.android.design.components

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
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.design.theme.typographys.iciTypography

/**
 * The caller's modifier goes only on the outer Row, so padding or size from outside wraps both
 * icon and text together.
 */
@Composable
fun CityNameView(location: TextProperty, modifier: Modifier = Modifier) {
    // CenterVertically keeps the icon and text centred on each other when their heights differ.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription leaves the icon out for accessibility services, so only the
        // text is announced.
        Icon(
            painter = painterResource(id = R.drawable.localisation),
            contentDescription = null,
            tint = colorResource(
                id = R.color.token_icon_secondary
            ),
        )
        // The gap comes from a dimension resource rather than a fixed dp value.
        Spacer(Modifier.width(dimensionResource(id = R.dimen.half_unit)))
        Text(
            text = location.text,
            color = colorResource(R.color.token_text_secondary),
            style = MaterialTheme.iciTypography.baseRegular,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CityNamePreview() {
    IciTheme {
        CityNameView(location = TextProperty("Herbignac"))
    }
}
