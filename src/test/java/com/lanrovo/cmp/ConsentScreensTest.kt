package com.lanrovo.cmp

import android.app.Application
import android.widget.Switch
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.global.ConsentToolConfiguration
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.manager.ConsentManager
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.ui.activities.VendorsActivity
import com.lanrovo.helper.TCFManager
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

/**
 * Issue 7, the consent screens: the consent tool, configured as the app does it and holding the
 * vendor list its service answers, opens on its home screen; the user turns a purpose on there,
 * opens the vendor list from it, turns a vendor on, and saves: both are stored in the IAB
 * consent string.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConsentScreensTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    @Before
    fun freshState() {
        // the cache managers keep the first context they get, the choice lists live for the process
        listOf(CacheManager::class.java, com.lanrovo.helper.CacheManager::class.java).forEach {
            it.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        }
        CMPActivity.allowedPurposesIAB = arrayListOf()
        CMPActivity.allowedVendors = arrayListOf()
        CMPActivity.allowedGoogleATP = arrayListOf()
    }

    @Test
    fun purposeAndVendorChosenOnTheConsentScreensAreStored() {
        ConsentManager.sharedInstance.configureWithoutShowCmp(
            application, 1, "fr", ConsentToolConfiguration(R.raw.madvertise_config_fr), "FR"
        )
        CacheManager.getInstance(application).saveData(VENDOR_LIST)

        val home = Robolectric.buildActivity(CMPActivity::class.java).setup().get()
        assertEquals("Vos choix", home.findViewById<TextView>(R.id.dialog_consent_title).text.toString())
        val purposes = laidOut(home.findViewById(R.id.list_purposes))
        assertEquals(2, purposes.childCount)
        purposes.getChildAt(0).findViewById<Switch>(R.id.cb_state).performClick()
        assertEquals(listOf(1), CMPActivity.allowedPurposesIAB!!.map { it.id })

        home.findViewById<TextView>(R.id.settings_show_vendor_list).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(VendorsActivity::class.java.name, opened.component!!.className)
        val vendorScreen = Robolectric.buildActivity(VendorsActivity::class.java, opened).setup().get()
        val vendors = laidOut(vendorScreen.findViewById(R.id.vendors_list))
        val google = (0 until vendors.childCount).map { vendors.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.row_vendor_title).text.toString() == "Google" }
        google.findViewById<Switch>(R.id.vendor_enabled).performClick()
        assertEquals(listOf(755), CMPActivity.allowedVendors!!.map { it.id })
        vendorScreen.finish()

        home.findViewById<TextView>(R.id.btn_save_and_exit).performClick()
        assertTrue(home.isFinishing)
        val preferences = PreferenceManager.getDefaultSharedPreferences(application)
        val stored = TCFManager.sharedInstance.decodedTCF(preferences.getString("IABTCF_TCString", null)!!)!!
        assertEquals(listOf(755), stored.vendorConsent.toList())
        assertEquals(listOf(1), stored.purposesConsent.toList())
        // vendor 755 brings the Google ad technology providers along as the additional consent
        assertEquals("1~89", preferences.getString("IABTCF_AddtlConsent", null))
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
    }

    private companion object {
        fun vendor(id: Int, name: String) = """{"id":$id,"name":"$name","policyUrl":"https://example.org/$id",
            "purposes":[1],"specialPurposes":[],"legIntPurposes":[],"features":[],"specialFeatures":[],"externalpurpose":[]}"""
        fun button(name: String, id: Int) =
            """{"name":"$name","id":"$id","opacity":"1","margin-top":"0","margin-bottom":"0"}"""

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
