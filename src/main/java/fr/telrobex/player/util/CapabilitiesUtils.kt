/*
 * Builds a plus-separated list of supported capabilities; with the DRM flag fixed to true it
 * always returns "drm".
 */
package fr.telrobex.player.util

object CapabilitiesUtils {

    private const val CAPABILITY_DRM = "drm"
    private const val isDRMActivate: Boolean = true

    fun getCapabilities(): String {
        val capabilities = mutableListOf<String>()

        if (isDRMActivate) {
            capabilities.add(CAPABILITY_DRM)
        }

        return capabilities.joinToString("+")
    }
}
