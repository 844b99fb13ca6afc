/*
 * Pairs each player warning with a numeric code and details text.
 */
package fr.telrobex.player.core.error

enum class FtvPlayerWarning(var code: Int, var details: String) {}
