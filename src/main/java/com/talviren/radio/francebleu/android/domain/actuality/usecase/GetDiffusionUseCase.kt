/*
 * Loads a diffusion by id, either alone or together with other recent diffusions of the same show.
 * The combined path chains two domain calls with flatMap. The first result supplies the show id,
 * the station and its own id to the second call, whose list is then wrapped in a Diffusion.
 */
package com.talviren.radio.francebleu.android.domain.actuality.usecase

import androidx.annotation.VisibleForTesting
import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import io.reactivex.Single
import java.util.Objects
import javax.inject.Inject

class GetDiffusionUseCase @Inject constructor(private val actualityDomain: ActualityDomain) {

    fun exec(diffusionId: String): Single<DiffusionDto> {
        return actualityDomain.getDiffusion(diffusionId)
    }

    fun getDiffusionAndLatestDiffusions(diffusionId: String): Single<Diffusion> {
        return actualityDomain.getDiffusion(diffusionId).flatMap { currentEpisode ->
            val show = Objects.requireNonNull(currentEpisode.show)
            // The station id comes from the diffusion itself and may be null, since the station is
            // read with a safe call.
            val stationId = ReqStation.valueFromId(currentEpisode.station?.id)
            actualityDomain.getLatestDiffusionByShow(
                stationId,
                show.showId,
                currentEpisode.id,
                MAX_LIMIT_DIFFUSION,
                BODY_HTML_PRESET
            ).map { episodes ->
                mapIntoDiffusionDetailDto(currentEpisode, episodes)
            }
        }
    }

    @VisibleForTesting
    internal fun mapIntoDiffusionDetailDto(
        currentEpisode: DiffusionDto,
        episodes: List<DiffusionDto>
    ): Diffusion {
        return Diffusion(
            currentDiffusion = currentEpisode,
            latestDiffusions = episodes
        )
    }

    companion object {
        /**
         * The preset string is passed to the latest-diffusions request as is.
         */
        private const val BODY_HTML_PRESET = "480"
        /**
         * Caps the latest-diffusions request at two entries.
         */
        private const val MAX_LIMIT_DIFFUSION = 2
    }
}
