/*
 * A debug entry pairing a label and checkbox state with a click action; equality compares the
 * lambda by reference.
 */
package com.talviren.radio.francebleu.android.screen.debug.app.model

import com.talviren.radio.francebleu.android.design.proprety.atoms.checkbox.CheckboxProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class DebugCheckButtonUi(
    val label: TextProperty,
    val checked: CheckboxProperty,
    val onClick: () -> Unit,
) : DebugEntryUi
