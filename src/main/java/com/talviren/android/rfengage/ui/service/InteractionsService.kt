/*
 * Bound service that hands every binding client the same InteractionsServiceBinder, fetched from
 * Koin.
 */
package com.talviren.android.rfengage.ui.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import org.koin.android.ext.android.get

class InteractionsService : Service() {

    /**
     * Created on the first bind and reused after.
     */
    private val interactionsServiceBinder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<InteractionsServiceBinder>()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder = interactionsServiceBinder
}
