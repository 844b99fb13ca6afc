/*
 * Maps a cruiser taxonomy to a domain ThemeDto. It looks up the taxonomy's id among the
 * TaxonomyThemeId entries, then turns the matched entry into the same-named theme.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.radio.francebleu.android.data.actuality.datastore.model.TaxonomyThemeId
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ThemeDto

internal fun Taxonomy.getThemeDto(): ThemeDto {
    // find returns the first entry whose id equals this taxonomy's id, or null when none matches.
    // A null id matches UNKNOWN, whose id is null. Both UNKNOWN and a null result reach the else
    // branch and give ThemeDto.UNKNOWN.
    return when (TaxonomyThemeId.values().find { it.id == this.id }) {
        TaxonomyThemeId.INFO -> ThemeDto.INFO
        TaxonomyThemeId.SERIES -> ThemeDto.SERIES
        TaxonomyThemeId.ELECTIONS -> ThemeDto.ELECTIONS
        TaxonomyThemeId.POLITIC -> ThemeDto.POLITIC
        TaxonomyThemeId.UNUSUAL -> ThemeDto.UNUSUAL
        TaxonomyThemeId.EDUCATION -> ThemeDto.EDUCATION
        TaxonomyThemeId.ECONOMY -> ThemeDto.ECONOMY
        TaxonomyThemeId.SCIENCE -> ThemeDto.SCIENCE
        // Two distinct ids both yield ThemeDto.CULTURE.
        TaxonomyThemeId.CULTURE_OLD,
        TaxonomyThemeId.CULTURE,
        -> ThemeDto.CULTURE
        TaxonomyThemeId.ENVIRONMENT -> ThemeDto.ENVIRONMENT
        TaxonomyThemeId.JUSTICE -> ThemeDto.JUSTICE
        TaxonomyThemeId.NEWS -> ThemeDto.NEWS
        TaxonomyThemeId.SOCIETY -> ThemeDto.SOCIETY
        TaxonomyThemeId.INTERNATIONAL -> ThemeDto.INTERNATIONAL
        TaxonomyThemeId.TRANSPORTS -> ThemeDto.TRANSPORTS
        TaxonomyThemeId.PEOPLE -> ThemeDto.PEOPLE
        TaxonomyThemeId.AGRICULTURE -> ThemeDto.AGRICULTURE
        TaxonomyThemeId.MUSIC -> ThemeDto.MUSIC
        TaxonomyThemeId.HOBBIES -> ThemeDto.HOBBIES
        TaxonomyThemeId.SPORTS -> ThemeDto.SPORTS
        else -> ThemeDto.UNKNOWN
    }
}
