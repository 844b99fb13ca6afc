/*
 * Immutable description of one playable audio item; only the id and url are required, and every
 * other detail may be null.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

import com.talviren.radio.francebleu.android.domain.image.model.Cover

data class Audio(
    val id: String,
    val url: String,
    val durationMs: Long?,
    val subtitle: String?,
    val title: String?,
    val cover: Cover?,
    val date: String?,
    val authors: String?,
)
