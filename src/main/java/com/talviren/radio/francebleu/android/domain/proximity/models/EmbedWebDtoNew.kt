/*
 * Holds one web embed's fields; each is nullable and defaults to null, so partial data still
 * constructs.
 */
package com.talviren.radio.francebleu.android.domain.proximity.models

data class EmbedWebDtoNew(
    val id: String? = null,
    val type: String? = null,
    val url: String? = null,
    val html: String? = null,
    val didomiVendorId: String? = null,
    val didomiPurposes: String? = null,
    val queryType: String? = null,
)
