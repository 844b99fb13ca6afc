package com.talviren.radio.francebleu.android.data.remoteconfig.mapper

import com.talviren.radio.francebleu.android.data.remoteconfig.entity.ProgramGridSlotEntity
import com.talviren.radio.francebleu.android.data.remoteconfig.entity.ProgramGridTimeEntity
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.ProgramGridSlotDto
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.ProgramGridTimeDto

/**
 * The entity's day becomes weekDay, and both times are mapped through toProgramGridTimeDto.
 */
fun ProgramGridSlotEntity.toProgramGridSlotDto(): ProgramGridSlotDto {
    return ProgramGridSlotDto(
        weekDay = day,
        startTime = startTime.toProgramGridTimeDto(),
        endTime = endTime.toProgramGridTimeDto()
    )
}

/**
 * Renames hours to hour and copies minutes unchanged.
 */
fun ProgramGridTimeEntity.toProgramGridTimeDto(): ProgramGridTimeDto {
    return ProgramGridTimeDto(
        hour = hours,
        minutes = minutes
    )
}
