/*
 * Groups the ads of one avail, with its start time and duration given as strings and as Double
 * seconds.
 */
package fr.telrobex.player.webservice.model.mediatailor

import fr.telrobex.player.util.InternalApi

@InternalApi
data class Avail(
    val ads: List<Ad>,
    val availId: String,
    val duration: String,
    val durationInSeconds: Double,
    val meta: Any,
    val startTime: String,
    val startTimeInSeconds: Double
)
