/*
 * Counts how long the device spends plugged in versus unplugged and keeps a low-battery flag, both
 * fed by the four broadcasts listed in intentFilter. Each power broadcast calls powerStatusChange,
 * which adds the timer's elapsed milliseconds to the bucket of the status being left. Reading
 * powerMetrics flushes the open interval the same way, then returns both totals in seconds and
 * zeroes them.
 */
package io.dravoza.dna.core.system

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import io.dravoza.dna.core.analytics.Timer
import io.dravoza.dna.core.context.bean.BroadcastReceiverBean

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class BatteryObserver(
    initPowerStatus: PowerStatus,
    private val timer: Timer = Timer()
) : BroadcastReceiverBean() {
    @Volatile private var timeSpentPluggedInMs = 0L
    @Volatile private var timeSpentUnpluggedInMs = 0L
    @Volatile private var currentPowerStatus = initPowerStatus
    /**
     * The flag starts false until ACTION_BATTERY_LOW arrives, and ACTION_BATTERY_OKAY clears it.
     */
    private val lowBattery = AtomicBoolean()

    val powerStatus: PowerStatus
        get() = currentPowerStatus

    fun isLowBattery(): Boolean {
        return lowBattery.get()
    }

    val powerMetrics: PowerMetrics
        @Synchronized get() {
            powerStatusChange(currentPowerStatus)

            return PowerMetrics(
                TimeUnit.MILLISECONDS.toSeconds(timeSpentPluggedInMs).apply {
                    timeSpentPluggedInMs = 0L
                },
                TimeUnit.MILLISECONDS.toSeconds(timeSpentUnpluggedInMs).apply {
                    timeSpentUnpluggedInMs = 0L
                })
        }

    override fun intentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_BATTERY_OKAY)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BATTERY_LOW -> lowBattery.set(true)
            Intent.ACTION_BATTERY_OKAY -> lowBattery.set(false)
            Intent.ACTION_POWER_CONNECTED -> powerStatusChange(PowerStatus.PLUGGED)
            Intent.ACTION_POWER_DISCONNECTED -> powerStatusChange(PowerStatus.UNPLUGGED)
        }
    }

    @Synchronized
    private fun powerStatusChange(status: PowerStatus) {
        // Any status other than PLUGGED counts as unplugged.
        when (currentPowerStatus) {
            PowerStatus.PLUGGED -> timeSpentPluggedInMs += timer.elapsedMillis()
            else -> timeSpentUnpluggedInMs += timer.elapsedMillis()
        }
        currentPowerStatus = status
    }
}
