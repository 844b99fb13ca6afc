/*
 * Combines a timeline part with a SpacerProperty, so even a spacing row carries its own timeline
 * state, such as showLine.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class ProgramSpacerRowProperty(
    val timeline: ProgramTimelineProperty,
    val spacer: SpacerProperty,
) : Property
