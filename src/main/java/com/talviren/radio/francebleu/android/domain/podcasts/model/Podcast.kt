/*
 * Podcast entry holding an id, a title and an optional cover.
 */
package com.talviren.radio.francebleu.android.domain.podcasts.model

import com.talviren.radio.francebleu.android.domain.image.model.Cover

data class Podcast(
    val id: String,
    val title: String,
    val cover: Cover?
)
