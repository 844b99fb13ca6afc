/*
 * Contract for storing the selected TV station and looking stations up by id; selected may return
 * null.
 */
package com.talviren.radio.francebleu.android.domain.tvstations

import com.talviren.radio.francebleu.android.domain.tvstations.model.TvStationDto

interface TvStationRepository {
    fun select(id: String)

    fun get(id: String): TvStationDto

    fun selected(): TvStationDto?

    fun all(): List<TvStationDto>
}
