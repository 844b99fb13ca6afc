// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here).
// No Firebase server: it serves the in-app defaults (setDefaultsAsync with an XML resource such as
// R.xml.remote_config_defaults, or a map); fetchAndActivate fetches nothing and activates nothing.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig private constructor() {

    private val values = mutableMapOf<String, String>()

    fun getString(key: String): String = synchronized(values) { values[key] } ?: ""

    fun getBoolean(key: String): Boolean = getString(key).trim().lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = getString(key).trim().toDoubleOrNull() ?: 0.0

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(values) { defaults.forEach { (key, value) -> values[key] = value.toString() } }
        return Tasks.forResult(null)
    }

    /** Reads a defaults XML resource: <defaultsMap><entry><key/><value/></entry>...</defaultsMap>. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val defaults = mutableMapOf<String, Any>()
        applicationContext().resources.getXml(resourceId).use { parser ->
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlResourceParser.START_TAG -> tag = parser.name
                    XmlResourceParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlResourceParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) defaults[key!!] = value ?: ""
                        if (parser.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
            }
        }
        return setDefaultsAsync(defaults)
    }

    /**
     * The settings are ignored here, while Firebase applies them to later fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** There is no server to fetch from: nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        // This stub needs no FirebaseApp, while Firebase's getInstance throws
        // IllegalStateException when the default app is not initialized.
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        private fun applicationContext(): Context = try {
            FirebaseApp.getInstance().applicationContext
        } catch (e: IllegalStateException) {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        }
    }
}
