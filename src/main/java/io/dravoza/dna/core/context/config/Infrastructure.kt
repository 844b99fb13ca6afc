/*
 * Groups the backend base URL with the signaling, tracker and klara path strings.
 */
package io.dravoza.dna.core.context.config

import okhttp3.HttpUrl

internal data class Infrastructure(
        val backendUrl: HttpUrl,
        val signalingPath: String,
        val trackerPath: String,
        val klaraPath: String
)
