/*
 * Groups a body, a heading and a list of ReplayItemProperty entries into one content variant.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.components.FtvReplayDetailsBodyProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ReplayItemProperty

/**
 * A plain class, not a data class, so equality is by identity and there is no copy().
 */
class IciContentFtvReplayDetailsProperty(
    val content: FtvReplayDetailsBodyProperty,
    val headingReplayLinks: HeadingProperty,
    val replayLinks: List<ReplayItemProperty>
) : IciContentProperty
