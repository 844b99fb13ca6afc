// Stand-in for the Batch SDK (com.batch.android:batch-sdk, not served here): a plain push and
// profile service with no Batch server. Events and attributes are kept in memory (and logged);
// no in-app message ever arrives, so popPendingMessage gives null.
package com.batch.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

object Batch {
    private const val TAG = "Batch"

    /** Events tracked so far: name, label and data. */
    val trackedEvents: MutableList<Triple<String, String?, Map<String, String>>> = mutableListOf()

    /** Profile attributes saved so far (String, Boolean or a list of strings). */
    val attributes: MutableMap<String, Any> = mutableMapOf()

    var apiKey: String? = null
        private set

    @JvmStatic
    fun start(apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun onNewIntent(activity: Activity, intent: Intent?) = Unit

    internal fun track(name: String, label: String?, data: Map<String, String>) {
        Log.d(TAG, "event $name $label $data")
        synchronized(trackedEvents) { trackedEvents.add(Triple(name, label, data)) }
    }

    object User {
        @JvmStatic
        fun trackEvent(event: String, label: String?, data: BatchEventData?) =
            track(event, label, data?.values.orEmpty())

        @JvmStatic
        fun editor(): BatchUserDataEditor = BatchUserDataEditor()
    }

    object Profile {
        @JvmStatic
        fun trackEvent(event: String, attributes: BatchEventAttributes?) =
            track(event, null, attributes?.values.orEmpty())

        @JvmStatic
        fun editor(): BatchProfileAttributeEditor = BatchProfileAttributeEditor()
    }

    object Push {
        var smallIconResourceId: Int = 0
            private set
        var notificationsColor: Int = 0
            private set

        @JvmStatic
        fun setSmallIconResourceId(id: Int) {
            smallIconResourceId = id
        }

        @JvmStatic
        fun setNotificationsColor(color: Int) {
            notificationsColor = color
        }

        @JvmStatic
        fun requestNotificationPermission(context: Context) = Unit
    }

    object Messaging {
        var doNotDisturbEnabled: Boolean = false
            private set

        @JvmStatic
        fun setDoNotDisturbEnabled(enabled: Boolean) {
            doNotDisturbEnabled = enabled
        }

        @JvmStatic
        fun popPendingMessage(): BatchMessage? = null

        @JvmStatic
        fun show(context: Context, message: BatchMessage) = Unit
    }

    object Debug {
        @JvmStatic
        fun startDebugActivity(context: Context) = Unit
    }
}
