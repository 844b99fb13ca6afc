/*
 * Loads a show and its diffusions from actualityDomain and maps them to domain models, and passes
 * player and share requests on to their own domains. Both diffusion fetches read the current Bleu
 * station first, because its id picks the timeshift from remote config, and that timeshift decides
 * each item's play button. If there is no current station they throw DataException before any
 * network call. The next-page fetch takes no show id or page size, so it depends on
 * actualityDomain to know which list to continue.
 */
package com.talviren.radio.francebleu.android.domain.show

import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.exception.NoNextPageException
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.share.ShareDomain
import com.talviren.radio.francebleu.android.domain.show.mapper.toDiffusionItems
import com.talviren.radio.francebleu.android.domain.show.mapper.toShow
import com.talviren.radio.francebleu.android.domain.show.models.DiffusionItem
import com.talviren.radio.francebleu.android.domain.show.models.Show
import com.talviren.radio.francebleu.android.domain.station.StationDomain

class ShowUseCase(
    private val actualityDomain: ActualityDomain,
    private val stationDomain: StationDomain,
    private val playerDomain: PlayerDomain,
    private val shareDomain: ShareDomain,
    private val remoteConfigUseCase: RemoteConfigUseCase
) {

    companion object {
        private const val INITIAL_PAGE_SIZE = 20

        /**
         * Sent unchanged as the preset argument of getDiffusionByShow.
         */
        private const val HTML_PRESET = "480"
    }

    fun fetchShowById(showId: String): Show {
        return actualityDomain.getShowById(showId).toShow()
    }

    /**
     * Requests the first page of up to 20 diffusions for the show's own station. The timeshift
     * still comes from the current station, which may be a different one.
     */
    fun fetchDiffusionByShowId(showId: String): List<DiffusionItem> {
        val station = stationDomain.getCurrentBleuStation().value
            ?: throw DataException("No current blue station")

        // The show is fetched again only to read its stationId.
        val reqStation = ReqStation.valueFromId(
            actualityDomain.getShowById(showId).stationId
        )

        return actualityDomain
                .getDiffusionByShow(reqStation, showId, INITIAL_PAGE_SIZE, HTML_PRESET)
                .toDiffusionItems(remoteConfigUseCase.getTimeshift(station.reqStation.id))
    }

    /**
     * The exceptions are declared so that Java callers see them as checked.
     */
    @Throws(CruiserException::class, DataException::class, NoNextPageException::class)
    fun fetchNextDiffusionItemListPage(): List<DiffusionItem> {
        // Get current station
        val station = stationDomain.getCurrentBleuStation().value
            ?: throw DataException("No current blue station")

        // Get next page
        return actualityDomain.getNextDiffusionList()
            .toDiffusionItems(remoteConfigUseCase.getTimeshift(station.reqStation.id))
    }

    fun initPlayer() {
        playerDomain.initializePlayer()
    }

    /**
     * A null share content returns without calling shareDomain. The other three share methods
     * behave the same way.
     */
    fun handleShareWithFacebook(shareContent: String?) {
        shareContent ?: return

        shareDomain.handleShowFacebookShare(shareContent)
    }

    fun handleShareWithTwitter(shareContent: String?) {
        shareContent ?: return

        shareDomain.handleShowTwitterShare(shareContent)
    }

    fun handleShareWithEmail(shareContent: String?) {
        shareContent ?: return

        shareDomain.handleShowEmailShare(shareContent)
    }

    fun handleShareWithGenerics(shareContent: String?) {
        shareContent ?: return

        shareDomain.handleShowGenericShare(shareContent)
    }
}
