/*
 * Turns an article event's start and end times into a date item whose visible text is the short
 * period and whose content description is the full period.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.DateItemProperty
import com.talviren.radio.francebleu.android.domain.articles.models.Event
import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter

class DateItemPropertyMapper(private val dateFormatter: DateFormatter) {

    /**
     * A null event passes null times to the formatter. Whenever generateEventPeriod returns null,
     * no date item is produced, and the full text is computed only after the short text succeeds.
     */
    fun mapEvent(event: Event?) = dateFormatter.generateEventPeriod(
        event?.startDateMs,
        event?.endDateMs
    )?.let { title ->
        DateItemProperty(
            text = TextProperty(
                text = title,
                contentDescription = dateFormatter.generateEventPeriodFull(
                    event?.startDateMs,
                    event?.endDateMs
                )
            )
        )
    }
}
