/*
 * StringBuilder helpers for writing comma-separated, JSON-style values: plain values followed by a
 * comma, quoted strings, escaped strings and time ranges. The WithComma variants return the
 * builder so calls chain, and deleteLastChar can drop a final trailing comma.
 */
package io.dravoza.dna.core.utils

import io.dravoza.dna.core.TimeRange

internal fun StringBuilder.deleteLastChar(): StringBuilder = deleteCharAt(length - 1)

internal fun StringBuilder.appendWithComma(double: Double): java.lang.StringBuilder {
    append(double)
    append(',')
    return this
}

internal fun StringBuilder.appendWithComma(short: Short): StringBuilder {
    append(short)
    append(',')
    return this
}

internal fun StringBuilder.appendWithComma(long: Long): java.lang.StringBuilder {
    append(long)
    append(',')
    return this
}

internal fun StringBuilder.appendWithComma(int: Int): java.lang.StringBuilder {
    append(int)
    append(',')
    return this
}

internal fun StringBuilder.appendWithComma(boolean: Boolean): java.lang.StringBuilder {
    append(boolean)
    append(',')
    return this
}

internal fun StringBuilder.appendEscapeStringWithComma(argument: String): java.lang.StringBuilder {
    appendEscapeString(argument)
    append(',')
    return this
}

/**
 * Wraps the text in quotes without escaping its contents; use encodeAndAppend when the text may
 * hold quotes or control characters.
 */
internal fun StringBuilder.appendEscapeString(argument: String): StringBuilder {
    appendEscapeString()
    append(argument)
    return appendEscapeString()
}

internal fun StringBuilder.encodeAndAppendWithComma(timeRange: TimeRange): StringBuilder {
    encodeAndAppend(timeRange).append(',')
    return this
}

/**
 * Writes the start and the end divided by 1000 as a quoted range, e.g. start 1500 and duration
 * 2500 give "1.5-4.0".
 */
internal fun StringBuilder.encodeAndAppend(timeRange: TimeRange): StringBuilder {
    appendEscapeString()
    append(timeRange.start / 1000.0)
    append('-')
    append((timeRange.start + timeRange.duration) / 1000.0)
    return appendEscapeString()
}

internal fun StringBuilder.encodeAndAppendWithComma(argument: CharSequence): StringBuilder {
    encodeAndAppend(argument).append(',')
    return this
}

internal fun StringBuilder.encodeAndAppend(argument: CharSequence): StringBuilder {
    appendEscapeString()
    for (i in 0 until argument.length) {
        val c = argument[i]
        when {
            // Quote, backslash and slash get a backslash prefix, as in JSON string escaping.
            c == '"' || c == '\\' || c == '/' -> append("\\").append(c)
            c == '\b' -> append("\\b")
            c == '\n' -> append("\\n")
            c == '\r' -> append("\\r")
            c == '\t' -> append("\\t")
            c <= 0x1F.toChar() -> append(String.format("\\u%04x", c.toInt()))
            else -> append(c)
        }
    }
    appendEscapeString()
    return this
}

private fun StringBuilder.appendEscapeString(): StringBuilder {
    append('"')
    return this
}

/**
 * Gives Java callers a named static entry point for the extension.
 */
@JvmName("encodeAndAppendTo")
internal fun encodeAndAppend(stringBuilder: StringBuilder, argument: CharSequence): StringBuilder = stringBuilder.encodeAndAppend(argument)
