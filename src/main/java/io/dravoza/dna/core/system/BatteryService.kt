/*
 * Reports battery state for analytics: presence, charge level, power-save mode, the low-battery
 * flag, and time spent plugged versus unplugged. Level and plug state come from the sticky
 * ACTION_BATTERY_CHANGED intent, which registerReceiver returns when given a null receiver without
 * registering anything. A BatteryObserver is registered for live power and low-battery broadcasts
 * at construction and is unregistered by close. Context and PowerManager are held weakly, so once
 * they are collected the getters fall back to false or 0 and close does nothing.
 */
package io.dravoza.dna.core.system

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.utils.getOrInsertJSONObject

import java.lang.ref.WeakReference

import org.json.JSONObject

class BatteryService(context: Context, powerManager: PowerManager) : AnalyticsReporter, AutoCloseable {

    private val weakContext = WeakReference(context)
    private val weakPowerManager = WeakReference(powerManager)
    /**
     * This must stay below weakContext, because isPlugged reads it and property initializers run
     * in declaration order.
     */
    private val batteryObserver = BatteryObserver(if (isPlugged()) PowerStatus.PLUGGED else PowerStatus.UNPLUGGED)

    init {
        context.registerReceiver(batteryObserver, batteryObserver.intentFilter())
    }

    /**
     * The value is computed once, so a false read while the context was gone stays cached.
     */
    val hasBattery: Boolean by lazy {
        val batteryStatus = weakContext.get()?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        batteryStatus?.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false) ?: false
    }

    val batteryLevel: Int
        get() {
            val batteryStatus = weakContext.get()?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

            if (batteryStatus == null) {
                return 0
            } else {
                val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

                // Example: level 45 on scale 50 gives 90, truncated to an int, and a missing extra
                // gives 0.
                return if (level != -1 && scale != -1) {
                    ((level.toFloat() / scale.toFloat()) * 100.0f).toInt()
                } else {
                    0
                }
            }
        }

    fun isPlugged(): Boolean {
        val batteryStatus = weakContext.get()?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        if (batteryStatus == null) {
            return false
        } else {
            val plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)

            return when (plugged) {
                BatteryManager.BATTERY_PLUGGED_AC,
                BatteryManager.BATTERY_PLUGGED_USB,
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> true
                else -> false
            }
        }
    }

    fun isPowerSaveModeOn(): Boolean {

        // isPowerSaveMode needs API 21, so older releases report false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return weakPowerManager.get()?.isPowerSaveMode ?: false
        } else {
            false
        }
    }

    fun isLowBattery(): Boolean {
        return batteryObserver.isLowBattery()
    }

    override fun appendSupportAnalytics(supportPayload: JSONObject) {
        supportPayload.getOrInsertJSONObject("native", "device")
            .put("hasBattery", hasBattery)
    }

    @Synchronized override fun appendStatsAnalytics(statsPayload: JSONObject) {
        // Reading powerMetrics zeroes the observer's totals, so each stats payload covers only the
        // time since the previous one.
        val batteryMetrics = batteryObserver.powerMetrics

        statsPayload.getOrInsertJSONObject("native", "system", "battery").apply {
            put("level", batteryLevel)
            put("lowBattery", batteryObserver.isLowBattery())
            put("powerSaveMode", isPowerSaveModeOn())
            put("timeSpentPlugged", batteryMetrics.timeSpentPlugged)
            put("timeSpentUnplugged", batteryMetrics.timeSpentUnplugged)
        }
    }

    override fun close() {
        weakContext.get()?.unregisterReceiver(batteryObserver)
    }
}
