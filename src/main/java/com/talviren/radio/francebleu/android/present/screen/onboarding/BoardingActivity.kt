/*
 * Hosts the onboarding navigation that its subclasses share. One call opens the station picker for
 * a chosen department, and the other hands off to the main screen and closes onboarding; both
 * slide in from the right.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding

import android.content.Intent

import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.present.screen.main.MainActivity
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.BoardingStationsActivity
import com.talviren.radio.francebleu.android.present.util.LinkUtils

open class BoardingActivity : BaseActivity() {

    //Actions -----------------------------------------------------------------------------------------------------------------------------------------------

    fun startBoardingStationScreen(departmentCode: String) {
        startActivity(BoardingStationsActivity.navigate(this, departmentCode))
        // This must follow startActivity so that these animations apply to that transition.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    fun startHomeScreen() {
        // Reuses this activity's own launch intent, so its data and extras reach MainActivity; the
        // three flags start it in a fresh task with nothing behind it.
        val intent = this.intent
        intent.setClass(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        if (intent.data?.let { LinkUtils.isAppLink(this, it) } == true) {
            intent.putExtra("EXTRA_DISABLE_ADS", false)
        }

        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        finish()
    }
}
