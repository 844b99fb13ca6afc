/*
 * Pairs a cruiser Taxonomy with the ThemeDto derived from it and checks whether an id belongs to
 * the TaxonomyThemeId enum.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.radio.francebleu.android.data.actuality.datastore.model.TaxonomyThemeId
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ThemeDto

data class BleuTheme(val taxonomy: Taxonomy, val theme: ThemeDto) {
    companion object {
        /**
         * The ThemeDto comes from getThemeDto, so the pair always holds both the source taxonomy
         * and its derived theme.
         */
        fun get(theme: Taxonomy) =
            BleuTheme(theme, getThemeDto(theme))

        /**
         * A null id returns false without scanning; otherwise the enum's ids are rebuilt into a
         * list on every call and searched for an exact match.
         */
        fun isKnownTheme(id: String?) = id != null && TaxonomyThemeId.values().map { it.id }.contains(id)
    }
}
