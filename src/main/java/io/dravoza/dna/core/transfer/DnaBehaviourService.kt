/*
 * Holds the current DNA upload and download settings and pushes every change to
 * DnaBehaviourHandler. Each public property is backed by a private field. The getter reads only
 * that field, so reads never reach the handler. The setter writes the field first and then
 * forwards the new value.
 */
package io.dravoza.dna.core.transfer

import io.dravoza.dna.core.context.bean.DnaBean

@DnaBean
class DnaBehaviourService(private val dnaBehaviourHandler: DnaBehaviourHandler) {

    /**
     * The global switches start enabled and the per-network overrides start null; no setter runs
     * for these defaults, so they are never sent to the handler.
     */
    private var dnaUploadValue: Boolean = true
    private var dnaUploadOnWifiEthernetValue: Boolean? = null
    private var dnaUploadOnCellularValue: Boolean? = null

    private var dnaDownloadValue: Boolean = true
    private var dnaDownloadOnWifiEthernetValue: Boolean? = null
    private var dnaDownloadOnCellularValue: Boolean? = null

    var dnaUpload: Boolean
        get() = dnaUploadValue
        set(value) {
            dnaUploadValue = value
            dnaBehaviourHandler.updateDnaUpload(value)
        }

    var dnaDownload: Boolean
        get() = dnaDownloadValue
        set(value) {
            dnaDownloadValue = value
            dnaBehaviourHandler.updateDnaDownload(value)
        }

    var dnaDownloadOnWifiEthernet: Boolean?
        get() = dnaDownloadOnWifiEthernetValue
        set(value) {
            // Null is passed through and makes the handler issue a reset call; assigning the same
            // value twice sends the call again.
            dnaDownloadOnWifiEthernetValue = value
            dnaBehaviourHandler.updateDnaDownloadOnWifiEthernet(value)
        }

    var dnaUploadOnWifiEthernet: Boolean?
        get() = dnaUploadOnWifiEthernetValue
        set(value) {
            dnaUploadOnWifiEthernetValue = value
            dnaBehaviourHandler.updateDnaUploadOnWifiEthernet(value)
        }

    var dnaDownloadOnCellular: Boolean?
        get() = dnaDownloadOnCellularValue
        set(value) {
            dnaDownloadOnCellularValue = value
            dnaBehaviourHandler.updateDnaDownloadOnCellular(value)
        }

    var dnaUploadOnCellular: Boolean?
        get() = dnaUploadOnCellularValue
        set(value) {
            dnaUploadOnCellularValue = value
            dnaBehaviourHandler.updateDnaUploadOnCellular(value)
        }
}
