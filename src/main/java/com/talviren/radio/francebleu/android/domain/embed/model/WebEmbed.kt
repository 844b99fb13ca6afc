/*
 * Describes one web embed by its html; url, didomiVendorId and didomiPurposes may be null.
 */
package com.talviren.radio.francebleu.android.domain.embed.model

data class WebEmbed(
    val id: String,
    val type: String,
    val url: String?,
    val html: String,
    val didomiVendorId: String?,
    val didomiPurposes: String?,
    val queryType: String
)
