/*
 * Compare by type with is: these are classes, not objects, so == fails between separate instances.
 */
package fr.telrobex.player.tracking.tracker

sealed class EcoModeEventType {
    class LAYOUT_DISPLAYED(val enable: Boolean) : EcoModeEventType()
    class ENABLE_DISABLE(val enable: Boolean) : EcoModeEventType()
    class WIFI_SETTING : EcoModeEventType()
}
