/*
 * Region id and label grouping its FilteredDepartment entries.
 */
package com.talviren.radio.francebleu.android.domain.department.model

data class FilteredRegion(
    val id: Int,
    val label: String,
    val departments: List<FilteredDepartment>
)
