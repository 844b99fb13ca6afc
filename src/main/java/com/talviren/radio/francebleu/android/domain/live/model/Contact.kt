/*
 * Contact channels carried by HomeLiveMetadata; each one may be null.
 */
package com.talviren.radio.francebleu.android.domain.live.model

data class Contact(
    val phone: String?,
    val email: String?,
    val messenger: String?,
    val whatsapp: String?
)
