/*
 * A single poll returns the upload throttling payloads keyed by URL type.
 */
package io.dravoza.dna.core.monitoring.upload

/**
 * Fetches the upload throttling data; null when a request failed.
 */
internal interface Poller {
    suspend fun poll(): Map<UTUrlType, String>?
}
