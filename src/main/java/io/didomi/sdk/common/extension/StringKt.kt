package io.didomi.sdk.common.extension

import io.didomi.sdk.resources.StringTransformation

import java.util.Locale

/**
 * Apply a transformation to a string
 *
 * @param transformation: the transformation to apply to the string
 */
internal fun String?.transform(
    transformation: StringTransformation,
    locale: Locale
): String {
    // Null, empty or whitespace-only input gives an empty string before any case change. Any other
    // transformation returns the text unchanged.
    return when {
        this.isNullOrBlank() -> ""
        transformation == StringTransformation.UPPER_CASE -> this.uppercase(locale)
        transformation == StringTransformation.LOWER_CASE -> this.lowercase(locale)
        else -> this.toString()
    }
}
