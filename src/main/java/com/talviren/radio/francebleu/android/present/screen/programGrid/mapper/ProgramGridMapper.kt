/*
 * Turns the domain steps of a program grid into row models for the list. `transform(list)` maps
 * each step through `transform(step, index, size)`, clears the live flag of an earlier live entry
 * when a newer one appears, and drops steps with neither a title nor a subtitle. `livePosition` is
 * state on this singleton. It is reset at the start of each list call and ends holding the source
 * index of the last live step, or null if there is none.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.mapper

import android.annotation.SuppressLint
import android.content.Context
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramGridDto
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import com.talviren.radio.francebleu.android.present.util.text.DiffusionTextUtils
import com.talviren.radio.francebleu.android.present.util.text.PersonalityTextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProgramGridMapper @Inject constructor(
    private val context: Context
) {
    var livePosition: Int? = null

    fun transform(actualities: List<StepDto>): List<ProgramGridDto> {
        livePosition = null
        val finalList = mutableListOf<ProgramGridDto>()
        actualities.forEachIndexed { index, element ->
            val programDto = transform(element, index, actualities.size)
            if (programDto.isLive) {
                // Clears `isLive` on the `finalList` entry at the previously recorded source
                // index. `getOrNull` gives null, and nothing changes, when `finalList` is shorter
                // than that index.
                livePosition?.let { lastLivePosition ->
                    finalList.getOrNull(lastLivePosition)?.isLive = false
                }
                livePosition = index
            }

            // Steps whose title and subtitle are both null or blank are skipped, but their live
            // flag has already updated `livePosition` above.
            if (!programDto.title.isNullOrBlank()) {
                finalList.add(programDto)
            } else if (!programDto.subtitle.isNullOrBlank()) {
                finalList.add(programDto)
            }
        }

        return finalList
    }

    @SuppressLint("SimpleDateFormat")
    fun transform(step: StepDto, index: Int, size: Int): ProgramGridDto {
        val personalities =
            PersonalityTextUtils.generateDefaultPersonalitiesText(context, step.authors)

        val sdf = SimpleDateFormat(
            context.getString(R.string.program_grid_start_time),
            Locale.FRANCE
        )
        // `startTime` is in epoch seconds, hence the factor 1000. The formatter uses the device's
        // default time zone and the pattern from resources.
        val time = sdf.format(Date(step.startTime * 1000L))

        // A missing duration is computed as `endTime - startTime` and written back into the step.
        // For example, 3600 to 7200 gives 3600 seconds, which is passed on as 3,600,000 ms.
        val duration = (step.duration ?: (step.endTime - step.startTime)).also {
            step.duration = it
        }

        val durationString = DiffusionTextUtils.generateDefaultDurationText(duration * 1000L)

        // Only depth-1 steps can be live. A step is live when the current time lies between its
        // adjusted start and end, both bounds inclusive. For example, with offset 0, start 1000
        // and end 2000, now 2000 is live and now 2001 is not.
        val isLive = if (step.depth == 1) {
            val serverCalendar = Calendar.getInstance(DateTextUtils.applicationTimeZone)
            val serverCurrentTimeInSecond = serverCalendar.timeInMillis / 1000

            // calculate misadjustment between phone and server
            val misAdjustmentServerPhoneTimeInSecond =
                (serverCalendar.timeInMillis - System.currentTimeMillis()) / 1000

            // adjust the broadcast time with misadjustment calculated between phone and server
            val adjustedBeginTimeInSecond = step.startTime + misAdjustmentServerPhoneTimeInSecond
            val adjustedEndTimeInSecond = step.endTime + misAdjustmentServerPhoneTimeInSecond

            (serverCurrentTimeInSecond <= adjustedEndTimeInSecond &&
                    adjustedBeginTimeInSecond <= serverCurrentTimeInSecond)
        } else {
            false
        }

        // `isLast` compares the index against the input size, before blank steps are filtered out.
        return ProgramGridDto(
            title = step.title,
            subtitle = step.subtitle,
            authors = personalities,
            time = time,
            duration = durationString,
            isLast = index == size - 1,
            isLive = isLive,
            mediaUrl = step.mediaUrl,
            depth = step.depth,
            diffusion = step.diffusion,
            step = step
        )
    }
}
