/*
 * Describes a text-only snackbar; by default it is short, has no action and has no dismiss action.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.snackbar

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Not a data class, so equal fields still give unequal instances.
 */
class IciSnackBarDefaultProperty(
    val message: TextProperty,
    val duration: SnackDurationProperty = SnackDurationProperty.SHORT,
    val action: SnackAction? = null,
    val withDismissAction: Boolean = false,
) : IciSnackBarProperty
