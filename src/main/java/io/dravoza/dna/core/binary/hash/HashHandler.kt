/*
 * Sends a computed hash back to JavaScript by executing a Panama.hasherCallback statement. Its
 * arguments are binaryDataId, appended through the escaping helper, then size and hash, in that
 * order.
 */
package io.dravoza.dna.core.binary.hash

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.utils.appendEscapeStringWithComma
import io.dravoza.dna.core.utils.appendWithComma

@DnaBean
internal class HashHandler(
    private val callExecutor: CallExecutor
) {

    fun onHashForged(binaryDataId: String, size: Int, hash: Int) {
        callExecutor.execute(StringBuilder().apply {
            append("Panama.hasherCallback(")
            appendEscapeStringWithComma(binaryDataId)
            appendWithComma(size)
            append(hash)
            append(");")
        }.toString())
    }

}
