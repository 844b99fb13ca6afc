/*
 * Batches repeated forward or backward seek requests on the main looper and, once input pauses for
 * the delay, reports one clamped target position to its listener.
 */
package fr.telrobex.player.manager

import android.os.Handler
import android.os.Looper

import fr.telrobex.player.util.InternalApi

import kotlin.math.max
import kotlin.math.min

@InternalApi
class BackwardForwardManager(val listener: Listener) {

    private val handler = Handler(Looper.getMainLooper())
    private val SEEK_DELAY = 800L

    //Used to know which value we will increment/decrement and if we seek forward or backward
    var inputCount = 0
    /**
     * Holds the flag from the most recent seek call, which is the value the pending seek reports.
     */
    var fromGesture = false

    private val forwardBackwardRunnable by lazy {
        Runnable {
            if (inputCount == 0) return@Runnable
            // With no duration, the current position becomes the upper bound, so a forward seek
            // ends at the current position.
            val videoDuration: Int = listener.getVideoDuration() ?: listener.getCurrentPosition().toInt()

            // Example: three forward taps at position 50 with duration 70 give 3*10+50=80, which
            // is clamped to 70 and reported through onForward.
            var newPosition = inputCount * SEEK_JUMP_SECONDS + listener.getCurrentPosition()

            // If newPosition < 0, put 0 as position.
            newPosition = max(newPosition, 0L)

            // If newPosition > max, put max as position.
            val position = min(newPosition.toInt(), videoDuration)

            if (inputCount > 0) listener.onForward(position, fromGesture) else listener.onBackward(position, fromGesture)

            // Reset buffered seek.
            inputCount = 0
        }
    }

    fun seekForward(fromGesture: Boolean = false) {
        this.fromGesture = fromGesture
        // Switching direction drops the earlier count, so a backward tap after two forward taps
        // leaves the count at -1.
        if (inputCount < 0) inputCount = 0
        inputCount++
        postSeek()
    }

    fun seekBackward(fromGesture: Boolean = false) {
        this.fromGesture = fromGesture
        if (inputCount > 0) inputCount = 0
        inputCount--
        postSeek()
    }

    private fun postSeek() {
        handler.removeCallbacks(forwardBackwardRunnable)
        handler.postDelayed(forwardBackwardRunnable, SEEK_DELAY)
    }

    interface Listener {
        fun onForward(position: Int, fromGesture: Boolean)
        fun onBackward(position: Int, fromGesture: Boolean)
        fun getCurrentPosition(): Long
        fun getVideoDuration(): Int?
    }

    companion object {
        const val SEEK_JUMP_SECONDS = 10
    }
}
