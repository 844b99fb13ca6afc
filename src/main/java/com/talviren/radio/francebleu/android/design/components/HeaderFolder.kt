/*
 * Chooses a header layout at composition time. When isLargeScreen() is true it draws
 * HeaderFolderLarge, otherwise HeaderFolderSimple, and either one receives the same property and
 * modifier.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talviren.radio.francebleu.android.design.configuration.isLargeScreen
import com.talviren.radio.francebleu.android.design.proprety.components.HeaderFolderProperty

@Composable
fun HeaderFolder(property: HeaderFolderProperty, modifier: Modifier = Modifier) {
    if (isLargeScreen()) {
        HeaderFolderLarge(property, modifier)
    } else {
        HeaderFolderSimple(property, modifier)
    }
}
