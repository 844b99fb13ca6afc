/*
 * Holds the poll settings: the endpoint URLs, the interval in milliseconds, and the
 * stop-on-failure flag.
 */
package io.dravoza.dna.core.monitoring.upload

data class UploadThrottlingStrategy(
        val urls: List<String>,
        val pollIntervalMs: Long,
        val stopOnFailure: Boolean
) {
    /**
     * Looks up a URL by the enum's ordinal, and an index past the end of the list yields null.
     */
    private fun url(type: UTUrlType): String? = runCatching { urls[type.ordinal] }.getOrNull()
}
