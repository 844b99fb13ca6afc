/*
 * Describes an embedded web item; url and both didomi fields may be null.
 */
package com.talviren.radio.francebleu.android.domain.embed.model

data class EmbedWebDto(
    val id: String,
    val type: String,
    val url: String?,
    val html: String,
    val didomiVendorId: String?,
    val didomiPurposes: String?,
    val queryType: String
)
