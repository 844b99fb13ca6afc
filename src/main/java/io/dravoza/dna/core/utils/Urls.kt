package io.dravoza.dna.core.utils

import android.net.Uri

import okhttp3.HttpUrl

fun HttpUrl.schemeHostPortCanonical(): String {
    val port = if ((!isHttps && this.port() == 80) || (isHttps && this.port() == 443)) {
        ""
    } else {
        ":${this.port()}"
    }
    return "${scheme()}://${host()}$port"
}

fun Uri?.schemeHostPortCanonical(): String? {
    if (this == null) {
        return null
    }
    val uri = this
    return if (!uri.isRelative && uri.scheme != null && uri.host != null) {
        // An absent port is reported as -1 and treated as the default.
        val port = if ((uri.scheme == "http" && (uri.port == 80 || uri.port == -1)) ||
                        (uri.scheme == "https" && (uri.port == 443 || uri.port == -1))) {
            ""
        } else {
            ":${uri.port}"
        }
        "${uri.scheme}://${uri.host}$port"
    } else null
}

fun Uri.relative() = Uri.parse("${encodedPath}${encodedQuery?.let { "?$it" } ?: ""}")

fun clearPathSegments(pathSegments: String): String = pathSegments.removePrefix("/").removeSuffix("/")
