/*
 * A single constant, END; no other buffer events are declared here.
 */
package fr.telrobex.player.tracking.tracker

enum class BufferType {
    END
}
