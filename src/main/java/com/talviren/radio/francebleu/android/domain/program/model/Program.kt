/*
 * Holds one broadcast's display data along with its chronicles; only isOnAir and the chronicles
 * list are non-null.
 */
package com.talviren.radio.francebleu.android.domain.program.model

import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.image.model.Cover

data class Program(
    val title: String?,
    val subtitle: String?,
    val date: String?,
    val isOnAir: Boolean,
    val cover: Cover?,
    val audio: Audio?,
    val chronicles: List<Chronicle>,
)
