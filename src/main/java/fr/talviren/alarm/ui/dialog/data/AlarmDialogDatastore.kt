/*
 * Keeps the three "dialog shown" and "never show again" flags that the alarm dialogs use to decide
 * whether to appear, in a private SharedPreferences file. Each getter returns false when its key
 * is missing, so on a fresh install or after clear() every dialog is eligible again. Writes use
 * apply(), which updates the in-memory values at once and writes to disk later, so a read right
 * after a store sees the new value.
 */
package fr.talviren.alarm.ui.dialog.data

import android.content.Context
import android.content.SharedPreferences

class AlarmDialogDatastore(context: Context) {

    companion object {
        private const val PREFS_NAME =
            "com.radiofance.alarm.dialog.prefs.name"
        private const val PREFS_DIALOG_RECOVERY_HAS_BEEN_SHOWN_KEY =
            "PREFS_DIALOG_RECOVERY_HAS_BEEN_SHOWN_KEY"
        private const val PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_HAS_BEEN_SHOWN_KEY =
            "PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_HAS_BEEN_SHOWN_KEY"
        private const val PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_NEVER_SHOW_AGAIN_KEY =
            "PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_NEVER_SHOW_AGAIN_KEY"
    }

    /**
     * Opened once, when the object is built. Every instance with this name shares the same backing
     * file.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * Removes all three flags together, which also lifts a never-show-again choice.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }

    /**
     * The default of true lets callers mark the dialog as shown with no argument, and false resets
     * it.
     */
    fun storeDialogRecoveryHasBeenShown(value: Boolean = true) {
        preferences
            .edit()
            .putBoolean(
                PREFS_DIALOG_RECOVERY_HAS_BEEN_SHOWN_KEY,
                value,
            )
            .apply()
    }

    fun getDialogRecoveryHasBeenShown(): Boolean = preferences.getBoolean(
        PREFS_DIALOG_RECOVERY_HAS_BEEN_SHOWN_KEY,
        false,
    )

    fun storeDialogBatteryOptimizationWarningHasBeenShown(value: Boolean = true) {
        preferences
            .edit()
            .putBoolean(
                PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_HAS_BEEN_SHOWN_KEY,
                value,
            )
            .apply()
    }

    fun getDialogBatteryOptimizationWarningHasBeenShown(): Boolean = preferences.getBoolean(
        PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_HAS_BEEN_SHOWN_KEY,
        false,
    )

    /**
     * The checkbox passes its checked state, so false is stored explicitly instead of removing the
     * key.
     */
    fun storeDialogBatteryOptimizationWarningNeverShowAgain(value: Boolean = true) {
        preferences
            .edit()
            .putBoolean(
                PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_NEVER_SHOW_AGAIN_KEY,
                value,
            )
            .apply()
    }

    fun getDialogBatteryOptimizationWarningNeverShowAgain(): Boolean = preferences.getBoolean(
        PREFS_DIALOG_BATTERY_OPTIMIZATION_WARNING_NEVER_SHOW_AGAIN_KEY,
        false,
    )
}
