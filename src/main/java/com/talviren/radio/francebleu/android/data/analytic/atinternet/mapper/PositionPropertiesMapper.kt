/*
 * Renders a position as text: NonApplicable becomes "0", and Position(3) becomes "3".
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper

import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition

class PositionPropertiesMapper {
    fun map(input: AtPosition): String =
        when (input) {
            is AtPosition.NonApplicable -> "0"
            is AtPosition.Position -> "${input.position}"
        }
}
