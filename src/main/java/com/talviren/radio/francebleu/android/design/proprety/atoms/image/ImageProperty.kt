/*
 * Describes an image source: a bundled drawable, a remote URL with a fallback drawable, or a
 * Lottie animation with separate light and dark paths.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.image

import androidx.annotation.DrawableRes

sealed class ImageProperty(open val contentDescription: String?) {
    data class Resource(
        @DrawableRes val imageRes: Int,
        override val contentDescription: String? = null,
    ) : ImageProperty(contentDescription)

    /**
     * The url may be null, but a fallback drawable must always be given.
     */
    data class Remote(
        override val contentDescription: String? = null,
        val url: String?,
        @DrawableRes val fallbackImageRes: Int,
    ) : ImageProperty(contentDescription)

    /**
     * Unlike the other variants, contentDescription has no default here, so callers must pass it,
     * even as null.
     */
    data class Lottie(
        val pathAnimationLight: String,
        val pathAnimationDark: String,
        override val contentDescription: String?,
    ) : ImageProperty(contentDescription)
}
