/*
 * Previews the argument-free SearchStationShimmer, with no preview background drawn.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun SearchStationShimmerSample() {
    SearchStationShimmer()
}
