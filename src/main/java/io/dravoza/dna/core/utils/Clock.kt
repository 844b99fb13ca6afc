/*
 * Time is read through an interface, so another Clock can replace SystemClock, which returns
 * System.currentTimeMillis in epoch milliseconds.
 */
package io.dravoza.dna.core.utils

/**
 * Source of the current time in milliseconds.
 */
interface Clock {
    fun currentTimeMillis(): Long
}

object SystemClock : Clock {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
