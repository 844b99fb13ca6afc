/*
 * Implements DeviceRepository by delegating widget liveness reads and writes to one
 * AppWidgetDatasource, so callers of this repository share its flag.
 */
package com.talviren.radio.francebleu.android.data.device

import com.talviren.radio.francebleu.android.domain.device.DeviceRepository

class DeviceRepositoryImpl(
    private val appWidgetDatastore: AppWidgetDatasource
) : DeviceRepository {

    override fun appWidgetIsAlive(): Boolean {
        return appWidgetDatastore.appWidgetIsAlive()
    }

    override fun updateAppWidgetAlive(isAlive: Boolean) {
        appWidgetDatastore.updateAppWidgetAlive(isAlive)
    }

}
