/*
 * Holds one folder's title, cover image and click callback; FoldersProperty groups these entries
 * into a list.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class FolderProperty(
    val title: TextProperty,
    val cover: ImageProperty,
    val onItemClickListener: () -> Unit,
)
