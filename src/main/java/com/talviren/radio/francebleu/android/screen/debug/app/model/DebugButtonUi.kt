/*
 * Describes one clickable debug entry: a text label and the action run on click.
 */
package com.talviren.radio.francebleu.android.screen.debug.app.model

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class DebugButtonUi(
    val label: TextProperty,
    val onClick: () -> Unit,
) : DebugEntryUi
