/*
 * Holds a finished HTTP response whose body has already been read into a string; media type and
 * body may be null.
 */
package io.dravoza.dna.core.utils

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MediaType

data class LoadedStringResponse(
        val url: HttpUrl,
        val code: Int,
        val headers: Headers,
        val mediaType: MediaType?,
        val body: String?
)
