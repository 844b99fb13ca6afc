/*
 * Picks the header loading placeholder by screen size and passes the same modifier to the large or
 * simple shimmer.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen

@Composable
fun HeaderFolderShimmer(modifier: Modifier = Modifier) {
    if (isLargeScreen()) {
        HeaderFolderLargeShimmer(modifier)
    } else {
        HeaderFolderSimpleShimmer(modifier)
    }
}
