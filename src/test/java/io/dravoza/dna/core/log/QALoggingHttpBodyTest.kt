/*
 * Robolectric tests of the dictionary that QA logging builds from an OkHttp response. The
 * dictionary carries the status code, the body length and an encoding tag. Depending on the size
 * and content type, the body is kept as text, kept as Base64 or dropped. The test also checks that
 * the response body can still be read after the entry is built.
 */
package io.dravoza.dna.core.log

import android.util.Base64
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rule a QA entry of an HTTP answer rests on: bodies under 30000 bytes are kept as text,
 * larger ones only for the whitelisted content types (as Base64), an empty body leaves no trace,
 * and the consumer can still read the body afterwards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QALoggingHttpBodyTest {

    /**
     * A canned 200 response; the same content type goes into both the header and the body's media
     * type.
     */
    private fun response(contentType: String, body: ByteArray) = Response.Builder()
            .request(Request.Builder().url("http://127.0.0.1/live/master.m3u8").build())
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .header("Content-Type", contentType)
            .body(ResponseBody.create(MediaType.parse(contentType), body))
            .build()

    /**
     * Builds the QA entry for a response with the given content type and body.
     */
    private fun entry(contentType: String, body: ByteArray) =
            QALogging.HTTP.responseDicFrom("id-1", "http://127.0.0.1/x", response(contentType, body))

    @Test
    fun bodiesAreKeptAsTextUnderTheLimitAndAboveItOnlyForWhitelistedTypes() {
        val small = response("image/png", "small".toByteArray())
        val smallEntry = QALogging.HTTP.responseDicFrom("id-1", "http://127.0.0.1/x", small)
        assertEquals("direct", smallEntry.getString("body-encoding"))
        assertEquals("small", smallEntry.getString("body"))
        assertEquals(5L, smallEntry.getLong("body-length"))
        // Building the entry must not consume the body: it still reads "small".
        assertEquals("small", small.body()!!.string())

        // 50 000 bytes, above the 30 000-byte limit.
        val big = ByteArray(50_000) { 'a'.code.toByte() }
        val json = entry("application/json", big)
        assertEquals("b64", json.getString("body-encoding"))
        // Flag 0 is Base64's default mode; the decoded size must equal the original 50 000 bytes.
        assertEquals(big.size, Base64.decode(json.getString("body"), 0).size)

        val png = entry("image/png", big)
        assertEquals("deleted", png.getString("body-encoding"))
        // A dropped body leaves no "body" field, only the "deleted" tag.
        assertFalse(png.has("body"))
        // A content type with parameters is not in the whitelist.
        assertEquals("deleted", entry("application/json; charset=utf-8", big).getString("body-encoding"))

        // An empty body leaves no "body-length" field, but the status code is still recorded.
        val empty = entry("application/json", ByteArray(0))
        assertFalse(empty.has("body-length"))
        assertEquals(200, empty.getInt("code"))
    }
}
