/*
 * Stores a Double as its raw 64-bit long bits, so values round-trip exactly. getDouble encodes its
 * default the same way before decoding.
 */
package com.talviren.radio.francebleu.android.data.preferences.utils

import android.content.SharedPreferences

fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor {
    return this.putLong(key, java.lang.Double.doubleToRawLongBits(value))
}

fun SharedPreferences.getDouble(key: String, defaultValue: Double): Double {
    return java.lang.Double.longBitsToDouble(this.getLong(key, java.lang.Double.doubleToRawLongBits(defaultValue)))
}
