/*
 * Maps each ThemeDto to a color resource and decides whether a fallback image is used. The color
 * mapping is exhaustive and has no else, so a new theme constant must be given a color here.
 */
package com.talviren.radio.francebleu.android.present.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ThemeDto
import com.talviren.radio.francebleu.android.present.R

fun ThemeDto.getThemeColorId(): Int {
    return when (this) {
        // NEWS, INFO, UNKNOWN and SERIES all use the info color.
        ThemeDto.NEWS, ThemeDto.INFO, ThemeDto.UNKNOWN, ThemeDto.SERIES -> R.color.info
        ThemeDto.SOCIETY -> R.color.society
        ThemeDto.POLITIC -> R.color.politic
        ThemeDto.ELECTIONS -> R.color.election
        ThemeDto.JUSTICE -> R.color.justice_fact
        ThemeDto.ECONOMY -> R.color.economy_social
        ThemeDto.INTERNATIONAL -> R.color.international
        ThemeDto.ENVIRONMENT -> R.color.climat_environment
        ThemeDto.AGRICULTURE -> R.color.agriculture_fishing
        ThemeDto.SPORTS -> R.color.sport
        ThemeDto.TRANSPORTS -> R.color.transport
        ThemeDto.SCIENCE -> R.color.health_science
        ThemeDto.CULTURE -> R.color.culture_hobby
        ThemeDto.MUSIC -> R.color.music
        ThemeDto.HOBBIES -> R.color.loisir
        ThemeDto.EDUCATION -> R.color.education
        ThemeDto.PEOPLE -> R.color.media_people
        ThemeDto.UNUSUAL -> R.color.unusual
    }
}

fun ThemeDto.getFallbackDrawableId(): Int? {
    return when (this) {
        // INFO is the only theme without a fallback image. Every other theme, UNKNOWN included,
        // gets fallback_bleu.
        ThemeDto.INFO -> null
        else -> R.drawable.fallback_bleu
    }
}
