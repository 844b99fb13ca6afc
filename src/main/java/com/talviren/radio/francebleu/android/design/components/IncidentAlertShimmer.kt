/*
 * Draws a loading placeholder shaped like an incident alert: a full-width Shimmer, 140 dp tall,
 * pushed down by the three-unit dimension. The caller's modifier is applied before these settings.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun IncidentAlertShimmer(modifier: Modifier = Modifier) {
    Shimmer(
        modifier = modifier
            .padding(top = dimensionResource(R.dimen.three_units))
            .fillMaxWidth()
            .height(140.dp),
    )
}

/**
 * The preview wraps the placeholder in IciTheme so it renders with the app theme.
 */
@Preview
@Composable
fun IncidentAlertShimmerPreview() {
    IciTheme {
        IncidentAlertShimmer()
    }
}
