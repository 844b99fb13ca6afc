package com.talviren.radio.francebleu.android.present.navigator

/**
 * Enum class that holds an Activity.
 */
enum class BleuActivity {
    /**
     * Each value reaches activity subscribers wrapped in ActivityNavigationElement via
     * MainNavigator.
     */
    SPLASHSCREEN,
    BOARDING,
    DEPARTMENT_CHOICE,
    LOCALE_CHOICE,
    MAIN,
    SETTINGS,
    ALARMS,
    STANDBY
}
