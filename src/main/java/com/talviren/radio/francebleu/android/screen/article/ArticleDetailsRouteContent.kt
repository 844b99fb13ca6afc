/*
 * Navigation destination content showing ArticleDetailsRoute; the back stack entry is unused.
 */
package com.talviren.radio.francebleu.android.screen.article

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

val articleDetailsRouteContent: @Composable ((NavBackStackEntry) -> Unit) = {
    ArticleDetailsRoute()
}
