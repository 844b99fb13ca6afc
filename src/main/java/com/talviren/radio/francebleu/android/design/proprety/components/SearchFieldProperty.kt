/*
 * Holds a search field's current text, hint and showCross flag, plus two callbacks: one gets the
 * new string, the other the cross click.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty

/**
 * Both focus settings default to false and FocusRequesterProperty.None, so callers may leave them
 * out.
 */
data class SearchFieldProperty(
    val text: String,
    val hint: TextProperty,
    val showCross: Boolean,
    val onValueChange: (String) -> Unit,
    val onCrossClick: () -> Unit,
    val focusRequester: Boolean = false,
    val focusRequesterProperty: FocusRequesterProperty = FocusRequesterProperty.None,
)
