/*
 * Rebuilds CDN URLs from proxied paths. The origin comes from the dnaOrigin query parameter when
 * there is one, and from the original manifest otherwise; every other query parameter is kept in
 * its original order. A request matching the main manifest's host, port and path is mapped back to
 * the exact original URL.
 */
package io.dravoza.dna.core.proxy

import io.dravoza.dna.core.utils.AbsoluteUrl
import java.net.URLDecoder
import okhttp3.HttpUrl

/**
 * Maps a path asked of the local proxy back to its CDN URL. Rewritten manifests move the origin of
 * absolute URLs into the dnaOrigin query parameter; paths without it belong to the origin of the
 * original manifest.
 */
internal class TargetUrlManager(private val originalManifestUrl: HttpUrl) {

    /**
     * HttpUrl.port() returns the scheme's default port when none is written, so the origin always
     * includes a port, for example ":443" for https.
     */
    private val originalOrigin = "${originalManifestUrl.scheme()}://${originalManifestUrl.host()}:${originalManifestUrl.port()}"

    fun forgeTargetUrl(uri: String, queryParameterString: String?): HttpUrl {
        var origin = originalOrigin
        // Empty pieces such as those in "a=1&&b=2" are dropped. When several dnaOrigin parameters
        // appear, the last one decoded wins.
        val keptParameters = queryParameterString
            ?.split('&')
            ?.filter { it.isNotEmpty() }
            ?.filter { parameter ->
                val isOrigin = parameter.startsWith("${AbsoluteUrl.DNA_REDIRECTION_QUERY}=")
                if (isOrigin) origin = URLDecoder.decode(parameter.substringAfter('='), "UTF-8")
                !isOrigin
            }
            .orEmpty()
        val query = if (keptParameters.isEmpty()) "" else keptParameters.joinToString("&", prefix = "?")
        // A leading slash is added so that joining the origin and the path cannot merge them.
        val path = if (uri.startsWith("/")) uri else "/$uri"
        // HttpUrl.parse returns null for an unparsable URL, and that case is turned into an
        // IllegalArgumentException.
        return HttpUrl.parse("$origin$path$query")
            ?: throw IllegalArgumentException("Cannot forge a target url from $origin$path$query")
    }

    /**
     * The main manifest is asked for with the original path and query (the local manifest URL
     * keeps both), so it maps back to the original manifest URL itself.
     */
    fun forgeManifestTargetUrl(uri: String, queryParameterString: String?): HttpUrl {
        val target = forgeTargetUrl(uri, queryParameterString)
        return if (isMainManifest(target)) originalManifestUrl else target
    }

    /**
     * The scheme and the query are not compared, so only the host, port and encoded path decide
     * the match.
     */
    fun isMainManifest(url: HttpUrl): Boolean =
        url.host() == originalManifestUrl.host() &&
            url.port() == originalManifestUrl.port() &&
            url.encodedPath() == originalManifestUrl.encodedPath()
}
