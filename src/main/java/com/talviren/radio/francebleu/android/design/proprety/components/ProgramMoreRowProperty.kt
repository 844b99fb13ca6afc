/*
 * Joins a timeline part with a MoreProperty, the same pairing the concept and live rows use.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class ProgramMoreRowProperty(
    val timeline: ProgramTimelineProperty,
    val more: MoreProperty,
) : Property
