/*
 * Shows a brand-coloured circular progress indicator centred in a full-width box. After the
 * indicator it invokes the optional nextCallback from LoadingProperty. Because that call sits in
 * the composable body, it runs on every composition and recomposition, not just once.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.LoadingProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun Loading(property: LoadingProperty? = null, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The box has no fixed height, so its height comes from the five_units indicator plus
        // two_units of padding on each side.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.two_units))
                .size(dimensionResource(R.dimen.five_units)),
            color = colorResource(R.color.token_bg_brand_primary),
            trackColor = MaterialTheme.colorScheme.surfaceVariant
        )
    }
    // Signals that the loading item was composed, e.g. to request the next page
    property?.nextCallback?.invoke()
}

/**
 * The preview passes no property, so no callback runs.
 */
@Preview
@Composable
fun LoadingPreview() {
    IciTheme {
        Loading()
    }
}
