/*
 * A labelled section header entry; since it is not a data class, it compares by identity.
 */
package com.talviren.radio.francebleu.android.screen.debug.app.model

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

class DebugSectionUi(
    val label: TextProperty,
) : DebugEntryUi
