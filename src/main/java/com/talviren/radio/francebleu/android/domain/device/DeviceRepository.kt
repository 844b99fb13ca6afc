/*
 * Reads and records one boolean flag for whether the app widget is alive.
 */
package com.talviren.radio.francebleu.android.domain.device

interface DeviceRepository {

    fun appWidgetIsAlive(): Boolean

    fun updateAppWidgetAlive(alive: Boolean)
}
