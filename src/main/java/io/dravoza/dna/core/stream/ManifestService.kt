/*
 * Suspending calls that take a fetched manifest with its URL and return the rewritten text, one
 * for main manifests and one for playlists.
 */
package io.dravoza.dna.core.stream

import okhttp3.HttpUrl

/**
 * Rewrites a manifest fetched from the CDN before the player gets it from the local proxy.
 */
interface ManifestService {
    suspend fun loadMainManifest(url: HttpUrl, manifestContent: String): String

    suspend fun loadPlaylistManifest(url: HttpUrl, manifestContent: String): String
}
