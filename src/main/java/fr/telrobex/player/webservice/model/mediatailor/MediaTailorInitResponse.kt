/*
 * Pairs a manifest URL with a tracking URL, both kept as plain strings.
 */
package fr.telrobex.player.webservice.model.mediatailor

import fr.telrobex.player.util.InternalApi

@InternalApi
data class MediaTailorInitResponse(
    val manifestUrl: String,
    val trackingUrl: String
)
