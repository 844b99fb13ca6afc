/*
 * Holds one web embed in an article. Every field defaults to null, and only didomiPurposes can be
 * reassigned.
 */
package com.talviren.radio.francebleu.android.present.screen.articleDetails.models

data class EmbedWebItem(
    val id: String? = null,
    val type: String? = null,
    val url: String? = null,
    val html: String? = null,
    val didomiVendorId: String? = null,
    var didomiPurposes: String? = null,
    val queryType: String? = null,
)
