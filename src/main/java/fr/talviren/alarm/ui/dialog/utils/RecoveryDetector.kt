/*
 * Reports whether the private "prefs" shared preferences file still holds either of two known
 * keys. Only the presence of a key is checked, never its value.
 */
package fr.talviren.alarm.ui.dialog.utils

import android.content.Context
import android.content.SharedPreferences

class RecoveryDetector(private val context: Context) {

    fun hasAlarmFromPreviousVersion(): Boolean {
        return sharedPreferences.contains(RECOVERY_V1_KEY) || sharedPreferences.contains(RECOVERY_V2_KEY)
    }

    /**
     * Opened on first access, so creating a detector does not touch storage until
     * hasAlarmFromPreviousVersion runs.
     */
    private val sharedPreferences by lazy {
        context.getSharedPreferences(RECOVERY_PREFS_NAME, Context.MODE_PRIVATE)
    }

    companion object {

        private const val RECOVERY_V1_KEY = "com.talviren.radio.talviren.TalviRenAlarmIsActivated"
        private const val RECOVERY_V2_KEY = "AlarmsList"
        private const val RECOVERY_PREFS_NAME = "prefs"

    }

}
