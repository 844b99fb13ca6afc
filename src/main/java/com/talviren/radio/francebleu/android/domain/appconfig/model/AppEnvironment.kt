/*
 * Lists the environments that DebugAppBuildConfigUseCase can switch the app to.
 */
package com.talviren.radio.francebleu.android.domain.appconfig.model

enum class AppEnvironment { PRODUCTION, STAGING, STAGING_NO_CACHE, PREPROD, PREPROD_NO_CACHE, MOCK }
