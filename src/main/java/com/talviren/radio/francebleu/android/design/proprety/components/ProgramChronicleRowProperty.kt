/*
 * Pairs a timeline with its chronicle entry so both travel together as a single Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class ProgramChronicleRowProperty(
    val timeline: ProgramTimelineProperty,
    val chronicle: ProgramChronicleProperty
) : Property
