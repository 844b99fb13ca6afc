/*
 * Display model of a show with a required id and title.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model

import com.talviren.radio.francebleu.android.domain.embed.model.EmbedImageDto

/**
 * Only imageEmbeds is a var, so images can be attached after construction.
 */
data class DiffusionShowUi(
    val showId: String,
    val title: String,

    val airtime: String? = null,

    val authors: List<String>? = null,

    var imageEmbeds: List<EmbedImageDto>? = null
)
