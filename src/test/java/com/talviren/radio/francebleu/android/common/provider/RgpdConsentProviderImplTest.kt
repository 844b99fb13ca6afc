/*
 * Runs the consent flow of RgpdConsentProviderImpl in one test, in a fixed order: initialisation,
 * the notice decision, accepting one vendor, then configuring the consent tool and reading back
 * the consent string it stores. A listener appends the name of each provider callback to events,
 * and the assertions compare that list after each step, so the order of the calls matters. Both
 * cache managers are reset before each test, so the consent tool starts without earlier state.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.manager.ConsentManager
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.helper.TCFManager
import com.lanrovo.helper.models.Purpose
import com.talviren.radio.francebleu.android.domain.ads.AdConfig
import com.talviren.radio.francebleu.android.domain.tracking.TrackingRepository
import com.talviren.radio.francebleu.android.domain.tracking.UpdateTrackingEnableUseCase
import com.talviren.radio.francebleu.android.present.common.provider.listener.RgpdConsentChangedListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The consent step of the start: the notice shows while no consent is stored, the user's
 * choice is kept, and the consent tool stores it as the IAB consent string the app reads back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RgpdConsentProviderImplTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Names of the listener callbacks, in the order they fire.
     */
    private val events = mutableListOf<String>()

    @Before
    fun freshCaches() {
        // both cache managers keep the first context they are given for the life of the process
        listOf(CacheManager::class.java, com.lanrovo.helper.CacheManager::class.java).forEach {
            // A null sInstance makes the next getInstance build the manager again, with this
            // test's application.
            it.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun noticeShowsUntilTheUsersConsentIsStored() {
        // The tracking repository ignores every call, so consent changes have no tracking effect
        // here.
        val provider = RgpdConsentProviderImpl(application, adConfig, UpdateTrackingEnableUseCase(trackingRepository))
        provider.addEventListener(listener)
        // Initialisation comes before any consent question, and the events assertions below rely
        // on this order of steps.
        provider.initDidomi()
        // A real FragmentActivity, taken through setup, for setupUI to show the notice in.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        assertTrue(provider.shouldConsentBeCollected())
        provider.setupUI(activity)
        // With no consent stored, setupUI only asks the listener to show the notice.
        assertEquals(listOf("showNotice"), events)

        // the user accepts Adjust (vendor 813)
        assertFalse(provider.isVendorAccepted("813"))
        // Accepting reports true and fires consentChanged once; from then on a consent is stored
        // and no notice is needed.
        assertTrue(provider.acceptVendor("813"))
        assertEquals(listOf("showNotice", "consentChanged"), events)
        assertTrue(provider.isVendorAccepted("813"))
        assertFalse(provider.shouldConsentBeCollected())

        // the consent tool, configured from the app's config, stores the choice as the TC string
        provider.initExternalSdk()
        // The tool's static lists are set as the choices its screen would hold: vendor 755 and
        // purpose 1.
        CMPActivity.allowedVendors = arrayListOf(vendor(755))
        CMPActivity.allowedPurposesIAB = arrayListOf(Purpose(JSONObject("""{"id":1}""")))
        ConsentManager.sharedInstance.saveConsentEditAll()

        // decodedTCF gives null when the string is not a valid stored consent, and the !! then
        // fails.
        val stored = TCFManager.sharedInstance.decodedTCF(provider.getConsentString())!!
        assertEquals(listOf(755), stored.vendorConsent.toList())
        assertEquals(listOf(1), stored.purposesConsent.toList())
        // The country and app id come from the configuration that initExternalSdk passed to the
        // tool.
        assertEquals("FR", stored.publisherCC)
        assertEquals(1, CacheManager.getInstance(application).getAppId())
    }

    private val listener = object : RgpdConsentChangedListener {
        override fun consentChanged() { events += "consentChanged" }
        override fun showNotice() { events += "showNotice" }
        override fun hideNotice() { events += "hideNotice" }
    }

    private val adConfig = object : AdConfig {
        override fun getAppId() = application.getString(com.talviren.radio.francebleu.android.R.string.madvertise_app_id_release)
        // Puts the app id between slashes; an app id of 123 gives /123/interstitial.
        override fun getPlacementId() = "/${getAppId()}/interstitial"
        override fun isInDebugMode() = false
    }

    private val trackingRepository = object : TrackingRepository {
        override fun enableTracking(enable: Boolean) {}
    }

    /**
     * Builds a vendor from the JSON the consent library parses. Each vendor claims purpose 1 only,
     * the purpose allowed above.
     */
    private fun vendor(id: Int) = Vendor(
        JSONObject(
            """{"id":$id,"name":"v$id","policyUrl":"https://v$id.test","purposes":[1],"specialPurposes":[],
            "legIntPurposes":[],"features":[],"specialFeatures":[],"externalpurpose":[]}"""
        )
    )
}
