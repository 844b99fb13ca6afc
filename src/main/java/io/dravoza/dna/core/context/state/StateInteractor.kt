/*
 * Exposes a JavaScript bridge callback that the page calls when ready to request the RUNNING
 * state; exceptions go to the error aggregator instead of back into the bridge.
 */
package io.dravoza.dna.core.context.state

import android.webkit.JavascriptInterface
import io.dravoza.dna.core.State
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.js.PanamaInteractor

@DnaBean
class StateInteractor(private val stateManager: StateManager,
                      private val errorAggregator: ErrorAggregator): PanamaInteractor {

    override fun name() = "StateInteractor"

    @JavascriptInterface
    fun onReady() {
        try {
            stateManager.updateState(State.RUNNING)
        } catch (e: Exception) {
            errorAggregator.error(e)
        }
    }
}
