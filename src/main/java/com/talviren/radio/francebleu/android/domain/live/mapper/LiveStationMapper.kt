/*
 * Picks the first LiveStation of a given subtype from a list, or null when none matches; later
 * duplicates are ignored.
 */
package com.talviren.radio.francebleu.android.domain.live.mapper

import com.talviren.radio.francebleu.android.domain.live.model.LiveStation

fun List<LiveStation>.getFranceBleuLive(): LiveStation.FranceBleu? =
    find { it is LiveStation.FranceBleu }
        as? LiveStation.FranceBleu

fun List<LiveStation>.getFrance3Live(): LiveStation.France3? =
    find { it is LiveStation.France3 }
        as? LiveStation.France3
