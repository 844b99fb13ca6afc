/*
 * Assembles the domain Home from a HomeResponse by handing each section to its own mapper. A
 * missing highlights, rubrics or toListens section becomes an empty list, but ftvReplays stays
 * null when absent. Nullable single sections such as live, horoscope and games stay null, while
 * alert and the three article lists go to their mappers as they are, null or not. Any entry a
 * mapper rejects by returning null is dropped, so one malformed rubric, audio or replay item does
 * not fail the whole page.
 */
package com.talviren.radio.francebleu.android.data.home

import com.talviren.radio.francebleu.android.data.access.proximity.response.home.HomeResponse
import com.talviren.radio.francebleu.android.data.alert.AlertMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleListMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticlesMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.data.folders.mapper.toHighlight
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayItemMapper
import com.talviren.radio.francebleu.android.data.horoscope.mapper.HighlightResponseMapper
import com.talviren.radio.francebleu.android.data.live.mapper.HomeLiveMetadataMapper
import com.talviren.radio.francebleu.android.data.rubric.mapper.RubricMapper
import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem
import com.talviren.radio.francebleu.android.domain.home.model.Home
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

/**
 * Each injected mapper handles one section of the home response. FtvReplayItemMapper is the same
 * class FtvReplayDetailMapper uses, so replay cards on the home page and replay lists on a detail
 * page skip invalid items in the same way: logged, not thrown.
 */
class HomeMapper(
    private val alertMapper: AlertMapper,
    private val rubricMapper: RubricMapper,
    private val articleListMapper: ArticleListMapper,
    private val highlightResponseMapper: HighlightResponseMapper,
    private val audioMapper: AudioMapper,
    private val ftvReplayItemMapper: FtvReplayItemMapper,
    private val homeLiveMetadataMapper: HomeLiveMetadataMapper,
    private val articlesMapper: ArticlesMapper,
) {
    /**
     * electionsTags and highlightSource are only forwarded to each highlight's toHighlight, and
     * departmentCode is copied onto Home unchanged. The horoscope is mapped with the flag false.
     * ftvReplays uses a safe cast to ArrayList, so the field is null when the replay section or
     * its items are missing. It is not an empty list, unlike the other list sections.
     */
    fun toHome(
        homeResponse: HomeResponse,
        electionsTags: List<String>,
        highlightSource: String?,
        radioStation: RadioStation,
        departmentCode: String,
    ): Home {
        // Highlight indexes count positions in the raw list, so a dropped entry leaves a gap: if
        // entry 1 of 3 is rejected, the rest keep indexes 0 and 2. Live metadata is mapped against
        // the caller's radioStation, not a station from the response. today and dailyTrip are
        // null and needDisplayInfoPullToRefresh false here: ConsolidateHomeUseCase fills them.
        return Home(
            live = homeResponse.live?.let { live ->
                homeLiveMetadataMapper.map(live, radioStation)
            },
            highlights = homeResponse.highlights?.highlightElements?.mapIndexedNotNull { index, entity ->
                entity.toHighlight(index, electionsTags, highlightSource)
            }.orEmpty(),
            alert = alertMapper.toAlert(homeResponse.alert),
            localArticles = articlesMapper.mapToArticles(homeResponse.localArticles),
            nationalArticles = articlesMapper.mapToArticles(homeResponse.nationalArticles),
            eventArticles = articlesMapper.mapToArticles(homeResponse.eventArticles),
            horoscope = homeResponse.horoscope?.let { highlightResponseMapper.toEntity(it, false) },
            rubrics = homeResponse.rubrics?.highlightElements?.mapNotNull { entity ->
                rubricMapper.toRubric(
                    entity,
                )
            }.orEmpty(),
            today = null,
            dailyTrip = null,
            toListens = homeResponse.toListen?.items?.mapNotNull { audioInfoEntity ->
                audioMapper.toAudio(audioInfoEntity)
            }.orEmpty(),
            games = homeResponse.games?.article?.let { articleListMapper.toArticleLink(it) },
            ftvReplays = homeResponse.ftvReplays?.items?.mapNotNull { ftvReplayItemResponse ->
                ftvReplayItemMapper.toFtvReplayItem(ftvReplayItemResponse)
            } as? ArrayList<FtvReplayItem>,
            departmentCode = departmentCode,
            needDisplayInfoPullToRefresh = false,
        )
    }
}
