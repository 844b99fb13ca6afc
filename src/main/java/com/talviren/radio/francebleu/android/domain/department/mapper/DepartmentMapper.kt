/*
 * Builds a FilteredDepartment from a Department, copying code and name, titling it as code, space,
 * name (for example "75 Paris"), and attaching match ranges, which are empty by default.
 */
package com.talviren.radio.francebleu.android.domain.department.mapper

import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartment

fun Department.toFilteredDepartmentUi(matches: List<Pair<Int, Int>> = listOf()) =
    FilteredDepartment(
        code = code,
        name = name,
        title = toDepartmentTitle(),
        matches = matches
    )

fun Department.toDepartmentTitle() = "$code $name"
