/*
 * Shows a lazy vertical grid screen body by handing the grid description from the property and the
 * caller's modifier directly to IciLazyVerticalGrid, adding no layout of its own.
 */
package com.talviren.radio.francebleu.android.design.core.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talviren.radio.francebleu.android.design.core.lazy.IciLazyVerticalGrid
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty

@Composable
fun IciContentLazyVerticalGrid(property: IciContentLazyVerticalGridProperty, modifier: Modifier = Modifier) {
    IciLazyVerticalGrid(
        property.lazyVerticalGrid, modifier
    )
}
