/*
 * Checks how push tokens are routed. It first queries the package's services for Firebase's
 * messaging action and expects BleuMessagingService to be the only one declared. It then creates
 * that service, delivers a NEW_TOKEN intent, and polls Adjust's preferences until the token
 * appears there.
 */
package com.talviren.radio.francebleu.android.widgets

import android.content.Context
import android.content.Intent
import com.talviren.radio.francebleu.android.application.BleuMessagingService
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Push: the manifest hands Firebase's messaging events to BleuMessagingService, which passes each
 * new FCM token on to Adjust (kept in Adjust's preferences until its SDK sends it).
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    @Test
    fun newFcmToken_isHandedToAdjust() {
        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single fails if no service, or more than one, in the package handles the messaging
        // action.
        val declared = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        assertEquals(BleuMessagingService::class.java.name, declared)

        val service = Robolectric.buildService(BleuMessagingService::class.java).create().get()
        // the messaging event Firebase delivers when the token changes
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        // Polls because a null preference means the token has not been stored yet.
        val saved = ScreensKoin.until {
            app.getSharedPreferences("adjust_preferences", Context.MODE_PRIVATE).getString("push_token", null)
        }
        assertEquals("fcm-token-1", saved)
    }
}
