/*
 * Holds a replay summary, the element type of getFtvReplays and FtvReplayDetails.replayItems. Only
 * id and title are non-null.
 */
package com.talviren.radio.francebleu.android.domain.ftvreplay.model

import com.talviren.radio.francebleu.android.domain.image.model.Cover

data class FtvReplayItem(
    val id: Long,
    val title: String,
    val conceptTitle: String?,
    val region: String?,
    val publicationDate: String?,
    val durationMs: Long?,
    val visual: Cover?,
    val category: String?
)
