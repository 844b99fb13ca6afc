package com.lanrovo.cmp.utils.consent

import android.util.Base64

import java.util.regex.Pattern

object BaseConverter {
    /**
     * Encodes bytes as URL-safe base64 without padding.
     *
     * @param bs bytes to encode
     * @return the base64 string
     */

    private fun stringBase64Encode(bs: ByteArray): String {
        // NO_WRAP keeps the output on one line, so no newline reaches the URL-safe result.
        var base64 = Base64.encodeToString(bs, Base64.NO_WRAP)
        // Pattern.quote is needed because + is a regex quantifier.
        base64 = base64.replace(Pattern.quote("+").toRegex(), "-")
        base64 = base64.replace("/".toRegex(), "_")
        base64 = base64.replace("=".toRegex(), "")
        return base64
    }

    @JvmStatic
    fun bitBase64Encode(data: String): String {
        return stringBase64Encode(bitStringEncode(data))
    }

    /**
     * Encodes a bit string to a byte array, padding it with zeros to whole bytes.
     *
     * @param input bit string to encode
     * @return encoded value represented by a byte array
     */

    private fun bitStringEncode(input: String): ByteArray {
        var s = input
        // Zeros are added on the right. For example, "101" becomes "10100000", which is the single
        // byte 0xA0. An empty input gives an empty array.
        val slovni = s.length % 8
        if (slovni != 0) {
            val sb = StringBuilder()
            for (i in 0 until 8 - slovni) {
                sb.append('0')
            }
            s += sb.toString()
        }
        val bb = s.length / 8
        val ret = ByteArray(bb)
        for (i in 0 until bb) {
            val td = s.substring(i * 8, i * 8 + 8)
            // toByte keeps the low eight bits, so 160 is stored as -96.
            ret[i] = Integer.parseInt(td, 2).toByte()
        }
        return ret
    }
}
