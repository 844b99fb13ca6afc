/*
 * Writes raw HTTP/1.1 responses straight onto an OutputStream: binary segments, text with a chosen
 * status, and 302 redirects. The binary and text senders call sendHeaders, which writes the status
 * line and the fixed headers, then lets appendValidHeaders add the caller's headers and the
 * closing blank line. Only after that is the body written and the stream flushed. Redirects write
 * their own header block with no body. Every sender returns its isKeepAlive argument unchanged,
 * matching the connection header it wrote.
 */
package io.dravoza.dna.core.proxy.server

import io.dravoza.dna.core.binary.store.BinaryData
import io.dravoza.dna.core.utils.chunkCapacity

import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets.UTF_8
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.io.copyTo
import kotlin.io.use

import okhttp3.Headers
import okhttp3.MediaType

@Throws(IOException::class)
fun OutputStream.sendSegment(isKeepAlive: Boolean, data: BinaryData?): Boolean {
    // Heads
    sendHeaders(
        this,
        isKeepAlive,
        200,
        DEFAULT_HEADERS,
        OCTET_STREAM_MEDIA_TYPE,
        (data?.size ?: 0).toLong()
    )

    // Body
    data?.chunks?.run {
        // One buffer sized by chunkCapacity is reused for every chunk, and each chunk copies only
        // its first limit() bytes into it.
        val byteArray = ByteArray(chunkCapacity(this))

        forEach { received ->
            received?.run {
                asReadOnlyBuffer()?.run {
                    // Rewinding the read-only view makes the copy start at index 0, whatever
                    // position the chunk was left at.
                    rewind()

                    get(byteArray, 0, limit())
                    this@sendSegment.write(byteArray, 0, limit())
                }
            }
        }
    }

    flush()
    return isKeepAlive
}

@Throws(IOException::class)
fun OutputStream.redirect(isKeepAlive: Boolean, targetLocation: String): Boolean {
    @HttpStatus val status = 302
    // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared; the US
    // locale and GMT zone give English day and month names in HTTP date style.
    val dateFormatter = SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    val writer = PrintWriter(BufferedWriter(OutputStreamWriter(this, UTF_8)), false)

    // HttpStatus Line
    writer.append("HTTP/1.1 ").append(codeDescription(status)).append(" \r\n")

    // Headers
    printHeader(writer, "connection", if (isKeepAlive) "keep-alive" else "close")
    printHeader(writer, "date", dateFormatter.format(Date()))
    printHeader(writer, "status", "$status")
    printHeader(writer, "location", targetLocation)
    // There is no body, so the length is 0 and the blank line below ends the response.
    printHeader(writer, "content-length", "0")

    writer.append("\r\n")
    writer.flush()

    flush()
    return isKeepAlive
}

@Throws(IOException::class)
fun OutputStream.sendSegment(isKeepAlive: Boolean, byteArray: ByteArray): Boolean {
    // Heads
    sendHeaders(
        this,
        isKeepAlive,
        200,
        DEFAULT_HEADERS,
        OCTET_STREAM_MEDIA_TYPE,
        byteArray.size.toLong()
    )

    // Body
    write(byteArray)

    flush()
    return isKeepAlive
}

@Throws(IOException::class)
fun OutputStream.sendText(
    isKeepAlive: Boolean,
    @HttpStatus status: Int,
    headers: Headers,
    mediaType: MediaType?,
    text: String?
): Boolean {
    // Text is encoded in the media type's charset, or in UTF-8 when there is none, so
    // content-length counts bytes: "é" in UTF-8 gives a length of 2, not 1.
    val safeCharset = mediaType?.charset() ?: UTF_8
    val bytes = safeByteArray(text, safeCharset)

    // Heads
    sendHeaders(
        this,
        isKeepAlive,
        status,
        headers,
        mediaType,
        bytes.size.toLong()
    )

    // Body
    ByteArrayInputStream(bytes).use { inputStream ->
        inputStream.copyTo(this)
    }

    flush()
    return isKeepAlive
}

private fun sendHeaders(
    outputStream: OutputStream,
    isKeepAlive: Boolean,
    @HttpStatus status: Int,
    headers: Headers,
    mediaType: MediaType?,
    length: Long
) {
    val dateFormatter = SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    val contentType = mediaType ?: WebServer.TEXT_MEDIA_TYPE
    val safeCharset = contentType.charset() ?: UTF_8
    // The writer is flushed but never closed, because closing it would also close the stream the
    // body is still written to.
    val writer = PrintWriter(BufferedWriter(OutputStreamWriter(outputStream, safeCharset)), false)

    // HttpStatus Line
    writer.append("HTTP/1.1 ").append(codeDescription(status)).append(" \r\n")

    // Response headers
    printHeader(writer, "date", dateFormatter.format(Date()))

    // Default headers
    printHeader(writer, "connection", if (isKeepAlive) "keep-alive" else "close")
    printHeader(writer, "content-type", contentType.toString())
    printHeader(writer, "content-length", length.toString())
    // This must come last, because it writes the blank line that ends the header block.
    appendValidHeaders(writer, headers)
    writer.flush()
}

private fun appendValidHeaders(writer: PrintWriter, headers: Headers) {
    // Names already written above, plus both encoding headers, are dropped case-insensitively so
    // caller headers cannot repeat or contradict them.
    val reservedHeaders = listOf("content-length", "content-type", "content-encoding", "transfer-encoding", "connection", "date")
    headers.names().forEach { name ->
        if (name.lowercase(Locale.getDefault()) in reservedHeaders) {
            return@forEach
        }

        // A repeated name appears once in names(), and Headers.get returns its last value, so only
        // that value is sent.
        headers[name]?.let { headerValue ->
            printHeader(writer, name, headerValue)
        }
    }

    writer.append("\r\n")
}

private fun safeByteArray(text: String?, charset: Charset): ByteArray = try {
    // Null text gives an empty body with a content-length of 0.
    text?.toByteArray(charset) ?: ByteArray(0)
} catch (exception: UnsupportedEncodingException) {
    ByteArray(0)
}

private fun printHeader(pw: PrintWriter, header: String, value: String?) {
    // A null value leaves the header out entirely.
    value?.let {
        pw.append(header).append(": ").append(value).append("\r\n")
    }
}

val OCTET_STREAM_MEDIA_TYPE = MediaType.parse("application/octet-stream")!!
