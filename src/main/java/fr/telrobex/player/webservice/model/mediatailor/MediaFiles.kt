/*
 * Carries an ad's media file entries, untyped, alongside a single mezzanine string.
 */
package fr.telrobex.player.webservice.model.mediatailor

import fr.telrobex.player.util.InternalApi

@InternalApi
data class MediaFiles(
    val mediaFilesList: List<Any>,
    val mezzanine: String
)
