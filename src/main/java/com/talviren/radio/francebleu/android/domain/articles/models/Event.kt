/*
 * Time span of an event in milliseconds: the start is required and the end may be null.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

data class Event(
    val startDateMs: Long,
    val endDateMs: Long?,
)
