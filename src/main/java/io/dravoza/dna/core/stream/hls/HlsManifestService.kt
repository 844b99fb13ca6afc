/*
 * Serves main and playlist HLS manifests. Each load runs two child coroutines: one rewrites the
 * content with the matching ManifestProcessor, and the other passes the original, unrewritten
 * content to the optional ManifestHandler on the IO dispatcher. coroutineScope returns the
 * rewritten text only after both children finish. close() drops the handler, so later loads still
 * rewrite but skip the handler update.
 */
package io.dravoza.dna.core.stream.hls

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.stream.ManifestHandler
import io.dravoza.dna.core.stream.ManifestService
import io.dravoza.dna.core.utils.handleException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.HttpUrl

@DnaBean(disposable = false)
internal class HlsManifestService(
    private var manifestHandler: ManifestHandler?,
    private val mainManifestProcessor: ManifestProcessor,
    private val playlistManifestProcessor: ManifestProcessor
) : ManifestService, AutoCloseable {

    override suspend fun loadMainManifest(
        url: HttpUrl,
        manifestContent: String
    ): String = coroutineScope {
        // Runs in the caller's context. If processManifest throws, coroutineScope cancels the
        // handler update and rethrows.
        val result = async {
            logDebug { "[MANIFEST] Start main manifest rewriting -> $url" }
            logDebug { "[MANIFEST] original -> $manifestContent" }
            val final = mainManifestProcessor.processManifest(manifestContent)
            logDebug { "[MANIFEST] End main manifest rewriting -> $url" }
            logDebug { "[MANIFEST] final -> $final" }
            final
        }

        // Failures here go to handleException, so a handler error never fails the rewrite.
        async(Dispatchers.IO) {
            try {
                manifestHandler?.updateMainManifest(url, manifestContent)
            } catch (ex: Exception) {
                ex.handleException()
            }
        }

        result.await()
    }

    override suspend fun loadPlaylistManifest(
        url: HttpUrl,
        manifestContent: String
    ): String = coroutineScope {

        val result =  async {
            logDebug { "[MANIFEST] Start playlist manifest rewriting -> $url" }
            logDebug { "[MANIFEST] original -> $manifestContent" }
            val final = playlistManifestProcessor.processManifest(manifestContent)
            logDebug { "[MANIFEST] End playlist manifest rewriting -> $url" }
            logDebug { "[MANIFEST] final -> $final" }
            final
        }

        // Mirrors the main-manifest handler update with the playlist URL and original content.
        async(Dispatchers.IO) {
            try {
                manifestHandler?.updatePlaylistManifest(url, manifestContent)
            } catch (ex: Exception) {
                ex.handleException()
            }
        }

        result.await()
    }

    /**
     * Inline with a lambda, so a message that embeds a whole manifest is only built when DEBUG
     * logging is enabled.
     */
    private inline fun logDebug(message: () -> String) {
        if (Logger.shouldLog(LogLevel.DEBUG)) {
            val log = Logger.logBuilder.makeFullLog(LogLevel.DEBUG, message(), null, arrayOf(LogScope.MISC))
            Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
        }
    }

    override fun close() {
        // The ?. calls above turn into no-ops once this is null.
        this.manifestHandler = null
    }
}
