/*
 * Converts remote program grid slots and their times into the domain's types field by field, with
 * the slot mapper handing both of its times to the time mapper. Nothing is validated or
 * normalized, so an hour or minute outside the usual range reaches the domain unchanged.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.mapper

import com.talviren.radio.francebleu.android.data.remoteconfig.entity.ProgramGridSlotEntity
import com.talviren.radio.francebleu.android.data.remoteconfig.entity.ProgramGridTimeEntity
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.ProgramGridSlotDto
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.ProgramGridTimeDto

/**
 * The entity's day is kept, and both times are mapped through toProgramGridTimeDto.
 */
fun ProgramGridSlotEntity.toProgramGridSlotDto(): ProgramGridSlotDto {
    return ProgramGridSlotDto(
        day = day,
        startTime = startTime.toProgramGridTimeDto(),
        endTime = endTime.toProgramGridTimeDto()
    )
}

/**
 * Copies hours and minutes unchanged.
 */
fun ProgramGridTimeEntity.toProgramGridTimeDto(): ProgramGridTimeDto {
    return ProgramGridTimeDto(
        hours = hours,
        minutes = minutes
    )
}
