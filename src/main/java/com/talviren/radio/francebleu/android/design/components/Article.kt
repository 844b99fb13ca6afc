/*
 * Picks the article layout by screen size: ArticleCard when isLargeScreen() returns true,
 * otherwise ArticleSimple, passing the same property and modifier through unchanged.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleProperty

@Composable
fun Article(
    property: ArticleProperty,
    modifier: Modifier = Modifier,
) {
    if (isLargeScreen()) ArticleCard(property = property, modifier = modifier)
    else ArticleSimple(property = property, modifier = modifier)
}
