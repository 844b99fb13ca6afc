// Stand-in for the Dailymotion legacy player SDK (not served): reads the IAB TCF v2 consent string that the
// consent tool stored in the default SharedPreferences (IABTCF_TCString), for the player to pass on.
package com.dailymotion.android.player.sdk

import android.content.Context
import android.preference.PreferenceManager

class TCF2Handler {

    var consentString: String? = null
        private set

    fun loadConsentString(context: Context) {
        consentString = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_TC_STRING, null)
    }

    companion object {
        private const val KEY_TC_STRING = "IABTCF_TCString"
    }
}
