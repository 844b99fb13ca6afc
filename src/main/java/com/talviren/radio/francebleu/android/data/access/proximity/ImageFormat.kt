/*
 * Pairs each image format with its string value; only the square banner is defined.
 */
package com.talviren.radio.francebleu.android.data.access.proximity

internal enum class ImageFormat(val value: String) {
    SQUARE_IMAGE("squareBanner"),
}
