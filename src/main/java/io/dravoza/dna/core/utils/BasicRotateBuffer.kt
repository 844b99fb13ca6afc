/*
 * Keeps the newest rotateSize items: addAndRotate appends, then removes and returns the oldest
 * once over capacity, or returns null.
 */
package io.dravoza.dna.core.utils

abstract class BasicRotateBuffer<T>(private val rotateSize: Int) {

    protected val buffer = ArrayList<T>()

    fun addAndRotate(newValue: T) : T? {
        buffer.add(newValue)
        if(buffer.size > rotateSize) {
            return buffer.removeAt(0)
        }
        return null
    }
}
