/*
 * Department entry with a display title and integer pairs describing matches.
 */
package com.talviren.radio.francebleu.android.domain.department.model

data class FilteredDepartment(
    val code: String,
    val name: String,
    val title: String,
    val matches: List<Pair<Int, Int>>
)
