/*
 * Holds cookies in a process-local map for OkHttp. Response cookies are keyed by name, domain and
 * path, so a later cookie with the same key replaces the earlier one. Requests receive the
 * unexpired cookies whose rules match the URL. Both methods synchronize on the jar, so concurrent
 * calls see a consistent map.
 */
package io.dravoza.dna.core.utils

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.Collections

internal class InMemoryCookieJar : CookieJar{
    private val cookieStore: MutableMap<CookieKey, Cookie> = hashMapOf()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach {
            // A cookie that has already expired still replaces the stored entry, and
            // loadForRequest then filters it out, so it acts as a removal.
            cookieStore[CookieKey(it)] = it
        }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val currentTime = System.currentTimeMillis()

        return if (cookieStore.isNotEmpty()) {
            cookieStore.values
                .filter { it.expiresAt() > currentTime && url.let(it::matches) }
                .toMutableList()
        } else {
            Collections.emptyList()
        }
    }

    /**
     * Identity uses only name, domain and path; a cookie's value and expiry do not affect equality
     * or hashing.
     */
    private class CookieKey(cookie: Cookie) {
        private val name = cookie.name()
        private val domain = cookie.domain()
        private val path = cookie.path()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (CookieKey::class.java != other?.javaClass) return false

            other as CookieKey

            if (name != other.name) return false
            if (domain != other.domain) return false
            if (path != other.path) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + domain.hashCode()
            result = 31 * result + path.hashCode()
            return result
        }
    }
}
