/*
 * Robolectric tests drive the consent activities from start to end. consentTool configures the
 * consent manager, seeds the cache with the VENDOR_LIST JSON and launches the home activity.
 * started follows the intent the previous screen fired into the next activity, and laidOut forces
 * a RecyclerView to create its rows so they can be clicked. Choices are read back from the static
 * allowed lists on CMPActivity and, after saving, from the default shared preferences. Those lists
 * and two cache singletons outlive each test in the process, so freshState resets them before
 * every test.
 */
package com.lanrovo.cmp

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.global.ConsentToolConfiguration
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.manager.ConsentManager
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.ui.activities.FeaturesActivity
import com.lanrovo.cmp.ui.activities.ManagePersonalDataActivity
import com.lanrovo.cmp.ui.activities.SPPurposesActivity
import com.lanrovo.cmp.ui.activities.VendorsActivity
import com.lanrovo.cmp.ui.activities.VendorsGoogleActivity
import com.lanrovo.helper.TCFManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendServer

/**
 * The consent screens: the consent tool, configured as the app does it and holding the
 * vendor list its service answers, opens on its home screen; the user turns a purpose on there,
 * opens the vendor list from it, turns a vendor on, and saves: both are stored in the IAB
 * consent string.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConsentScreensTest {

    /**
     * Robolectric's application context; the default shared preferences read after saving belong
     * to it.
     */
    private val application: Application = RuntimeEnvironment.getApplication()

    @Before
    fun freshState() {
        // the cache managers keep the first context they get, the choice lists live for the process
        listOf(CacheManager::class.java, com.lanrovo.helper.CacheManager::class.java).forEach {
            // Sets the private static sInstance to null by reflection, so the next getInstance
            // builds a new cache for this test; if either class has no field of that name, this
            // throws and every test fails.
            it.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        }
        // These three lines swap in new empty lists, so choices a previous test left behind cannot
        // leak into the assertions below.
        CMPActivity.allowedPurposesIAB = arrayListOf()
        CMPActivity.allowedVendors = arrayListOf()
        CMPActivity.allowedGoogleATP = arrayListOf()
    }

    @Test
    fun purposeAndVendorChosenOnTheConsentScreensAreStored() {
        // The title asserted next comes from ConsentToolTitle in VENDOR_LIST, which shows that the
        // cached list was read.
        val home = consentTool(VENDOR_LIST)
        assertEquals("Vos choix", home.findViewById<TextView>(R.id.dialog_consent_title).text.toString())
        // The two rows are purposes 1 and 2 from VENDOR_LIST; without layout the RecyclerView
        // would have no child views to count.
        val purposes = laidOut(home.findViewById(R.id.list_purposes))
        assertEquals(2, purposes.childCount)
        // Switching the first row on adds purpose 1, which the next assertion checks by id.
        purposes.getChildAt(0).findViewById<Switch>(R.id.cb_state).performClick()
        assertEquals(listOf(1), CMPActivity.allowedPurposesIAB!!.map { it.id })

        home.findViewById<TextView>(R.id.settings_show_vendor_list).performClick()
        // started checks that the fired intent targets VendorsActivity, then builds that screen
        // from the intent.
        val vendorScreen = started<VendorsActivity>(home)
        val vendors = laidOut(vendorScreen.findViewById(R.id.vendors_list))
        // Rows are matched by title rather than position, because the order in which vendors 755
        // and 32 are shown is not asserted.
        val google = (0 until vendors.childCount).map { vendors.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.row_vendor_title).text.toString() == "Google" }
        google.findViewById<Switch>(R.id.vendor_enabled).performClick()
        assertEquals(listOf(755), CMPActivity.allowedVendors!!.map { it.id })
        // Only the vendor screen is finished; home stays alive for saving, and the choices live in
        // the static lists, not in the closed screen.
        vendorScreen.finish()

        // Save and exit writes the static choices into the stored consent string and closes home,
        // which isFinishing confirms.
        home.findViewById<TextView>(R.id.btn_save_and_exit).performClick()
        assertTrue(home.isFinishing)
        val preferences = PreferenceManager.getDefaultSharedPreferences(application)
        // Decoding the stored string checks the saved encoding itself; both decoded lists hold
        // only the one id chosen on screen.
        val stored = TCFManager.sharedInstance.decodedTCF(preferences.getString("IABTCF_TCString", null)!!)!!
        assertEquals(listOf(755), stored.vendorConsent.toList())
        assertEquals(listOf(1), stored.purposesConsent.toList())
        // vendor 755 brings the Google ad technology providers along as the additional consent
        assertEquals("1~89", preferences.getString("IABTCF_AddtlConsent", null))
    }

    @Test
    fun aVendorTurnedOffAfterAcceptAllOnTheVendorListIsLeftOut() {
        val home = consentTool(VENDOR_LIST)
        home.findViewById<TextView>(R.id.settings_show_vendor_list).performClick()
        val vendorScreen = started<VendorsActivity>(home)
        val vendors = laidOut(vendorScreen.findViewById(R.id.vendors_list))
        // Accept all switches on both vendors, 755 and 32; the list is laid out again so the rows
        // reflect the new switch states.
        vendorScreen.findViewById<TextView>(R.id.vendors_accept_all).performClick()
        laidOut(vendors)
        (0 until vendors.childCount).map { vendors.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.row_vendor_title).text.toString() == "Google" }
            .findViewById<Switch>(R.id.vendor_enabled).performClick()
        // Switching off the row titled for vendor 755 after accept all leaves only 32.
        assertEquals(listOf(32), CMPActivity.allowedVendors!!.map { it.id })
    }

    @Test
    fun savingWithoutGoogleAfterAcceptAllClearsTheAdditionalConsent() {
        // Accept all on the home screen saves at once, and the stored additional consent names 89,
        // the only entry in googleATPVendors.
        consentTool(VENDOR_LIST).findViewById<TextView>(R.id.btn_accept_all).performClick()
        val preferences = PreferenceManager.getDefaultSharedPreferences(application)
        assertEquals("1~89", preferences.getString("IABTCF_AddtlConsent", null))

        // A second CMPActivity is built directly, keeping the configuration and cached list from
        // consentTool.
        Robolectric.buildActivity(CMPActivity::class.java).setup().get()
            .findViewById<TextView>(R.id.btn_save_and_exit).performClick()
        // An empty string is expected, not null: if saving removed the key, getString would return
        // null and this equality would fail.
        assertEquals("", preferences.getString("IABTCF_AddtlConsent", null))
    }

    @Test
    fun featuresSpecialPurposesAndGoogleProvidersOpenFromTheConsentTool() {
        // VENDOR_LIST is patched by string replacement to add one special purpose, one feature,
        // one special feature and provider 12. Each searched substring must match VENDOR_LIST
        // exactly, or replace changes nothing and the title checks below fail.
        val home = consentTool(
            VENDOR_LIST.replace("\"specialPurposes\":{},\"features\":{},\"specialFeatures\":{}",
                "\"specialPurposes\":{\"1\":${item(1, "Sécurité")}},\"features\":{\"1\":${item(1, "Appareils liés")}}," +
                    "\"specialFeatures\":{\"1\":${item(1, "Géolocalisation")}}")
                .replace("\"googleATPVendors\":{", "\"googleATPVendors\":{\"12\":{\"id\":12,\"name\":\"Adform\",\"policyUrl\":\"https://example.org/12\"},")
        )
        home.findViewById<TextView>(R.id.settings_show_features_list).performClick()
        val features = started<FeaturesActivity>(home)
        // Features and special features are two lists on the same screen, each holding the one
        // entry added above.
        assertEquals(listOf("Appareils liés"), titles(features.findViewById(R.id.features_list), R.id.tv_title))
        assertEquals(listOf("Géolocalisation"), titles(features.findViewById(R.id.features_sp_list), R.id.tv_title))

        home.findViewById<TextView>(R.id.settings_show_sp_purposes_list).performClick()
        // Special purposes open on a screen of their own.
        assertEquals(listOf("Sécurité"), titles(started<SPPurposesActivity>(home).findViewById(R.id.purposes_list), R.id.tv_title))

        // The Google providers are linked from the tool's text.
        val text = home.findViewById<WebView>(R.id.dialog_consent_content)
        // Hands the custom-scheme link to the content WebView's client, which must start the
        // providers screen that started then picks up.
        shadowOf(text).webViewClient.shouldOverrideUrlLoading(text, "bluestack://vendorsGoogle")
        val google = started<VendorsGoogleActivity>(home)
        google.findViewById<TextView>(R.id.vendors_accept_all).performClick()
        // Accept all selects providers 12 and 89; sorting makes the check independent of the order
        // of insertion.
        assertEquals(listOf(12, 89), CMPActivity.allowedGoogleATP!!.map { it.id }.sorted())
        val providers = laidOut(google.findViewById(R.id.vendors_out_list))
        (0 until providers.childCount).map { providers.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.row_vendor_title).text.toString() == "Adform" }
            .findViewById<Switch>(R.id.vendor_enabled).performClick()
        // Switching off the row for provider 12 leaves only 89.
        assertEquals(listOf(89), CMPActivity.allowedGoogleATP!!.map { it.id })
        google.findViewById<TextView>(R.id.vendors_reject_all).performClick()
        // Reject all empties the list rather than setting it to null, which the !! here would turn
        // into an exception.
        assertTrue(CMPActivity.allowedGoogleATP!!.isEmpty())
    }

    @Test
    fun aPersonalDataRequestIsSentOnlyWithARightChosen() {
        // the back-end stand-in takes the personal-data request while the setting "standin.url" names it
        val backend = BackendServer(File("stubs/standin/data")).start(0)
        // The advertising id comes from Play services, which Robolectric has not.
        ConsentManager.sharedInstance.advertisingId = "ad-id-1"
        try {
            val home = consentTool(VENDOR_LIST)
            home.findViewById<TextView>(R.id.settings_manage_stored_data).performClick()
            val screen = started<ManagePersonalDataActivity>(home)
            val request = screen.findViewById<Button>(R.id.md_request_information_btn)
            // This first click comes before any right is chosen; the single call below requires
            // exactly one received request, so it must send nothing.
            request.performClick()
            // An email and the access right are filled in before the second click, which sends the
            // request.
            screen.findViewById<EditText>(R.id.md_rectify_email_field).setText("lea@example.org")
            screen.findViewById<Switch>(R.id.md_access_enabled).isChecked = true
            request.performClick()

            // Polls up to 100 times, 100 ms apart (about ten seconds), because the request arrives
            // asynchronously; first throws NoSuchElementException if none came.
            val received = (1..100).asSequence().map { Thread.sleep(100); backend.personalDataRequests() }.first { it.isNotEmpty() }
            // Each field of the one request is read as a string. appId 1 is the id given to
            // configureWithoutShowCmp, and deviceId is the advertising id set above. Only
            // accessData is 1, because only the access switch was turned on.
            assertEquals(listOf("lea@example.org", "1", "ad-id-1", "1", "0", "0"),
                listOf("email", "appId", "deviceId", "accessData", "rectifyData", "optout").map { received.single().get(it).asString })
        } finally {
            // Resetting in finally keeps a failed assertion from leaving the advertising id set or
            // the server running for later tests.
            ConsentManager.sharedInstance.advertisingId = null
            backend.stop()
        }
    }

    /** The consent tool configured as the app does it, holding the vendor list its service answers. */
    private fun consentTool(vendorList: String): CMPActivity {
        // The app id 1 passed here is the appId the personal-data request later carries.
        ConsentManager.sharedInstance.configureWithoutShowCmp(
            application, 1, "fr", ConsentToolConfiguration(R.raw.madvertise_config_fr), "FR"
        )
        // The activity reads its vendor list from this cache, so the JSON given here is what every
        // screen shows.
        CacheManager.getInstance(application).saveData(vendorList)
        // setup drives the activity through create, start and resume, so its views exist when it
        // is returned.
        return Robolectric.buildActivity(CMPActivity::class.java).setup().get()
    }

    private inline fun <reified T : Activity> started(from: Activity): T {
        // Takes the latest intent started from the given activity; if none was started it is null,
        // and the next line throws.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        // Building from that intent passes on any extras the started screen expects.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Returns each row's text from the view whose id is title, in child order, after laying the
     * list out.
     */
    private fun titles(list: RecyclerView, title: Int) =
        laidOut(list).let { (0 until it.childCount).map { i -> it.getChildAt(i).findViewById<TextView>(title).text.toString() } }

    /**
     * A RecyclerView creates rows only during layout; measuring and laying out at 1080 by 1920
     * pixels binds as many rows as fit, which covers these short lists.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
    }

    private companion object {
        /**
         * Every vendor declares purpose 1 only, with empty lists for every other category.
         */
        fun vendor(id: Int, name: String) = """{"id":$id,"name":"$name","policyUrl":"https://example.org/$id",
            "purposes":[1],"specialPurposes":[],"legIntPurposes":[],"features":[],"specialFeatures":[],"externalpurpose":[]}"""
        /**
         * descriptionLegal repeats the name with a fixed suffix, so each item's text stays
         * predictable.
         */
        fun item(id: Int, name: String) = """{"id":$id,"name":"$name","descriptionLegal":"$name, en détail"}"""
        /**
         * The id is written as a JSON string, unlike the numeric ids elsewhere.
         */
        fun button(name: String, id: Int) =
            """{"name":"$name","id":"$id","opacity":"1","margin-top":"0","margin-bottom":"0"}"""

        /**
         * Two purposes, vendors 755 and 32, one stack with purposes 1 and 2, and one ATP provider,
         * 89. The empty specialPurposes, features and specialFeatures objects are the exact text
         * the features test replaces.
         */
        val VENDOR_LIST = """{
            "ConsentToolTitle":"Vos choix","ConsentToolText":"<p>Nous et nos partenaires</p>",
            "lastUpdated":"2026-12-01T10:00:00Z","vendorListVersion":12,
            "externalPurposes":{},"externalVendors":{},
            "purposes":{"1":{"id":1,"name":"Stocker","descriptionLegal":"Stocker des informations"},
                        "2":{"id":2,"name":"Publicité","descriptionLegal":"Publicités de base"}},
            "specialPurposes":{},"features":{},"specialFeatures":{},
            "vendors":{"755":${vendor(755, "Google")},"32":${vendor(32, "Agence")}},
            "stacks":{"1":{"id":1,"name":"Finalités","description":"","purposes":[1,2],"externalPurposes":[],"specialFeatures":[]}},
            "buttons":{"ConsentToolAcceptButtonTitle":${button("Accepter", 1)},
                       "ConsentToolSettingsButtonTitle":${button("Enregistrer", 2)},
                       "ConsentToolRefuseButtonTitle":${button("Refuser", 3)}},
            "googleATPVendors":{"89":{"id":89,"name":"Tradedoubler","policyUrl":"https://example.org/89"}}
        }"""
    }
}
