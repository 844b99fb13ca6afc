/*
 * Carries one highlight's display data; fallbackId names a drawable to show when the image fails
 * to load.
 */
package com.talviren.radio.francebleu.android.present.view.component.highlights

import androidx.annotation.DrawableRes

data class HighlightItem(
    val id: String,
    val title: String?,
    val mainVisual: String?,
    @DrawableRes val fallbackId: Int
)
