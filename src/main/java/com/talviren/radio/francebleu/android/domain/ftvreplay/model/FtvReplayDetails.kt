/*
 * Holds all the data for one replay. Only id, title and source are non-null; every other field may
 * be null. Publication and expiration dates stay as unparsed strings. replayItems reuses the
 * FtvReplayItem summary type, so nested items have the same shape as the entries getFtvReplays
 * returns.
 */
package com.talviren.radio.francebleu.android.domain.ftvreplay.model

import com.talviren.radio.francebleu.android.domain.actuality.model.SourceType
import com.talviren.radio.francebleu.android.domain.articles.models.VideoInfo
import com.talviren.radio.francebleu.android.domain.image.model.Cover

data class FtvReplayDetails(
    val id: Long,
    val shareUrl: String?,
    val visual: Cover?,
    val videoInfo: VideoInfo?,
    val duration: Long?,
    val title: String,
    val conceptTitle: String?,
    val source: SourceType,
    val region: String?,
    val category: String?,
    val language: String?,
    val indicators: List<FtvReplayIndicator>?,
    val publicationDate: String?,
    val expirationDate: String?,
    val description: String?,
    val replayItems: List<FtvReplayItem>?,
    val director: String?,
    val producer: String?,
    val presenter: String?,
    val casting: String?,
    val characters: String?,
    val scenarists: String?,
    val reviewers: String?,
    val creator: String?,
    val productionCompany: String?,
    val shareText: String?
)
