/*
 * Station model pairing the reqStation request key with local title and coordinates. StationDomain
 * fills the optional remote fields by copy after each refresh.
 */
package com.talviren.radio.francebleu.android.domain.station.model

import com.talviren.android.cruiserapi.common.request.ReqStation

data class BleuStation(
    val reqStation: ReqStation,
    val locations: List<Pair<Double, Double>>,
    val title: String,
    val atSiteId: String,
    val phone: String? = null,
    val shortTitle: String? = null,
    val streamUrl: String? = null,
    val backgroundImageId: String? = null,
    val highlightedUuid: String,
    val email: String? = null,
    val externalLinks: List<BlueStationExternalLink>? = listOf()
)
