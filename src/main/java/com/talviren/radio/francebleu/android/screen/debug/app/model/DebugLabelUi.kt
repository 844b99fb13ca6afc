package com.talviren.radio.francebleu.android.screen.debug.app.model

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * A read-only debug row: what is shown (label) over its current value.
 */
data class DebugLabelUi(
    val label: TextProperty,
    val value: TextProperty,
) : DebugEntryUi
