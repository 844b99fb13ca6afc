/*
 * Pairs an election tag id with a URL that may be null.
 */
package com.talviren.radio.francebleu.android.domain.remoteconfig.model

data class ElectionResultDto(
    val tagId: String,
    val url: String?
)
