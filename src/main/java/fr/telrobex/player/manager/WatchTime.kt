package fr.telrobex.player.manager

import fr.telrobex.player.util.InternalApi

@InternalApi
internal class WatchTime {

    private var lastPositionUpdate = 0
    var value = 0
        private set

    fun update(position: Int) {
        // A repeated position adds nothing.
        if (position != lastPositionUpdate) {
            value++
        }
        lastPositionUpdate = position
    }

    fun reset() {
        value = 0
    }

    /**
     * Get the current viewed time in millisecond
     * @return the current viewed time in millisecond
     */
    val valueInMs: Long
        /**
         * Each counted update is one second, e.g. 90 updates give 90000 ms.
         */
        get () = value * 1000L
}
