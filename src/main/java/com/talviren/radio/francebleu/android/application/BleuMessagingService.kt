/*
 * Forwards each refreshed Firebase Cloud Messaging token to the Adjust SDK after the base service
 * handles it.
 */
package com.talviren.radio.francebleu.android.application

import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessagingService

class BleuMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Adjust.setPushToken(token, applicationContext)
    }

}
