/*
 * Now-playing data; LiveMetadataDomain treats a positive delayToRefresh as milliseconds.
 */
package com.talviren.radio.francebleu.android.domain.live.model

data class LiveNowMetaDataDto(
    val delayToRefresh: Long?,
    val title: String?,
    val subtitle: String?,
    val coverImageId: String?,
    val start: Long?,
    val end: Long?
)
