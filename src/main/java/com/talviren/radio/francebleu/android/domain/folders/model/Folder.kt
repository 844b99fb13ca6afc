/*
 * Describes a folder: its id and text, an optional cover, an integer fallbackId, and the two flags
 * election and horoscope.
 */
package com.talviren.radio.francebleu.android.domain.folders.model

import com.talviren.radio.francebleu.android.domain.image.model.Cover

data class Folder(
    val id: String,
    val title: String,
    val description: String?,
    val cover: Cover?,
    val fallbackId: Int,
    val election: Boolean,
    val horoscope: Boolean,
)
