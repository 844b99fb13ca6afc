/*
 * Four plain diffusion-mode constants; any behaviour per mode lives in the code that reads them.
 */
package fr.telrobex.player.config

enum class FtvDiffusionMode {
    SINGLE, RECOMMENDATION, TUNNEL, TUNNEL_FIRST
}
