/*
 * Describes one web embed, where the HTML and query type are required and the URL and vendor
 * fields may be null.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

data class BodyMarkdownWebEmbedProperty(
    val id: String,
    val type: String,
    val url: String?,
    val html: String,
    val didomiVendorId: String?,
    val didomiPurposes: String?,
    val queryType: String,
)
