package fr.telrobex.player.webservice.model.geo

import fr.telrobex.player.util.InternalApi

/**
 * Needed to parse webservice response
 */
@InternalApi
internal data class GeoResult(
    val reponse : GeoResponse?
)
