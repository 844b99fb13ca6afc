/*
 * Converts a cruiser API step into a StepDto. Its id, start and end times, depth and any show
 * title are always copied, while the display fields depend on the step's depth.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Step
import com.talviren.radio.francebleu.android.data.text.DiffusionUtils
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto

class CruiserStepMapper {

    fun transform(step: Step): StepDto =
        StepDto(id = step.id).apply {
            // Only depths 1 and 2 set a title; any other depth leaves title, subtitle, authors,
            // media URL and duration as StepDto sets them.
            when (step.depth) {
                1 -> title = step.title
                // At depth 2 without a diffusion, the step title is used, just as at depth 1.
                2 -> step.diffusion?.let { diffusion ->
                    this.diffusion = diffusion
                    title = diffusion.show?.title
                    subtitle = diffusion.title
                    authors = diffusion.authors?.map { it.name }
                    // Duration comes from the AOD manifestation when it has one; otherwise it is
                    // end minus start, e.g. start 100 and end 400 give 300.
                    val aod = DiffusionUtils.getAodManifestation(diffusion.manifestations)
                    mediaUrl = aod?.url
                    // get podcast step duration
                    duration = (aod?.duration ?: (step.endTime - step.startTime)).toLong()
                } ?: run { title = step.title }
            }
            step.show?.let {
                showTitle = it.title
            }
            startTime = step.startTime.toLong()
            endTime = step.endTime
            depth = step.depth
        }
}
