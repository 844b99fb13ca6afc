/*
 * Builds a DepartmentStationDto positionally from reqStation, title and cities, so the argument
 * order must follow the constructor.
 */
package com.talviren.radio.francebleu.android.data.department.mapper

import com.talviren.radio.francebleu.android.data.station.model.LocalSourceStation
import com.talviren.radio.francebleu.android.domain.department.model.DepartmentStationDto

fun LocalSourceStation.toDepartmentStationDto(): DepartmentStationDto =
    DepartmentStationDto(reqStation, title, cities)
