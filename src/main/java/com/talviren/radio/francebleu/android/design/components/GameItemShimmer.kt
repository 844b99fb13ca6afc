/*
 * Shows a loading-style shimmer block sized like a game card. It fills the available width at a
 * fixed 96 dp height, on top of any caller modifier.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talviren.radio.francebleu.android.design.atoms.shimmer.Shimmer

@Composable
fun GameItemShimmer(modifier: Modifier = Modifier) {
     Shimmer(
         modifier = modifier.fillMaxWidth().height(96.dp)
     )
}
