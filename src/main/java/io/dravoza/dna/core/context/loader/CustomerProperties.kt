/*
 * Holds per-customer settings: nullable flags and ratios, a required activation ratio, network
 * upload and download flags, and SSAI options as JSON.
 */
package io.dravoza.dna.core.context.loader

import org.json.JSONObject

/**
 * The network flags, ssaiVariant and ssaiOptions are var, so changing them after construction also
 * changes equals and hashCode.
 */
data class CustomerProperties(
    val name:                   String?,
    val detectRangeRequest:     Boolean?,
    val mobileBrowserEnabled:   Boolean?,
    val activationRatio:        Double,
    val ssaiEnabled:            Boolean?,
    val ssaiProvider:           String?,
    var ssaiVariant:            String = "",
    val superSeederRatio:       Double?,
    var cellularOtherUpload:    Boolean,
    var cellularOtherDownload:  Boolean,
    var wifiEthernetUpload:     Boolean,
    var wifiEthernetDownload:   Boolean,
    var ssaiOptions:            JSONObject?,
)
