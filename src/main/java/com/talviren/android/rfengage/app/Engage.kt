/*
 * Process-wide singleton holding one EngageManager built from the Application and Dispatchers.IO.
 * getInstance uses double-checked locking, so later calls ignore their argument and return the
 * first instance.
 */
package com.talviren.android.rfengage.app

import android.app.Application
import kotlinx.coroutines.Dispatchers

@Suppress("unused")
class Engage private constructor(application: Application) {

    val manager: EngageManager = EngageManager(application, Dispatchers.IO)

    companion object {

        @Volatile
        private var instance: Engage? = null

        @JvmStatic
        fun getInstance(application: Application): Engage =
            instance ?: synchronized(this) {
                instance ?: Engage(application).also { instance = it }
            }
    }
}
