/*
 * Converts a city entity into a domain DepartmentCity, passing name, latitude and longitude
 * positionally in that order.
 */
package com.talviren.radio.francebleu.android.data.department.mapper

import com.talviren.radio.francebleu.android.data.department.model.DepartmentCityEntity
import com.talviren.radio.francebleu.android.domain.department.model.DepartmentCity

fun DepartmentCityEntity.toDepartmentCityDto() = DepartmentCity(
    name,
    latitude,
    longitude
)
