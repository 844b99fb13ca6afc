/*
 * Describes one chronicle listed inside a Program; every field except isOnAir is nullable, so
 * readers must handle missing values.
 */
package com.talviren.radio.francebleu.android.domain.program.model

import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.image.model.Cover

data class Chronicle(
    val title: String?,
    val subtitle: String?,
    val authors: String?,
    val isOnAir: Boolean,
    val cover: Cover?,
    val date: String?,
    val audio: Audio?,
)
