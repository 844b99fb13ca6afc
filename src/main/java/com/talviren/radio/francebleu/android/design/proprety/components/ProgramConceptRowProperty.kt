/*
 * Pairs a required ProgramTimelineProperty with a required ProgramConceptProperty to describe one
 * row.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class ProgramConceptRowProperty(
    val timeline: ProgramTimelineProperty,
    val concept: ProgramConceptProperty,
) : Property
