/*
 * Passes manifest text to script code: each method builds one Panama call statement with the url
 * and the content as its two arguments, then hands that string to CallExecutor.
 */
package io.dravoza.dna.core.stream

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.utils.encodeAndAppend
import io.dravoza.dna.core.utils.encodeAndAppendWithComma
import okhttp3.HttpUrl

@DnaBean
internal class ManifestHandler(private val callExecutor: CallExecutor) {

    fun updateMainManifest(manifestUrl: HttpUrl, content: String) {
        callExecutor.execute(StringBuilder().apply {
            append("Panama.updateMainManifest(")
            // The url goes first and the helper adds the comma, so the content lands as the second
            // argument of the call.
            encodeAndAppendWithComma(manifestUrl.toString())
            encodeAndAppend(content)
            append(");")
        }.toString())
    }

    fun updatePlaylistManifest(manifestUrl: HttpUrl, content: String) {
        callExecutor.execute(StringBuilder().apply {
            append("Panama.updatePlaylistManifest(")
            encodeAndAppendWithComma(manifestUrl.toString())
            encodeAndAppend(content)
            append(");")
        }.toString())
    }
}
