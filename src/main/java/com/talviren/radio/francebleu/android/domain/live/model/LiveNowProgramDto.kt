/*
 * Title and subtitle of the program on air, both nullable.
 */
package com.talviren.radio.francebleu.android.domain.live.model

data class LiveNowProgramDto(
    val title: String?,
    val subtitle: String?
)
