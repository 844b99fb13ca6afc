/*
 * Adds query parameters to a uri, returning a new uri built from a copy.
 */
package com.talviren.player.utils

import android.net.Uri

internal object UriUtils {

    /** Appends each param to the uri's query, keeping the map's order; null adds nothing. */
    fun addQueryParamsToUri(uri: Uri, params: Map<String, String>?): Uri =
        uri.buildUpon().apply {
            // Existing parameters stay; a key already present is appended again, not replaced.
            params?.forEach { (key, value) -> appendQueryParameter(key, value) }
        }.build()
}
