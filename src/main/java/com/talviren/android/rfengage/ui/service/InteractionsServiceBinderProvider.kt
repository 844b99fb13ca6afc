/*
 * Turns the callback-based bindService into one suspend call. bindAndGetAsync starts the binding
 * and suspends on a CompletableDeferred that the ServiceConnection completes. A deferred completes
 * only once, so an instance serves a single binding and later connection callbacks change nothing.
 */
package com.talviren.android.rfengage.ui.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import kotlinx.coroutines.CompletableDeferred

/**
 * Binds [InteractionsService] for one call: [bindAndGetAsync] waits for the binder (null when the
 * service can't be bound), [unbind] releases the connection.
 */
class InteractionsServiceBinderProvider(private val context: Context?) {

    /**
     * It is completed with the binder, or with null on disconnect or null binding, and the first
     * completion wins.
     */
    private val binder = CompletableDeferred<IBinder?>()
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            binder.complete(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            binder.complete(null)
        }

        override fun onNullBinding(name: ComponentName?) {
            binder.complete(null)
        }
    }

    suspend fun bindAndGetAsync(): IBinder? {
        val context = context ?: return null
        bound = context.bindService(
            Intent(context, InteractionsService::class.java),
            connection,
            Context.BIND_AUTO_CREATE
        )
        // When bindService returns false, no callback is awaited and the method returns null
        // instead of suspending.
        if (!bound) return null
        return binder.await()
    }

    fun unbind() {
        // The flag makes a second unbind, or one after a failed bind, do nothing.
        if (bound) {
            bound = false
            context?.unbindService(connection)
        }
    }
}
