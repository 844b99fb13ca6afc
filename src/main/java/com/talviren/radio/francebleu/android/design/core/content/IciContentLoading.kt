/*
 * Shows a full-screen loading indicator with the grid's horizontal margins, plus a preview of it
 * inside the app theme.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.components.Loading
import com.talviren.radio.francebleu.android.design.theme.IciTheme

@Composable
fun IciContentLoading(modifier: Modifier = Modifier) {
    // Caller modifiers come first, then full size and horizontal grid margin are added after them.
    Loading(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(id = R.dimen.horizontal_margin_grid))
    )
}

/**
 * Wrapped in IciTheme so the preview uses the same theme and resources as real screens.
 */
@Preview
@Composable
fun IciContentLoadingPreview() {
    IciTheme {
        IciContentLoading()
    }
}
