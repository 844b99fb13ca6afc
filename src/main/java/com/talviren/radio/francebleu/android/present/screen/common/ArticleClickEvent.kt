/*
 * Describes a tapped article: id, shared-element views by key, image preset, optional list
 * position and event flag.
 */
package com.talviren.radio.francebleu.android.present.screen.common

import android.view.View
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools

data class ArticleClickEvent(
    val articleId: String,
    val sharedElements: Map<String, View>,
    val preset: ImageUrlTools.Preset,
    val position: Int?,
    val isEvent: Boolean
)
