/*
 * Holds a department code, title, selection flag and integer-pair matches.
 */
package com.talviren.radio.francebleu.android.domain.department.model

data class FilteredDepartmentUi(
    val code: String,
    val title: String,
    val selected: Boolean,
    val matches: List<Pair<Int, Int>>,
)
