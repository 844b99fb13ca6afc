/*
 * Pushes network type changes to the script side as a Panama.updateNetworkType call carrying the
 * type's panamaValue.
 */
package io.dravoza.dna.core.system

import io.dravoza.dna.core.js.CallExecutor

internal class NetworkHandler constructor(private val callExecutor: CallExecutor) {
    fun updateNetworkType(networkType: NetworkType) {
        callExecutor.execute("Panama.updateNetworkType(${networkType.panamaValue});")
    }
}
