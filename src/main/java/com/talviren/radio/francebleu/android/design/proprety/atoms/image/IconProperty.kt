/*
 * Describes an icon backed by a drawable resource, with optional accessibility text.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.image

import androidx.annotation.DrawableRes

/**
 * Overriding the description in the constructor puts it into equals and copy.
 */
sealed class IconProperty(open val contentDescription: String?) {
    data class Resource(
        @DrawableRes val imageRes: Int,
        override val contentDescription: String? = null,
    ) : IconProperty(contentDescription)
}
