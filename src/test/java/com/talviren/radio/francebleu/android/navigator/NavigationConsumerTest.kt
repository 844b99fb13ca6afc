/*
 * Feeds each NavigationElement to a NavigationConsumer bound to a Robolectric activity and reads
 * back the intent it started. For each element it checks the component, action, data and extras of
 * that intent. Elements that start nothing, such as consent and engage, are checked for a null
 * intent and for whether the consent callback ran.
 */
package com.talviren.radio.francebleu.android.navigator

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavHostController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.screen.alarm.AlarmsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The navigator hands each navigation element to its destination: app activities, other apps
 * (web, dialer, mail, legal pages) or the consent callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NavigationConsumerTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val navHost = NavHostController(activity)
    private val consumer = NavigationConsumer()

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only what this element
     * started, or null when it started nothing; the last argument given to consumer.handle is
     * always null.
     */
    private fun handle(element: NavigationElement, onConsent: (() -> Unit)? = null): Intent? {
        consumer.handle(activity, navHost, element, onConsent, null)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun elements_openTheirActivityOrApp() {
        // App screens open by explicit component rather than by action.
        assertEquals(AlarmsActivity::class.java.name, handle(NavigationElement.Alarm)!!.component!!.className)
        assertEquals(
            OssLicensesMenuActivity::class.java.name,
            handle(NavigationElement.Licenses())!!.component!!.className
        )

        val web = handle(NavigationElement.Web("https://127.0.0.1/article/1"))!!
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://127.0.0.1/article/1", web.dataString)

        // A phone number opens the dialer with a tel: URI and does not place the call.
        val dial = handle(NavigationElement.PhoneNumber("0102030405"))!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0102030405", dial.dataString)

        // Mail uses ACTION_SENDTO with the address in a mailto: URI and the subject as an extra.
        val mail = handle(NavigationElement.EmailSender("redaction@example.org", "Objet", "Texte"))!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:redaction@example.org", mail.dataString)
        assertEquals("Objet", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // The legal notice opens a fixed page, so only its data string is checked.
        assertEquals("https://www.francebleu.fr/mentions-legales", handle(NavigationElement.LegalsNotice())!!.dataString)
    }

    @Test
    fun consent_callsBackOnlyWhenGiven_engageNeedsATrackingListener() {
        var consents = 0
        // Consent starts no activity and runs the callback once; a null callback is accepted
        // without effect, which leaves the count at 1.
        assertNull(handle(NavigationElement.Consent) { consents++ })
        assertNull(handle(NavigationElement.Consent, null))
        assertEquals(1, consents)

        // With handle always passing null as its last argument, engage starts nothing.
        assertNull(handle(NavigationElement.Engage("key", 3, null, "Titre", "Label")))
    }
}
