package io.dravoza.dna.core.stream

import okhttp3.HttpUrl

/**
 * Returns the given content id, or generates one from the stream url when it is null
 */
internal fun generateDefaultContentId(manifestUrl: HttpUrl, contentId: String?): String {
    // Ports 80 and 443 are dropped whatever the scheme, so "host:8080/a.m3u8" keeps its port.
    return contentId ?: (if (manifestUrl.port() == 80 || manifestUrl.port() == 443) {
        manifestUrl.host() + manifestUrl.encodedPath()
    } else {
        manifestUrl.host() + ":" + manifestUrl.port() + manifestUrl.encodedPath()
    })
}
