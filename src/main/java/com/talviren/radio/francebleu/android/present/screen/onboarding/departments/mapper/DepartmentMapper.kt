/*
 * Maps a domain department record to its UI model, copying code and name unchanged.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.departments.mapper

import com.talviren.radio.francebleu.android.domain.department.model.DepartmentDto
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.model.DepartmentUi

fun DepartmentDto.toDepartmentUi() = DepartmentUi(
    code = code,
    name = name
)
