/*
 * Reports the signaling state to the script side by running a script call through the executor on
 * connect and on disconnect.
 */
package io.dravoza.dna.core.peer.signaling

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.CallExecutor

@DnaBean
internal class SignalingHandler(private val callExecutor: CallExecutor) {

    fun onConnect() {
        callExecutor.execute("Panama.signalingConnected();")
    }

    fun onDisconnect() {
        callExecutor.execute("Panama.signalingDisconnected();")
    }
}
