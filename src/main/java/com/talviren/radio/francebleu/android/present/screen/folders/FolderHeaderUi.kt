/*
 * Folder header data: title, image id and description may be null, while the fallback image is a
 * non-null Int.
 */
package com.talviren.radio.francebleu.android.present.screen.folders

data class FolderHeaderUi(
    val title: String?,
    val imageVisualId: String?,
    val description: String?,
    val fallbackImageVisualId: Int
)
