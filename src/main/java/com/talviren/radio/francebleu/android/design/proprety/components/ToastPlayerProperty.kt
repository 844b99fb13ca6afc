/*
 * Pairs a title and a button label with click and dismiss callbacks that the caller supplies.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class ToastPlayerProperty(
    val title: TextProperty,
    val button: TextProperty,
    val onClick: () -> Unit,
    val onDismiss: () -> Unit,
)
