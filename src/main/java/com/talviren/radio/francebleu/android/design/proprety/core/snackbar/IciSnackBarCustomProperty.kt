/*
 * Describes a snackbar with an icon, title and message, defaulting to a short duration and no
 * action.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.snackbar

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * As a plain class rather than a data class, two instances compare by identity, not by field
 * values.
 */
class IciSnackBarCustomProperty(
    val icon: ImageProperty.Resource,
    val title: TextProperty,
    val message: TextProperty,
    val duration: SnackDurationProperty = SnackDurationProperty.SHORT,
    val action: SnackAction? = null,
) : IciSnackBarProperty
