/*
 * Turns HTTP request outcomes into JavaScript statements that call Panama.successfulResponse or
 * Panama.unsuccessfulResponse, and hands the text to CallExecutor.
 */
package io.dravoza.dna.core.http

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.utils.appendEscapeStringWithComma
import io.dravoza.dna.core.utils.appendWithComma
import io.dravoza.dna.core.utils.encodeAndAppend

@DnaBean
internal class HttpRequestHandler(private val callExecutor: CallExecutor) {

    fun successfulResponse(requestId: String, binaryDataId: String, byteLength: Int) {
        callExecutor.execute(
            buildString {
                append("Panama.successfulResponse(")
                appendEscapeStringWithComma(requestId)
                appendEscapeStringWithComma(binaryDataId)
                // byteLength is the last argument, so it is appended with no trailing comma before
                // the call is closed.
                append(byteLength).append(");")
            }
        )
    }

    fun unsuccessfulResponse(requestId: String, code: Int, message: String) {
        callExecutor.execute(
            buildString {
                append("Panama.unsuccessfulResponse(")
                appendEscapeStringWithComma(requestId)
                appendWithComma(code)
                // The message goes through a different helper than requestId. As the final
                // argument, no comma follows it.
                encodeAndAppend(message)
                append(");")
            }
        )
    }

}
