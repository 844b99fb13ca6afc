/*
 * Measuring begins at start; usage can be read at any time and is NaN before a value exists, and
 * close releases the observer.
 */
package io.dravoza.dna.core.system

/**
 * Measures the CPU usage in percent (NaN while unknown) by one method of the device.
 */
internal interface CpuObserver : AutoCloseable {
    val usage: Double

    fun start()

    fun isDeviceCompatible(): Boolean
}
