/*
 * Translates raw biome strings from the data layer into the domain Biome enum by exact name match.
 */
package com.talviren.radio.francebleu.android.data.department.mapper

import com.talviren.radio.francebleu.android.domain.department.model.Biome

object BiomeMapper {

    private const val SEA: String = "SEA"
    private const val CITY: String = "CITY"
    private const val MOUNTAIN: String = "MOUNTAIN"
    private const val VILLAGE: String = "VILLAGE"

    /**
     * Matching is exact and case-sensitive, so null, unknown or lowercase input such as "sea"
     * returns null.
     */
    fun mapTopBiome(biome: String?): Biome? = when (biome) {
        SEA -> Biome.SEA
        CITY -> Biome.CITY
        MOUNTAIN -> Biome.MOUNTAIN
        VILLAGE -> Biome.VILLAGE
        else -> null
    }
}
