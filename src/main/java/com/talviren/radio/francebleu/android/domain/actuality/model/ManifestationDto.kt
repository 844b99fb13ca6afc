/*
 * Describes one media item with its flags, URL, duration and date; every field is nullable and
 * defaults to null.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model

/**
 * This is a plain class, not a data class, so instances compare by identity and have no generated
 * copy or toString.
 */
class ManifestationDto(
    val id: String? = null,
    val title: String? = null,
    val type: String? = null,
    val mediaType: String? = null,
    val mediaFormat: String? = null,
    val mediaPreview: String? = null,
    val isPrincipal: Boolean? = null,
    val isDeleted: Boolean? = null,
    val isDownloadable: Boolean? = null,
    val isStreamable: Boolean? = null,
    val isMainPodcast: Boolean? = null,
    val url: String? = null,
    val duration: Int? = null,
    val date: Long? = null
)
