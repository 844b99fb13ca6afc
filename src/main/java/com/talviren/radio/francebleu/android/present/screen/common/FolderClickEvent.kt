/*
 * Describes a tapped folder: id, optional title, shared-element views, image preset and an extra
 * payload map.
 */
package com.talviren.radio.francebleu.android.present.screen.common

import android.view.View
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools

data class FolderClickEvent(
    val folderId: String,
    val folderTitle: String?,
    val sharedElements: Map<String, View>,
    val preset: ImageUrlTools.Preset,
    val payload: Map<String, Any>
)
