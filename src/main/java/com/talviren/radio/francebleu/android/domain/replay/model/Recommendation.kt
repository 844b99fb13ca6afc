/*
 * Describes a recommendation: id and title are required, while description and cover may be null.
 */
package com.talviren.radio.francebleu.android.domain.replay.model

import com.talviren.radio.francebleu.android.domain.image.model.Cover

data class Recommendation(
    val id: String,
    val title: String,
    val description: String?,
    val cover: Cover?
)
