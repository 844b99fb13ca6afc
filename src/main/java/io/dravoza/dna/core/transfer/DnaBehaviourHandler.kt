/*
 * Turns DNA transfer settings into fixed Panama script calls run through callExecutor. The two
 * global switches choose between an enable and a disable call. The four per-network settings take
 * a nullable Boolean and choose among enable, disable and reset. Nothing is stored here;
 * DnaBehaviourService keeps the values and calls these methods from its setters.
 */
package io.dravoza.dna.core.transfer

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.CallExecutor

@DnaBean
class DnaBehaviourHandler(private val callExecutor: CallExecutor) {

    /**
     * There is no reset call for the global switch, because its value is a non-null Boolean.
     */
    fun updateDnaUpload(value: Boolean) {
        if (value) {
            callExecutor.execute("Panama.enableDnaUpload();")
        } else {
            callExecutor.execute("Panama.disableDnaUpload();")
        }
    }

    fun updateDnaDownload(value: Boolean) {
        if (value) {
            callExecutor.execute("Panama.enableDnaDownload();")
        } else {
            callExecutor.execute("Panama.disableDnaDownload();")
        }
    }

    /**
     * Null selects the reset call instead of either state, so
     * updateDnaDownloadOnWifiEthernet(null) runs Panama.resetDnaDownloadOnWifiEthernet(); whatever
     * execute returns is passed back unchanged.
     */
    fun updateDnaDownloadOnWifiEthernet(value: Boolean?) = when (value) {
            null -> callExecutor.execute("Panama.resetDnaDownloadOnWifiEthernet();")
            true -> callExecutor.execute("Panama.enableDnaDownloadOnWifiEthernet();")
            false -> callExecutor.execute("Panama.disableDnaDownloadOnWifiEthernet();")
    }

    fun updateDnaUploadOnWifiEthernet(value: Boolean?) = when (value) {
            null -> callExecutor.execute("Panama.resetDnaUploadOnWifiEthernet();")
            true -> callExecutor.execute("Panama.enableDnaUploadOnWifiEthernet();")
            false -> callExecutor.execute("Panama.disableDnaUploadOnWifiEthernet();")
    }

    fun updateDnaDownloadOnCellular(value: Boolean?) = when (value) {
            null -> callExecutor.execute("Panama.resetDnaDownloadOnCellular();")
            true -> callExecutor.execute("Panama.enableDnaDownloadOnCellular();")
            false -> callExecutor.execute("Panama.disableDnaDownloadOnCellular();")
    }

    fun updateDnaUploadOnCellular(value: Boolean?) = when (value) {
            null -> callExecutor.execute("Panama.resetDnaUploadOnCellular();")
            true -> callExecutor.execute("Panama.enableDnaUploadOnCellular();")
            false -> callExecutor.execute("Panama.disableDnaUploadOnCellular();")
    }
}
