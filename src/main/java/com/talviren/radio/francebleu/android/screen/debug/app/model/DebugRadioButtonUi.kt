/*
 * A debug entry pairing a label and radio button state with a click action; equality compares the
 * lambda by reference.
 */
package com.talviren.radio.francebleu.android.screen.debug.app.model

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RadioButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class DebugRadioButtonUi(
    val label: TextProperty,
    val radioButton: RadioButtonProperty,
    val onClick: () -> Unit,
) : DebugEntryUi
