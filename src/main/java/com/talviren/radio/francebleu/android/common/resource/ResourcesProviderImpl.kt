/*
 * Implements ResourcesProvider by passing each call to the given Context, its Resources, or
 * platform helpers such as Color and TimeZone. Nothing is cached, so each call reads the Context's
 * current configuration.
 */
package com.talviren.radio.francebleu.android.common.resource

import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

class ResourcesProviderImpl(private val context: Context) : ResourcesProvider {

    override fun getInteger(@IntegerRes resId: Int): Int {
        return context.resources.getInteger(resId)
    }

    override fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        // Spreading formatArgs selects the varargs overload, which runs the text through
        // String.format with the current locale even when no arguments are given.
        return context.getString(resId, *formatArgs)
    }

    override fun getColor(resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    override fun parseColor(hexadecimal: String): Int {
        return Color.parseColor(hexadecimal)
    }

    override fun getLocale(): Locale {
        // From API 24 the configuration keeps a locale list, and index 0 is its primary locale.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }

    override fun getQuantityString(@PluralsRes resId: Int, quantity: Int): String {
        // quantity is passed twice: once to pick the plural form and once as the format argument,
        // so a %d placeholder renders 3 when quantity is 3.
        return context.resources.getQuantityString(resId, quantity, quantity)
    }

    /**
     * Falls back to the device's default time zone when no zone name is given.
     */
    override fun getZoneId(zoneIdName: String?): ZoneId {
        // TimeZone.getTimeZone returns GMT for an unknown id rather than throwing, so a misspelled
        // name yields UTC offsets, not an error.
        return zoneIdName?.let { TimeZone.getTimeZone(it).toZoneId() }
            ?: TimeZone.getDefault().toZoneId()
    }
}
