/*
 * Sends the config and stats response bodies to script code by building a call string for
 * CallExecutor, with both arguments encoded and the first one followed by a comma.
 */
package io.dravoza.dna.core.monitoring.upload

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.utils.encodeAndAppend
import io.dravoza.dna.core.utils.encodeAndAppendWithComma

@DnaBean
class UploadThrottlingHandler(private val callExecutor: CallExecutor) {

    fun pushThrottlingData(configResponseBody: String, statsResponseBody: String) {
        callExecutor.execute(buildString {
            append("Panama.pushThrottlingData(")
            encodeAndAppendWithComma(configResponseBody)
            encodeAndAppend(statsResponseBody)
            append(");")
        })
    }
}
