package fr.telrobex.player.webservice.model.geo

import com.google.gson.annotations.SerializedName

import fr.telrobex.player.util.InternalApi

/**
 * User geolocalization info
 */
@InternalApi
internal data class GeoInfo(
    @SerializedName("country_code")
    val countryCode: String?
)
