/*
 * Writes the Kirby tracking extras into a Bundle for each kind of playable source, under the keys
 * that KirbyDomain later reads back. Every method sets KIRBY_TYPE to AOD or LIVE, which picks the
 * tracking path. Each method mutates the bundle it is given and returns that same bundle, so calls
 * can be chained.
 */
package com.talviren.radio.francebleu.android.domain.kirby

import android.os.Bundle
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import com.talviren.radio.francebleu.android.domain.embed.model.EmbedAudioDto
import com.talviren.radio.francebleu.android.domain.live.model.LiveNowMetaDataDto
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

object KirbyUtils {

    const val KIRBY_STATION_ID = "StationId"
    const val KIRBY_SUBTITLE = "Subtitle"
    const val KIRBY_TYPE = "Type"
    const val KIRBY_AOD_SHOW_ID = "ShowId"
    const val KIRBY_AOD_CATEGORY = "Category"
    const val KIRBY_AOD_SUBCATEGORY = "Subcategory"
    const val KIRBY_AOD_DURATION = "Duration"

    const val AOD = "AOD"
    const val LIVE = "LIVE"

    fun addAodInformationDiffusion(bundle: Bundle, diffusion: DiffusionDto): Bundle {
        bundle.putString(KIRBY_TYPE, AOD)
        bundle.putString(KIRBY_AOD_SHOW_ID, diffusion.show?.showId)
        bundle.putString(KIRBY_SUBTITLE, diffusion.subtitle)
        bundle.putString(KIRBY_AOD_CATEGORY, diffusion.theme)
        bundle.putString(KIRBY_AOD_SUBCATEGORY, diffusion.subtheme)
        // A null duration or station id is stored as 0.
        bundle.putLong(KIRBY_AOD_DURATION, diffusion.duration ?: 0L)
        bundle.putInt(
            KIRBY_STATION_ID, diffusion.station?.id?.toInt() ?: 0
        )
        return bundle
    }

    fun addAodInformationStep(bundle: Bundle, bleuStation: BleuStation, step: StepDto): Bundle {
        bundle.putString(KIRBY_TYPE, AOD)
        bundle.putString(KIRBY_AOD_SHOW_ID, step.diffusion?.show?.id)
        bundle.putString(KIRBY_SUBTITLE, step.subtitle)
        bundle.putString(KIRBY_AOD_CATEGORY, step.diffusion?.themes?.firstOrNull()?.name)
        bundle.putString(KIRBY_AOD_SUBCATEGORY, step.diffusion?.subthemes?.firstOrNull()?.name)
        // Duration is the step's span; for example, startTime 1000 and endTime 4600 give 3600, in
        // whatever unit the step's times use.
        bundle.putLong(KIRBY_AOD_DURATION, step.endTime - step.startTime)
        bundle.putInt(
            KIRBY_STATION_ID, bleuStation.atSiteId.toInt()
        )
        return bundle
    }

    fun addAodInformationEmbedAudio(bundle: Bundle, embedAudio: EmbedAudioDto): Bundle {
        bundle.putString(KIRBY_TYPE, AOD)
        // Embed audio reuses the subtitle, category and subcategory keys for its url, title and
        // type. It stores no show id, so KirbyDomain sends an empty name, and its duration of -1
        // and station id of 0 are fixed.
        bundle.putString(KIRBY_SUBTITLE, embedAudio.url)
        bundle.putString(KIRBY_AOD_CATEGORY, embedAudio.title)
        bundle.putString(KIRBY_AOD_SUBCATEGORY, embedAudio.type)
        bundle.putLong(KIRBY_AOD_DURATION, -1)
        bundle.putInt(KIRBY_STATION_ID, 0)
        return bundle
    }

    fun addLiveInformation(bundle: Bundle, station: BleuStation, dto: LiveNowMetaDataDto?): Bundle {
        bundle.putString(KIRBY_TYPE, LIVE)
        bundle.putInt(KIRBY_STATION_ID, station.reqStation.id.toInt())
        // Without live metadata no subtitle is written, so any subtitle already in the bundle is
        // kept.
        dto?.let {
            bundle.putString(KIRBY_SUBTITLE, it.subtitle)
        }
        return bundle
    }
}
