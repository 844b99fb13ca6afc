/*
 * One read-only property; an implementer decides whether it is shared or created on each read.
 */
package fr.telrobex.player.cast

/**
 * Gives the player its cast manager.
 */
interface CastModule {
    val castManager: CastManager
}
