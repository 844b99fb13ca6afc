/*
 * Wraps a BroadcastReceiver so it can be registered and unregistered repeatedly without error on
 * the application context: a flag checked and changed under the instance lock turns repeated
 * register or unregister calls into no-ops, and any exception is logged as a warning instead of
 * propagating.
 */
package fr.telrobex.player.core.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

import fr.telrobex.player.util.logger.Log

abstract class FlagedBroadcastReceiver(context: Context) : BroadcastReceiver() {

    companion object {
        private val LOG_TAG = FlagedBroadcastReceiver::class.java.simpleName
    }

    /**
     * The application context is kept so the registration is not tied to an activity passed in.
     */
    val context: Context = context.applicationContext

    protected var register = false

    fun register(intentFilter: IntentFilter) {
        try {
            synchronized(this) {
                if (!register) {
                    context.registerReceiver(this, intentFilter)
                    register = true
                }
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Error when registering broadcast receiver.", e)
        }
    }

    fun unregister() {
        try {
            synchronized(this) {
                if (register) {
                    context.unregisterReceiver(this)
                    register = false
                }
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Error when unregistering broadcast receiver.", e)
        }
    }
}
