package com.talviren.android.rfengage.ui.utils

import android.content.Context
import com.talviren.android.rfengage.ui.screens.consentnotice.ConsentNoticeActivity

/**
 * Navigation script handler to components of the UI.
 */
class NavigationManager {

    fun goToRFEngageConsentNoticeActivity(context: Context) {
        // The intent comes from ConsentNoticeActivity and is started with the caller's context.
        context.startActivity(ConsentNoticeActivity.intent(context))
    }
}
