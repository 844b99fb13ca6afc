package com.talviren.radio.francebleu.android.present.application

import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessagingService

class BleuMessagingService : FirebaseMessagingService() {



    /**
     * Appelé si le token change et informe le SDK de cette modification.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Hands every new messaging token to Adjust so it keeps the current push token for this
        // install.
        Adjust.setPushToken(token, applicationContext)
    }
}
