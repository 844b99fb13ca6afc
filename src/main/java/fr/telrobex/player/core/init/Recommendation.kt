/*
 * Holds one recommendation's texts, image URLs, Csa value, video session and origin in an
 * immutable class whose fields are all nullable.
 */
package fr.telrobex.player.core.init

data class Recommendation(
    val label: String?,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val footer: String?,
    val programTitle: String?,
    val imageUrl: String?,
    val backgroundImageUrl: String?,
    val csa: Csa?,
    val videoSession: FtvVideoSession?,
    val origin: String?
)
