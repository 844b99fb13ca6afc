/*
 * Immutable Property value bundling an incident alert's title, annotated-text description, button
 * label and a single click callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedStringTextProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Equality includes onClick, compared by reference.
 */
data class IncidentAlertProperty(
    val title: TextProperty,
    val description: AnnotatedStringTextProperty,
    val button: TextProperty,
    val onClick: () -> Unit,
) : Property
