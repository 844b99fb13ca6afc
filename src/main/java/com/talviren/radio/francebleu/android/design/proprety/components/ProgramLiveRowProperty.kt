/*
 * Pairs a required ProgramTimelineProperty with a required ProgramLiveProperty to describe one
 * row.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class ProgramLiveRowProperty(
    val timeline: ProgramTimelineProperty,
    val live: ProgramLiveProperty,
) : Property
