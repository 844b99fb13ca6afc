/*
 * Reports tracker events by building Panama script calls and handing each string to
 * callExecutor.execute. Connection and ask-peer responses pass responseBody through
 * encodeAndAppend between the parentheses, while the failure methods send fixed calls with no
 * argument.
 */
package io.dravoza.dna.core.tracker

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.utils.encodeAndAppend

@DnaBean
class TrackerHandler(private val callExecutor: CallExecutor) {

    fun connectionCreated(responseBody: String) {
        callExecutor.execute(buildString {
            append("Panama.trackerConnectionCreated(")
            encodeAndAppend(this, responseBody)
            append(");")
        })
    }

    fun askPeerSuccess(responseBody: String) {
        callExecutor.execute(buildString {
            append("Panama.trackerAskPeerResponse(")
            encodeAndAppend(this, responseBody)
            append(");")
        })
    }

    fun requestAttempt(peersCount: Int) {
        // The count is written as a decimal literal, so 4 produces
        // Panama.trackerRequestAttempt(4);.
        callExecutor.execute("Panama.trackerRequestAttempt($peersCount);")
    }

    fun askPeerFailure() {
        callExecutor.execute("Panama.trackerAskPeerFailure();")
    }

    fun requestFailure() {
        callExecutor.execute("Panama.trackerRequestFailure();")
    }

}
