/*
 * String helpers for copying substrings, stepping through lines, lenient JSON parsing and wrapping
 * UTF-8 text for a WebRTC data channel, each also exposed to Java under its own name.
 */
package io.dravoza.dna.core.utils

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

import org.json.JSONObject
import org.webrtc.DataChannel

internal fun String.copyInto(stringBuilder: StringBuilder, startIndex: Int, endIndex: Int = length) {
    // An empty or reversed range appends nothing.
    if (endIndex - startIndex >= 1) {
        stringBuilder.append(substring(startIndex, endIndex))
    }
}

/**
 * Returns the index just past the next newline, or the length when none remains; e.g. "ab\ncd"
 * from 0 gives 3.
 */
internal fun String.startIndexOfNextLine(startIndex: Int): Int {
    var parsingIndex = startIndex
    while (parsingIndex < this.length - 1) {
        if (this[parsingIndex] == '\n') {
            break
        }
        parsingIndex++
    }
    return parsingIndex + 1
}

internal fun toJsonObject(message: String?): JSONObject {
    return try {
        // Null, blank or malformed input all yield an empty JSONObject instead of an exception.
        if (message.isNullOrBlank()) JSONObject() else JSONObject(message)
    } catch (exception: Exception) {
        JSONObject()
    }
}

internal fun String.toWebRtcBuffer(): DataChannel.Buffer {
    val data = this.toByteArray(StandardCharsets.UTF_8)
    val buffer = ByteBuffer.wrap(data)
    // The false flag marks the buffer as text, not binary.
    return DataChannel.Buffer(buffer, false)
}

@JvmName("copyStringInto")
internal fun copyInto(string: String, stringBuilder: StringBuilder, startIndex: Int, endIndex: Int) = string.copyInto(stringBuilder, startIndex, endIndex)

@JvmName("startIndexOfNextLineOf")
internal fun startIndexOfNextLine(string: String, startIndex: Int): Int = string.startIndexOfNextLine(startIndex)

@JvmName("toJsonObjectOf")
internal fun String?.toJsonObject(): JSONObject = toJsonObject(this)
