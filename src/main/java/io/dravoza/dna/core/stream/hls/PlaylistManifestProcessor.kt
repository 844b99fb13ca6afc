/*
 * Rewrites an HLS media playlist. Live playlists optionally get their header rewritten by
 * `PlaylistHeaderProcessor`. Then URL lines are passed to the absolute-URL processor and the rest
 * is copied through. Liveness is decided once and added as "live" to each analytics payload.
 */
package io.dravoza.dna.core.stream.hls

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.stream.ManifestInfoProvider
import io.dravoza.dna.core.utils.copyInto
import io.dravoza.dna.core.utils.startIndexOfNextLine

import org.json.JSONObject

// Processes playlist manifests (i.e. contains list of segments)
class PlaylistManifestProcessor(
        private val absoluteUrlLineProcessor: LineProcessor,
        private val customPlaylistHeaderLoader: PlaylistHeaderProcessor? = null
) : ManifestProcessor, AnalyticsReporter, ManifestInfoProvider {

    /**
     * Ensures `isLive` is computed only from the first manifest processed. Later calls keep that
     * answer even if an EXT-X-ENDLIST tag appears later.
     */
    private var lazyInit = false

    override var isLive = false
        private set

    override fun processManifest(manifest: String): String {

        if (!lazyInit) {
            isLive = isLiveManifest(manifest)
            lazyInit = true
        }

        val builder = StringBuilder(manifest.length)
        var found = 0


        // The header step runs only for live playlists. Its result moves both `found` and
        // `lastAppendPos` past text already in `builder`.
        if (isLive && customPlaylistHeaderLoader != null) {
            found = customPlaylistHeaderLoader.processHeaderLines(manifest, builder)
        }

        var lastAppendPos = found

        while (found < manifest.length) {
            if (httpOrHttps(manifest, found)) {
                copyInto(manifest, builder, lastAppendPos, found)
                lastAppendPos = absoluteUrlLineProcessor.processLine(builder, manifest, found)
                found = lastAppendPos
            } else {
                found = startIndexOfNextLine(manifest, found)
            }
        }
        // Without header processing and URL lines, `lastAppendPos` stays 0 and the input is
        // returned unchanged.
        return if (lastAppendPos == 0 && found >= manifest.length) {
            manifest
        } else {
            // append remaining part
            copyInto(manifest, builder, lastAppendPos, found)
            builder.toString()
        }
    }

    override fun appendTrafficAnalytics(trafficPayload: JSONObject) {
        // The three analytics hooks each write the same "live" key from `isLive`.
        trafficPayload.put("live", isLive)
    }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        statsPayload.put("live", isLive)
    }

    override fun appendConnectionAnalytics(connectionPayload: JSONObject) {
        connectionPayload.put("live", isLive)
    }

}
