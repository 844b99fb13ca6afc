/*
 * Registers itself as a broadcast receiver for a growing set of action strings and passes each
 * non-null intent it receives to the onReceive callback. register merges new actions into
 * filteredActions and re-registers with a fresh IntentFilter whenever that set grows. unregister
 * removes the registration and forgets every action.
 */
package com.talviren.player.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * This class is responsible for receiving the requested action on the player notification.
 */
public class NotificationIntentReceiver constructor() : BroadcastReceiver() {
    public var onReceive: ((intent: Intent) -> Unit)? = null
    private val filteredActions: MutableList<String> = ArrayList()
    private var isRegister = false

    /**
     * Passing only actions it already knows leaves an existing registration untouched; it
     * registers only when not yet registered.
     */
    public fun register(context: Context, vararg actions: String) {
        for(action in actions) {
            if(filteredActions.contains(action).not()) {
                filteredActions.add(action)
                if(isRegister) {
                    // A registered filter cannot gain actions, so the receiver is unregistered
                    // here and registered again below with the full list.
                    context.unregisterReceiver(this)
                    isRegister = false
                }
            }
        }

        if(isRegister.not()) {
            val intentFilter = IntentFilter()
            for (action in filteredActions) {
                intentFilter.addAction(action)
            }
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(this, intentFilter)
            }
            isRegister = true
        }
    }

    public fun unregister(context: Context) {
        if (isRegister) {
            context.unregisterReceiver(this)
            // The action list is cleared only on a real unregistration, so the next register
            // starts from an empty set.
            filteredActions.clear()
            isRegister = false
        }
    }

    /**
     * A null intent is ignored.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            onReceive?.invoke(intent)
        }
    }

}
