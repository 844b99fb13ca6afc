package fr.telrobex.player.webservice.model.geo

import com.google.gson.annotations.SerializedName

import fr.telrobex.player.util.InternalApi

/**
 * User geolocalization position
 */
@InternalApi
internal data class GeoResponse(
    @SerializedName("geo_info")
    val geoInfo: GeoInfo?
)
