/*
 * One contact entry of a station; every field may be null.
 */
package com.talviren.radio.francebleu.android.domain.live.model

data class ContactDto(
    val type: String?,
    val url: String?,
    val title: String?
)
