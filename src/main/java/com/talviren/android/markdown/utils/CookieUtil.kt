/*
 * Writes a consent cookie for the Dailymotion domain into the shared WebView CookieManager.
 * cookieDailymotion checks the consent, picks a max-age, builds the cookie string and sets it for
 * that domain.
 */
package com.talviren.android.markdown.utils

import android.util.Log
import android.webkit.CookieManager
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

class CookieUtil {

    companion object{
        private val LOG_TAG: String = CookieUtil::class.java.simpleName
        private const val COOKIES_NAME = "dm-euconsent-v2"
        private const val COOKIES_URL = ".dailymotion.com"
    }

    private fun getCookieDefaultMaxAge(): Long { // In second
        return TimeUnit.DAYS.toSeconds(180)
    }

    private fun createCookies(name: String, domain: String, consent: String, maxAge: Long): String {
        // The consent is URL-encoded as UTF-8 so characters such as ';' or '=' inside it cannot
        // split the cookie into extra attributes.
        return "$name=${URLEncoder.encode(consent, "UTF-8")}; max-age=$maxAge; path=/; domain=$domain"
    }


    /**
     * Returns false when consent is null or when building or setting the cookie throws; true means
     * CookieManager accepted the call.
     */
    public fun cookieDailymotion(consent: String? = null, maxAge: Long? = null): Boolean {
        if (consent == null) {
            Log.e(LOG_TAG, "Loaded consent string is null")
            return false
        }
        // A null maxAge falls back to 180 days, that is 180 × 86,400 = 15,552,000 seconds.
        val cookieMaxAge = maxAge ?: getCookieDefaultMaxAge()

        return try {
            val cookie = createCookies(COOKIES_NAME, COOKIES_URL, consent, cookieMaxAge)
            CookieManager.getInstance().setCookie(COOKIES_URL, cookie)
            true
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Loaded consent string is null", e)
            false
        }
    }

}
