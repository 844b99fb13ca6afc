/*
 * Gathers what a folder screen needs: which tabs to show, an optional header highlight, and a feed
 * of articles and diffusions. The first page comes from an Rx Single that waits for both the
 * current Bleu station and the current time, then asks ActualityDomain for up to twenty items
 * carrying the folder's tag. Later pages come from fetchNextBleuArticlesAndDiffusions, which takes
 * no arguments, so which page it returns is decided inside ActualityDomain.
 */
package com.talviren.radio.francebleu.android.domain.folder

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository
import com.talviren.radio.francebleu.android.domain.highlight.model.HighlightElementDto
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.station.StationDomain
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

class FolderUseCase @Inject constructor(
    private val actualityDomain: ActualityDomain,
    private val stationDomain: StationDomain,
    private val timeUseCase: GetTimeUseCase,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val getSpecialTagsUseCase: GetSpecialTagsUseCase,
    private val highlightRepository: HighlightRepository
) {

    fun getFolderTabs(folderId: String): List<FolderTab> {
        val tabs = mutableListOf(FolderTab.DIRECT)
        // RESULTS needs both conditions: the folder id must be among the special tags, and
        // elections must be enabled in remote config. For example, a special tag with elections
        // off yields only [DIRECT].
        if (getSpecialTagsUseCase.all().contains(folderId) && remoteConfigUseCase.isElectionsEnabled()) {
            tabs.add(FolderTab.RESULTS)
        }
        return tabs
    }

    fun getFolderHeader(folderId: String): HighlightElementDto? =
        try {
            highlightRepository.getHighlight(folderId)
        } catch (e: DataException) {
            Timber.tag(LOG_TAG).w(e, "Cannot find folder $folderId")
            null
        }

    fun getBleuArticlesAndDiffusions(
        tagId: String
    ): Single<List<ActualityDto>> {
        // zip emits only after both sources succeed; an error from either fails the whole Single
        // before any article request is made.
        return Single.zip(
            stationDomain.getBleuStationSingle(),
            timeUseCase.execRx(),
            { bleuStation: BleuStation, time: Long -> Pair(bleuStation, time) }
        ).flatMap {
            actualityDomain.getBleuArticlesAndDiffusions(
                time = it.second,
                limit = ARTICLE_REQUEST_LIMIT,
                station = it.first.reqStation,
                applicationName = ReqStation.FRANCE_BLEU,
                tagId = tagId,
                htmlPreset = HTML_PRESET
            )
        }
    }

    /**
     * Unlike the first page, this call blocks and reports failure by throwing DataException rather
     * than through an Rx error.
     */
    @Throws(DataException::class)
    fun fetchNextBleuArticlesAndDiffusions(): List<ActualityDto> = actualityDomain.getNextBleuArticlesAndDiffusions()

    companion object {
        private const val LOG_TAG = "FolderUseCase"

        private const val HTML_PRESET = "480"
        // Page size of the first request.
        private const val ARTICLE_REQUEST_LIMIT = 20
    }
}
