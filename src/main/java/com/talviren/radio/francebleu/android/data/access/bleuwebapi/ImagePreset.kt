/*
 * Image presets; each value is sent as BleuWebApi's preset query parameter.
 */
package com.talviren.radio.francebleu.android.data.access.bleuwebapi

enum class ImagePreset(val value: String) {
    ContentDetails("480")
}
