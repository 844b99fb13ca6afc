/*
 * Maps each app environment to the root URL of the proximity API, which ProximityApi passes to
 * backendUrl together with the proximityapi/v1/ path. The when is an expression over the enum, so
 * it must stay exhaustive: adding an AppEnvironment value stops this from compiling until the
 * value is mapped.
 */
package com.talviren.radio.francebleu.android.data.access.proximity

import com.talviren.radio.francebleu.android.domain.appconfig.model.AppEnvironment

fun AppEnvironment.toProximityApiBaseUrl(): String = when (this) {
    AppEnvironment.PRODUCTION -> PRODUCTION_BASE_URL
    AppEnvironment.STAGING -> STAGING_BASE_URL
    // MOCK has no URL of its own and shares the staging no-cache host.
    AppEnvironment.STAGING_NO_CACHE, AppEnvironment.MOCK -> {
        STAGING_NO_CACHE_BASE_URL
    }
    AppEnvironment.PREPROD ->
        PREPROD_BASE_URL
    AppEnvironment.PREPROD_NO_CACHE ->
        PREPROD_NO_CACHE_BASE_URL
}

private const val PRODUCTION_BASE_URL = "https://api.talviren.fr/proximityapi/v1/"

private const val STAGING_NO_CACHE_BASE_URL = "https://publicapi-cdnstaging.priv.talviren.dev/proximityapi/v1/"

private const val STAGING_BASE_URL = "https://apistaging.uzine.talviren.fr/proximityapi/v1/"

private const val PREPROD_BASE_URL = "https://apipreprod.uzine.talviren.fr/proximityapi/v1/"

private const val PREPROD_NO_CACHE_BASE_URL = "https://publicapi-cdnpreprod.priv.talviren.dev/proximityapi/v1/"
