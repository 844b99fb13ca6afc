/*
 * Polls a listener about once a second through a Handler. Each tick passes the last position the
 * listener returned and whether polling is stopped, and keeps any non-null result. stop cancels
 * pending ticks and resets the position to -1.
 */
package fr.telrobex.player.manager

import android.os.Handler

internal class RefreshHandler(listener: Listener) {

    companion object {
        private const val REFRESH_PERIOD: Long = 1000
    }

    internal var started: Boolean = false
    private var lastPositionUpdated: Long = -1

    /**
     * Bound to the Looper of the thread that builds this object, so ticks run on that thread.
     */
    private val refreshPositionHandler = Handler()
    private val refreshPositionRunnable = object : Runnable {
        override fun run() {
            refreshPositionHandler.postDelayed(this, REFRESH_PERIOD)
            val position = listener.onRefresh(lastPositionUpdated, !started)
            position?.let {
                lastPositionUpdated = it
            }
        }
    }

    fun start() {
        if (!started) {
            // This first tick runs before started becomes true, so that call passes isPaused as
            // true.
            refreshPositionRunnable.run()
            started = true
        }
    }

    fun refresh() {
        if (started) {
            stop()
            start()
        }
    }

    fun stop() {
        refreshPositionHandler.removeCallbacks(refreshPositionRunnable)

        started = false
        lastPositionUpdated = -1
    }

    fun interface Listener {
        fun onRefresh(lastPositionUpdated: Long, isPaused: Boolean): Long?
    }
}
