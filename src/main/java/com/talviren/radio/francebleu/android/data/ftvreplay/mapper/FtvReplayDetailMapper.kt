/*
 * Builds the domain FtvReplayDetails for one replay page from its network response. The detail
 * itself is strict and throws when a required field is missing. The nested replay items and
 * indicators are lenient: each goes through its own mapper, and entries that mapper turns into
 * null are dropped rather than failing the whole detail. Most other fields are copied across
 * unchanged.
 */
package com.talviren.radio.francebleu.android.data.ftvreplay.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.mapper.ArticleSourceMapper
import com.talviren.radio.francebleu.android.data.access.proximity.response.ftvreplay.FtvReplayDetailResponse
import com.talviren.radio.francebleu.android.data.crashlytics.exception.RequireFieldNullException
import com.talviren.radio.francebleu.android.data.image.mapper.toCover
import com.talviren.radio.francebleu.android.data.video.VideoInfoMapper
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayDetails
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayIndicator
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem

class FtvReplayDetailMapper(
    private val ftvReplayItemMapper: FtvReplayItemMapper,
    private val articleSourceMapper: ArticleSourceMapper,
    private val ftvReplayIndicatorMapper: FtvReplayIndicatorMapper,
    private val videoInfoMapper: VideoInfoMapper,
) {
    /**
     * id, videoInfo and title are required, and if any of them is null a RequireFieldNullException
     * is thrown, which the caller has to handle. shareText is null in every result of this mapper.
     * Both lists go through a safe cast to ArrayList, so each is null when the response list is
     * absent. An indicator string with no matching enum entry is skipped.
     */
    fun toFtvReplayDetail(response: FtvReplayDetailResponse): FtvReplayDetails = when {
        (response.id == null || response.videoInfo == null || response.title == null) -> throw RequireFieldNullException(
            "FtvReplayDetail field null : $this",
        )

        else -> FtvReplayDetails(
            id = response.id,
            shareUrl = response.shareUrl,
            visual = response.visual?.toCover(),
            videoInfo = videoInfoMapper.toVideoInfo(response.videoInfo),
            duration = response.duration,
            title = response.title,
            conceptTitle = response.conceptTitle,
            source = articleSourceMapper.mapToArticleSourceType(response.source),
            region = response.region,
            category = response.category,
            language = response.language,
            indicators = response.indicators?.mapNotNull { indicator ->
                ftvReplayIndicatorMapper.toIndicator(
                    indicator,
                )
            }
                .let { it as? ArrayList<FtvReplayIndicator> },
            publicationDate = response.publicationDate,
            expirationDate = response.expirationDate,
            description = response.description,
            replayItems = response.replayLinks?.items?.mapNotNull { ftvReplayItemMapper.toFtvReplayItem(it) }
                .let { it as? ArrayList<FtvReplayItem> },
            director = response.director,
            producer = response.producer,
            presenter = response.presenter,
            casting = response.casting,
            characters = response.characters,
            scenarists = response.scenarists,
            reviewers = response.reviewers,
            creator = response.creator,
            productionCompany = response.productionCompany,
            shareText = null,
        )
    }
}
