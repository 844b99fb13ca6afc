/*
 * Renders the content loading state for preview, calling it without arguments.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.runtime.Composable

@IciPreviews
@Composable
private fun loadingPreview() {
    IciContentLoading()
}
