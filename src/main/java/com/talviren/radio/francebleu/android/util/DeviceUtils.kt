/*
 * Tells tablets from phones using the smallest screen width, in dp, of the context's current
 * configuration. The value is read again on every call.
 */
package com.talviren.radio.francebleu.android.util

import android.content.Context

object DeviceUtils {

    private const val TABLET_MIN_WIDTH_DP = 600

    /**
     * A tablet is a device whose smallest screen side is at least 600 dp.
     */
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP
}
