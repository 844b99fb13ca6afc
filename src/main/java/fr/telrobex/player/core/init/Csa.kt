/*
 * Holds an integer icon value paired with a text content description.
 */
package fr.telrobex.player.core.init

data class Csa(
    val icon: Int,
    val contentDescription: String
)
