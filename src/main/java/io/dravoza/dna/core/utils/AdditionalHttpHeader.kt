/*
 * Packs HTTP headers into a JSON array of single-entry objects and Base64-encodes the array's
 * text; decodeAdditionalHeaders reverses both steps.
 */
package io.dravoza.dna.core.utils

import android.util.Base64
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AdditionalHttpHeader {

    fun JSONArray.addAdditionalHeader(name: String, value: String): JSONArray {
        return this.put(JSONObject(mapOf(name to value)))
    }

    fun JSONArray.encodeHeadersToString(): String {
        return Base64.encodeToString(this.toString().encodeToByteArray(), Base64.DEFAULT)
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun decodeAdditionalHeaders(contents: String, headerFunc: (String, String) -> Unit) {
        val decodedHeaders = Base64.decode(contents, Base64.DEFAULT).decodeToString()
        val headerArray = JSONArray(decodedHeaders)

        for (i in 0 until headerArray.length()) {
            val headerPair = headerArray.getJSONObject(i)
            // Only the first key of each object is used. An empty object makes first() throw
            // NoSuchElementException, and a non-object element makes getJSONObject throw
            // JSONException.
            val headerKey = headerPair.keys().asSequence().first()
            headerFunc(headerKey, headerPair.getString(headerKey))
        }
    }
}
