/*
 * Holds the device manufacturer, model and version strings as an immutable value.
 */
package com.talviren.radio.francebleu.android.domain.common.provider.model

data class DeviceInfo(val manufacturer : String, val model : String, val version: String)
