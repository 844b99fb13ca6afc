/*
 * Gives the Madvertise SDK its app id, read from string resources, and picks the debug or release
 * id based on isInDebugMode.
 */
package com.talviren.radio.francebleu.android.present.config

import android.content.Context
import com.talviren.radio.francebleu.android.domain.ads.AdConfig
import com.talviren.radio.francebleu.android.present.R

/**
 * Configuration relatif au SDK Madvertise.
 */
class AppAdConfig(private val context: Context) : AdConfig() {
    override fun getAppId(): String = if (isInDebugMode())
                context.getString(R.string.madvertise_app_id_debug)
            else
                context.getString(R.string.madvertise_app_id_release)
    /**
     * This is hard-coded to false, so getAppId always returns the release id.
     */
    override fun isInDebugMode(): Boolean = false
}
