package com.talviren.radio.francebleu.android.domain.crashlytics.model

/**
 * Each constant has a matching CrashlyticsAppStartChangeUseCase method; add both together.
 */
enum class AppStartType {
    // App launched normally
    SIMPLE,
    // App launched by a deeplink
    DEEPLINK,
    // App launched by an app link
    APP_LINK,
    // App launched with a welcome step
    WELCOME,
    // App launched with a boarding step
    BOARDING,
    // App launched with an alarm
    ALARM,
}
