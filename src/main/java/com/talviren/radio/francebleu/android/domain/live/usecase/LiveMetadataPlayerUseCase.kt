/*
 * Refreshes the live track shown by the player and publishes when to refresh next.
 * refreshLiveMetaData maps the current media to a station, fetches its live metadata without
 * forcing a refresh, and pushes it into the player item. It then emits a delay into
 * delayToRefreshFlow; resetDelayToRefresh clears it, so hasDelayToRefresh turns false.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import kotlinx.coroutines.flow.MutableStateFlow

class LiveMetadataPlayerUseCase(
    private val playerProvider: PlayerProvider,
    private val stationRepository: StationRepository,
    private val liveTalviRenUseCase: LiveTalviRenUseCase
) {
    val delayToRefreshFlow = MutableStateFlow<Long?>(null)

    fun hasDelayToRefresh(): Boolean = delayToRefreshFlow.value != null

    fun resetDelayToRefresh() {
        delayToRefreshFlow.tryEmit(null)
    }

    fun refreshLiveMetaData() {
        val mediaId = playerProvider.currentMediaId()
        val station = playerProvider.getStationId(mediaId)?.let { stationRepository.stationById(it) }
        val radioStation = station?.radioStation

        var delayToRefresh: Long? = null

        // Runs only with a media id and a non-null radio station, so the !! below cannot fail.
        val currentLiveTrack = mediaId?.takeIf { radioStation != null }?.run {
            liveTalviRenUseCase
                .getLiveTalviRenMetadata(radioStation!!, refresh = false)
                .getOrNull()
                ?.also {
                    delayToRefresh = it.delayToRefresh
                }
                ?.station
                ?.run {
                    playerProvider.updateLiveItem(mediaId, station, this)
                }
        }

        // Emits the delay read from the metadata; if any earlier step yielded null, the default is
        // emitted instead.
        if (currentLiveTrack != null) {
            delayToRefreshFlow.tryEmit(delayToRefresh)
        } else {
            // No live metadata available: retry later with the default delay
            delayToRefreshFlow.tryEmit(DEFAULT_DELAY_TO_REFRESH)
        }
    }

    companion object {
        private const val DEFAULT_DELAY_TO_REFRESH = 10000L
    }
}
