/*
 * Renders a full-width Shimmer whose height is read from the six_units dimension resource, plus a
 * preview of it.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Suppress("FunctionNaming")
@Composable
fun ButtonShimmer() {
    Shimmer(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.six_units))
    )
}

@Preview
@Suppress("FunctionNaming")
@Composable
fun ButtonShimmerPreview() {
    // The preview wraps the shimmer in IciTheme, so it is drawn inside that theme.
    IciTheme {
        ButtonShimmer()
    }
}
