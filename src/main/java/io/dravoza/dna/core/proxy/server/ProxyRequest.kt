/*
 * Parses one HTTP request from the raw socket stream and decides whether the connection stays open
 * afterwards. readProxyRequest reads byte by byte through readLine, splits the request target into
 * path and query, and collects the headers up to the blank line. keepAlive then applies the
 * protocol's default, overridden by the Connection header.
 */
package io.dravoza.dna.core.proxy.server

import java.io.IOException
import java.io.InputStream

/**
 * One HTTP request read from the player on the local proxy socket: [uri] is the raw path (still
 * percent-encoded, as the CDN URL is forged from it), [queryParameterString] the raw query (null
 * when there is none).
 */
data class ProxyRequest(
    val method: String,
    val uri: String,
    val queryParameterString: String?,
    val protocol: String,
    val headers: Map<String, String>
)

/**
 * HTTP/1.1 keeps the connection unless the client asks to close it; HTTP/1.0 only when it asks to
 * keep it. No request (it could not be read) closes the connection.
 */
fun ProxyRequest?.keepAlive(): Boolean {
    /**
     * Passing null, which happens when no request could be read, closes the connection.
     */
    if (this == null) return false
    /**
     * Header names are matched case-insensitively. A missing header leaves connection null.
     */
    val connection = headers.entries.firstOrNull { it.key.equals("connection", true) }?.value
    /**
     * A null value never equals a string here. So HTTP/1.0 without a Connection header closes the
     * connection, while HTTP/1.1 without one keeps it open.
     */
    return if (protocol.equals("HTTP/1.0", true)) {
        connection.equals("keep-alive", true)
    } else {
        !connection.equals("close", true)
    }
}

/**
 * Reads the request line and the headers of the next request. The stream ending before a request
 * starts closes the session; a malformed request line answers 400.
 */
@Throws(IOException::class)
internal fun readProxyRequest(input: InputStream): ProxyRequest {
    val requestLine = readLine(input) ?: throw SocketCloseException("Connection closed by the client")
    // Runs of spaces are collapsed by dropping the empty pieces, so "GET  /a" still gives two
    // parts.
    val parts = requestLine.split(' ').filter { it.isNotEmpty() }
    if (parts.size < 2) throw ResponseException(400, "BAD REQUEST: $requestLine")

    val target = parts[1]
    // Only the first '?' splits the target; any later '?' stays in the query.
    val queryIndex = target.indexOf('?')
    val path = if (queryIndex >= 0) target.substring(0, queryIndex) else target
    // A trailing "?" gives an empty query, not null.
    val query = if (queryIndex >= 0) target.substring(queryIndex + 1) else null

    val headers = LinkedHashMap<String, String>()
    while (true) {
        val line = readLine(input) ?: throw SocketCloseException("Connection closed while reading headers")
        if (line.isEmpty()) break
        val colon = line.indexOf(':')
        // Names are trimmed and lowercased. A later duplicate replaces an earlier one, and lines
        // without a colon, or starting with one, are dropped.
        if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
    }

    return ProxyRequest(
        method = parts[0],
        uri = path,
        queryParameterString = query,
        protocol = parts.getOrElse(2) { "HTTP/1.0" },
        headers = headers
    )
}

// One line without its CR LF, or null when the stream ends before any byte of it.
private fun readLine(input: InputStream): String? {
    val bytes = java.io.ByteArrayOutputStream()
    while (true) {
        val b = input.read()
        // A line cut off by the end of the stream is returned as it is. The next call then returns
        // null.
        if (b == -1) return if (bytes.size() == 0) null else bytes.toString("ISO-8859-1")
        if (b == '\n'.code) break
        bytes.write(b)
    }
    // ISO-8859-1 maps each byte to exactly one character, and removing the trailing CR turns a
    // CRLF blank line into the empty string that ends the headers.
    return bytes.toString("ISO-8859-1").removeSuffix("\r")
}
