/*
 * Builds a new URL with each segment, after clearPathSegments, appended in order. addPathSegments
 * splits values that contain slashes.
 */
package io.dravoza.dna.core.utils

import okhttp3.HttpUrl

internal fun HttpUrl.addPathSegment(vararg segments: String): HttpUrl {
    val result = run {
        newBuilder()
            .apply {
                segments.forEach { segment ->
                    addPathSegments(clearPathSegments(segment))
                }
            }
    }.build()

    return result
}
