/*
 * Holds the display data for one folder row. FolderItemViewHolder reads id, title, imageId,
 * fallbackDrawableId, type, dateCreation and sourceUI. type is the only mutable field, and
 * themeColorId defaults to 0.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.inner

import androidx.annotation.ColorRes
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi

data class ItemInFolderPageUi(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val imageId: String?,
    val fallbackDrawableId: Int,
    val theme: String?,
    @ColorRes val themeColorId: Int = 0,
    var type: ActualityType?,
    val authors: List<String>? = emptyList(),
    val duration: Long? = null,
    val sourceUI: ArticleSourceUi,
    val dateCreation: Long? = null
)
