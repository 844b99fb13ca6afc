/*
 * Returns the index of the first station with the given customValue, or notFound (-1 by default).
 */
@file:JvmName("StationItemDtoKt")

package fr.talviren.alarm.ui.model

internal fun List<StationItemDto>.indexOfFirstCustomValue(customValue: String?, notFound: Int = -1) = mapIndexed { index, stationItemDto ->  if(stationItemDto.customValue == customValue) index else null }
    .firstOrNull { it != null } ?: notFound
