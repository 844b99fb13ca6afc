/*
 * Converts actuality DTOs into replay list rows. Only diffusions are supported: the list and
 * single overloads delegate to the diffusion overload. That overload builds author, day, date and
 * duration texts from string resources, and it decides whether the play button shows by comparing
 * seconds since start against threshold.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.mapper

import android.content.Context
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayDiffusionDto
import com.talviren.radio.francebleu.android.present.util.text.DiffusionTextUtils
import com.talviren.radio.francebleu.android.present.util.text.PersonalityTextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReplayActualityMapper @Inject constructor(private val context: Context) {
    fun transform(actualities: List<ActualityDto>, threshold: Long): List<ReplayActualityDto> {
        return actualities.map {
            transform(it, threshold)
        }
    }

    /**
     * Any actuality that is not a DiffusionDto throws IllegalStateException, so one unsupported
     * item fails the whole list transform.
     */
    fun transform(actuality: ActualityDto, threshold: Long): ReplayActualityDto {
        return when (actuality) {
            is DiffusionDto -> transform(actuality, threshold)
            else -> throw IllegalStateException()
        }
    }

    fun transform(diffusion: DiffusionDto, threshold: Long): ReplayDiffusionDto {
        val authors = PersonalityTextUtils.generateDefaultPersonalitiesText(context, diffusion.authors)

        // startTime is in seconds
        val formattedDay = getFormattedDay(diffusion.startTime * 1000L)
        val date = SimpleDateFormat(
            context.getString(R.string.diffusion_replay_date_format),
            Locale.FRANCE
        ).format(Date(diffusion.startTime * 1000L))
        // Duration is in seconds and is converted to milliseconds, and a null duration leaves the
        // duration text null.
        val durationText = diffusion.duration?.let {
            DiffusionTextUtils.generateDefaultDurationText(it * 1000L)
        }
        val currentTime = System.currentTimeMillis()
        // This is the number of seconds elapsed since the diffusion started, e.g. now
        // 1,700,000,600 s and start 1,700,000,000 s gives 600.
        val diffusionFranceMusiqueThreshold =
            TimeUnit.MILLISECONDS.toSeconds(currentTime) - diffusion.startTime

        // Play shows if any manifestation is mp3 or the elapsed seconds are below threshold; with
        // threshold 3600 and 600 elapsed, it shows even without mp3.
        val hasPodcastManifestation =
            diffusion.manifestations.firstOrNull { it.mediaType == "mp3" } != null
                || diffusionFranceMusiqueThreshold < threshold

        // isLast always starts false here and, being a var, can be changed after mapping.
        return ReplayDiffusionDto(
            id = diffusion.id,
            imageId = diffusion.imageId,
            showTitle = diffusion.showTitle,
            title = diffusion.title,
            authors = authors,
            duration = durationText,
            isHighlight = diffusion.isMea,
            day = formattedDay,
            date = date,
            isLast = false,
            showButtonPlay = hasPodcastManifestation
        )
    }

    /**
     * Gives the today or yesterday text for dates in the current year and month, and otherwise the
     * pattern-formatted day with its first letter capitalized.
     */
    private fun getFormattedDay(time: Long): String {
        val calendarDiffusion = Calendar.getInstance(Locale.FRANCE).apply {
            timeInMillis = time
        }

        val yearDiffusion = calendarDiffusion.get(Calendar.YEAR)
        val monthDiffusion = calendarDiffusion.get(Calendar.MONTH)
        val dayDiffusion = calendarDiffusion.get(Calendar.DAY_OF_MONTH)

        // Both calendars use the default time zone, and only the diffusion calendar is given the
        // French locale.
        val calendarToday = Calendar.getInstance()
        val currentYear = calendarToday.get(Calendar.YEAR)
        val currentMonth = calendarToday.get(Calendar.MONTH)
        val currentDay = calendarToday.get(Calendar.DAY_OF_MONTH)

        val yearLessThanYesterday = yearDiffusion != currentYear
        return when {
            yearLessThanYesterday -> SimpleDateFormat(
                context.getString(R.string.replay_diffusion_day_format),
                Locale.FRANCE
            ).format(Date(time)).capitalize()

            monthDiffusion != currentMonth -> SimpleDateFormat(
                context.getString(R.string.replay_diffusion_day_format),
                Locale.FRANCE
            ).format(Date(time)).capitalize()

            // The day difference only counts within the same month: a diffusion on the 31st seen
            // on the 1st gets the formatted day, not yesterday.
            currentDay - dayDiffusion == 1 -> context.getString(R.string.replay_diffusion_day_yesterday)
            currentDay - dayDiffusion == 0 -> context.getString(R.string.replay_diffusion_day_today)
            else -> SimpleDateFormat(
                context.getString(R.string.replay_diffusion_day_format),
                Locale.FRANCE
            ).format(Date(time)).capitalize()
        }
    }
}
