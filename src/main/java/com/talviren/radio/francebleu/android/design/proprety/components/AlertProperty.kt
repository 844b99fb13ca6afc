/*
 * Bundles an alert's title, message and button texts with its horizontal margin and the handler
 * run when the alert is clicked.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Equality includes the onAlertClick lambda.
 */
data class AlertProperty(
    val title: TextProperty,
    val message: TextProperty,
    val button: TextProperty,
    val marginHorizontal: MarginHorizontalProperty,
    val onAlertClick: () -> Unit
) : Property
