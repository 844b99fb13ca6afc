/*
 * Pairs a station request with its display title and city names.
 */
package com.talviren.radio.francebleu.android.domain.department.model

import com.talviren.android.cruiserapi.common.request.ReqStation

data class DepartmentStationDto(
    val req: ReqStation,
    val title: String,
    val cities: List<String>,
)
