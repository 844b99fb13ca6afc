/*
 * Converts department station DTOs into UI items, flagging the station whose id equals the current
 * station's id and joining each station's city names into one display string.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.stations.mapper

import com.talviren.radio.francebleu.android.domain.department.model.DepartmentStationDto
import com.talviren.radio.francebleu.android.present.screen.home.live.mapper.toLocaleIcon
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.model.DepartmentStationUi

// /////////////////
// Station Mapper //
// ////////////////

fun DepartmentStationDto.toDepartmentStation(currentStationId: String?) = DepartmentStationUi(
    id = req.id,
    icon = req.toLocaleIcon(),
    title = title,
    cities = cities.toFormattedCities(),
    selected = req.id == currentStationId
)

fun List<DepartmentStationDto>.toDepartmentStation(currentStationId: String?) = map {
    it.toDepartmentStation(currentStationId)
}

/**
 * Uses the default ", " separator of joinToString, so ["Lille", "Arras"] becomes "Lille, Arras".
 */
fun List<String>.toFormattedCities(): String = joinToString()
