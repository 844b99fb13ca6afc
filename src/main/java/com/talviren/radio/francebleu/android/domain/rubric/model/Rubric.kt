/*
 * Holds a rubric's identifier, title and cover image as an immutable value.
 */
package com.talviren.radio.francebleu.android.domain.rubric.model

import com.talviren.radio.francebleu.android.domain.image.model.Cover

data class Rubric(
    val id: String,
    val title: String,
    val cover: Cover
)
