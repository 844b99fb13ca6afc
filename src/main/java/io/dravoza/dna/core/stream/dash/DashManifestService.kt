/*
 * Serves main and playlist DASH manifests. Each load starts the rewrite in a child coroutine,
 * hands the original content and URL to the optional handler in the meantime, and then returns the
 * rewritten text. Exceptions from the handler go to handleException instead of failing the load,
 * while a rewrite failure propagates out of coroutineScope. After close, loads only rewrite.
 */
package io.dravoza.dna.core.stream.dash

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.stream.ManifestHandler
import io.dravoza.dna.core.stream.ManifestRewriter
import io.dravoza.dna.core.stream.ManifestService
import io.dravoza.dna.core.utils.handleException

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import okhttp3.HttpUrl

@DnaBean(disposable = false)
internal class DashManifestService(
        private var manifestHandler: ManifestHandler?,
        private val manifestRewriter: ManifestRewriter
) : ManifestService, AutoCloseable {
    override suspend fun loadMainManifest(url: HttpUrl, manifestContent: String): String = coroutineScope {
        val manifestJob = async {
            manifestRewriter.rewrite(manifestContent)
        }

        manifestHandler?.let {
            try {
                it.updateMainManifest(url, manifestContent)
            } catch (exception: Exception) {
                handleException(exception)
            }
        }

        return@coroutineScope manifestJob.await()
    }

    override suspend fun loadPlaylistManifest(url: HttpUrl, manifestContent: String): String = coroutineScope {
        val manifestJob = async {
            manifestRewriter.rewrite(manifestContent)
        }

        manifestHandler?.let {
            try {
                it.updatePlaylistManifest(url, manifestContent)
            } catch (exception: Exception) {
                handleException(exception)
            }
        }
        return@coroutineScope manifestJob.await()
    }

    /**
     * Dropping the handler is the only cleanup, and the rewriter stays usable.
     */
    override fun close() {
        manifestHandler = null
    }
}
