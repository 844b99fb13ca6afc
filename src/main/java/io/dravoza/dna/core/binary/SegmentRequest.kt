/*
 * Describes one segment fetch: its id, target URL and the headers to forward.
 */
package io.dravoza.dna.core.binary

import okhttp3.HttpUrl

data class SegmentRequest(
    val id: String,
    val url: HttpUrl,
    val headers: Map<String, String>
) {
    override fun toString(): String = "SegmentRequest(id='$id', url=$url, headers=$headers)"
}
