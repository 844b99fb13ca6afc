/*
 * Turns a domain remaining time into display strings, padding each field to two digits with zeros,
 * so 5 becomes "05" while 123 stays "123".
 */
package com.talviren.radio.francebleu.android.screen.standby.mapper

import com.talviren.radio.francebleu.android.domain.standby.model.RemainingTime
import com.talviren.radio.francebleu.android.screen.standby.model.RemainingTimeUi

class RemainingTimeMapper {

    fun toRemainingUi(dto: RemainingTime): RemainingTimeUi = RemainingTimeUi(
        hours = DIGIT.format(dto.hours),
        minutes = DIGIT.format(dto.minutes),
        seconds = DIGIT.format(dto.seconds)
    )

    companion object {
        private const val DIGIT = "%02d"
    }
}
