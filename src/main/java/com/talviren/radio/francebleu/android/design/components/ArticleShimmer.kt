/*
 * Picks the loading placeholder by screen size, using ArticleCardShimmer when isLargeScreen()
 * returns true and ArticleSimpleShimmer otherwise, the same branch Article uses.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen

@Composable
fun ArticleShimmer(
    modifier: Modifier = Modifier,
) {
    if (isLargeScreen()) ArticleCardShimmer(modifier = modifier)
    else ArticleSimpleShimmer(modifier = modifier)
}
