/*
 * Converts TV station entities to domain DTOs, copying id, title and area unchanged.
 */
package com.talviren.radio.francebleu.android.data.tvstations.mapper

import com.talviren.radio.francebleu.android.data.tvstations.model.TvStationEntity
import com.talviren.radio.francebleu.android.domain.tvstations.model.TvStationDto

/**
 * Maps each element and keeps the list order.
 */
fun List<TvStationEntity>.toTvStationDto() = map { it.toTvStationDto() }

/**
 * The entity's title becomes the DTO's title.
 */
fun TvStationEntity.toTvStationDto() = TvStationDto(
    id = id,
    title = title,
    area = area
)
