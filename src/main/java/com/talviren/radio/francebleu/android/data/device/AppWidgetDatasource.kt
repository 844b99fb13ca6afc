/*
 * Keeps an in-memory widget liveness flag that starts false and is lost with the instance.
 */
package com.talviren.radio.francebleu.android.data.device

class AppWidgetDatasource {

    private var rememberIsAlive = false

    fun appWidgetIsAlive(): Boolean = rememberIsAlive

    fun updateAppWidgetAlive(isAlive: Boolean) {
        rememberIsAlive = isAlive
    }
}
