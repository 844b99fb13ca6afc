/*
 * Builds a SegmentCall whose request id is the URL's hash code, so equal URLs share an id.
 */
package io.dravoza.dna.core.binary

import okhttp3.HttpUrl

class SegmentCallFactory internal constructor(
    private val segmentHandler: SegmentHandler
) {

    fun newCall(url: HttpUrl, headers: Map<String, String>) =
        SegmentRequest(id = url.hashCode().toString(), url = url, headers = headers)
            .let { SegmentCall(segmentHandler, it) }

}
