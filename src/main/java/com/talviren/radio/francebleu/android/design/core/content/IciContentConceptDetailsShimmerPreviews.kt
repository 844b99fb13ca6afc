/*
 * Renders the concept details shimmer placeholder for preview, with no arguments.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.runtime.Composable

@IciPreviews
@Composable
private fun conceptDetailsShimmerPreview() {
    IciContentConceptDetailsShimmer()
}
