/*
 * Converts a DiffusionDto into the DiffusionDetailUi for the detail screen. transform builds
 * display strings using the injected Context's resources and the text utilities, and maps
 * manifestations with toManifestationUi. It decides whether the player button shows from the
 * current clock and the caller's delay. Related diffusions arrive already converted as
 * latestDiffusions.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion.mapper

import android.content.Context

import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.screen.diffusion.model.DiffusionDetailUi
import com.talviren.radio.francebleu.android.present.util.text.DiffusionTextUtils
import com.talviren.radio.francebleu.android.present.util.text.PersonalityTextUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiffusionDtoMapper @Inject constructor(
    private val context: Context,
) {
    fun transform(
        diffusion: DiffusionDto,
        latestDiffusions: List<DiffusionDetailUi> = emptyList(),
        autoArchiveDelay: Long,
    ): DiffusionDetailUi {
        // Duration is multiplied by 1000, turning seconds into milliseconds before formatting, so
        // 90 becomes 90000; a null duration leaves the text null.
        val duration = diffusion.duration
            ?.times(1000L)
            ?.let { DiffusionTextUtils.generateDefaultDurationText(it) }

        val authors = PersonalityTextUtils.generateDefaultPersonalitiesText(context, diffusion.authors)

        // startTime is read as epoch seconds, as in elapsed below; the pattern comes from a string
        // resource, formatted in French locale.
        val date = SimpleDateFormat(context.getString(R.string.diffusion_date_format), Locale.FRANCE)
            .format(Date(diffusion.startTime * 1000L))

        val markdown = diffusion.markdown.orEmpty()
        // Blank credits count as absent, so the credits resource is only formatted when there is
        // visible text.
        val imageCredits = diffusion.imageCredits
            ?.ifBlank { null }
            ?.let { context.getString(R.string.credits_cover).format(it) }

        val manifestationsUi = diffusion.manifestations.map { it.toManifestationUi() }

        // Seconds elapsed since the diffusion started; the player stays available while
        // an mp3 manifestation exists or the diffusion is younger than the given delay.
        val elapsed = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - diffusion.startTime
        // Example: with no mp3 manifestation, a start 100 seconds ago and a delay of 3600, elapsed
        // is 100 and the button shows; at 4000 seconds it hides.
        val showPlayerButton = manifestationsUi
            .firstOrNull { it.mediaType == "mp3" } != null || elapsed < autoArchiveDelay

        // imageLegend is the legend of the first image embed whose id equals imageId, or null when
        // none matches.
        return DiffusionDetailUi(
            id = diffusion.id,
            imageId = diffusion.imageId,
            showTitle = diffusion.showTitle,
            title = diffusion.title,
            imageLegend = diffusion.imageEmbeds?.find { it.id == diffusion.imageId }?.legend,
            url = diffusion.url,
            duration = duration,
            subtitle = diffusion.subtitle,
            authors = authors,
            imageCredits = imageCredits,
            date = date,
            markdown = markdown,
            show = diffusion.show,
            imageEmbeds = diffusion.imageEmbeds,
            audioEmbeds = diffusion.audioEmbeds,
            webEmbeds = diffusion.webEmbeds,
            latestDiffusions = latestDiffusions,
            manifestations = manifestationsUi,
            showPlayerButton = showPlayerButton,
        )
    }
}
