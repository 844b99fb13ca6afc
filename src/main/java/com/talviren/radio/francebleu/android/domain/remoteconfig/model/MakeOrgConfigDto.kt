/*
 * Holds the MakeOrg feature config: an enable flag, a SourceType list, a required URL, an optional
 * host, title and description, and themes.
 */
package com.talviren.radio.francebleu.android.domain.remoteconfig.model

import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType

data class MakeOrgConfigDto(
    val isEnable: Boolean,
    val sources: List<SourceType>,
    val url: String,
    val host: String?,
    val title: String?,
    val description: String?,
    val themes: List<String>
)
