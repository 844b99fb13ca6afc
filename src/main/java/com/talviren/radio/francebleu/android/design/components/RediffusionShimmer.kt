package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Called with no arguments, so the preview shows the shimmer's default rendering.
 */
@Preview(showBackground = true)
@Composable
private fun RediffusionShimmerPreview() = RediffusionShimmer()
