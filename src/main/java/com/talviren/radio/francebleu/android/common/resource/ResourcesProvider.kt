/*
 * Declares the lookups for strings, colors, integers, plurals, locale and time zone, so the string
 * holder classes can use them without touching a Context.
 */
package com.talviren.radio.francebleu.android.common.resource

import androidx.annotation.StringRes
import java.time.ZoneId
import java.util.Locale

interface ResourcesProvider {
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String
    fun getColor(resId: Int): Int
    fun getInteger(resId: Int): Int
    fun parseColor(hexadecimal: String): Int
    fun getLocale(): Locale
    fun getQuantityString(resId: Int, quantity: Int): String
    fun getZoneId(zoneIdName: String?): ZoneId
}
