/*
 * Rewrites an absolute URL so that its path and query come first and its origin is carried as a
 * percent-encoded dnaOrigin query parameter. reverseWithStringBuilder finds where the origin ends,
 * copies the rest and picks the parameter prefix. It then calls encodeWithStringBuilder on the
 * origin.
 */
package io.dravoza.dna.core.utils

object AbsoluteUrl {

    const val DNA_REDIRECTION_QUERY = "dnaOrigin"

    private const val newQueryParameter = "&amp;$DNA_REDIRECTION_QUERY="

    private const val firstQueryParameter = "?$DNA_REDIRECTION_QUERY="

    /**
     * Appends the part of the url after its origin (third '/'), then the encoded origin
     * as the [DNA_REDIRECTION_QUERY] parameter.
     */
    fun reverseWithStringBuilder(sb: StringBuilder, url: String, baseStart: Int, baseEnd: Int) {
        // queryIndex marks the third slash, which ends the scheme and host; if fewer than three
        // slashes come before any '?', it stays 0.
        var queryIndex = 0
        var foundQuery = false
        var slashCount = 0

        for (i in baseStart until baseEnd) {
            val char = url[i]
            if (char == '/') {
                slashCount += 1
                if (slashCount == 3) queryIndex = i
            } else if (char == '?') {
                foundQuery = true
                break
            }

        }

        url.copyInto(sb, queryIndex, baseEnd)
        sb.append(if (foundQuery) newQueryParameter else firstQueryParameter)
        encodeWithStringBuilder(sb, url, baseStart, queryIndex)
    }


    fun encodeWithStringBuilder(sb: StringBuilder, query: String, queryStart: Int, queryEnd: Int) {
        for (index in queryStart until queryEnd) {
            // Letters, digits and ~ . - _ pass through; any other char becomes '%' plus hex digits
            // from its high and low nibbles, so ':' (0x3A) gives %3A.
            var char = query[index]
            if (('0' <= char && char <= '9') ||
                ('a' <= char && char <= 'z') ||
                ('A' <= char && char <= 'Z') ||
                char == '~' || char == '.' || char == '-' || char == '_'
            ) {
                sb.append(char)
            } else {
                sb.append('%')
                val value = char.code
                sb.append(lookup[(value and 0xF0) shr 4])
                sb.append(lookup[(value and 0x0F)])
            }
        }
    }

    private val lookup =
        charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'A',
            'B',
            'C',
            'D',
            'E',
            'F'
        )
}
