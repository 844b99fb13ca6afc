package com.talviren.radio.francebleu.android.data.access

/**
 * The base URL of a back end: under the stand-in server's URL when the system property
 * "standin.url" is set (stubs/standin/backend/BackendServer sets it), else the one given.
 */
internal fun backendUrl(standInPath: String, baseUrl: String): String =
    System.getProperty("standin.url")?.let { it + standInPath } ?: baseUrl
