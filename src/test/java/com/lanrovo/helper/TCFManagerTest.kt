/*
 * Checks that TCFManager.encodedTCF and decodedTCF agree on a TCF v2 consent string. Each test
 * builds vendors from JSON and encodes them through the private encode helper, which fixes most
 * arguments so that only vendors, purposes, mng and the previous string change. freshCache must
 * run before each test because encode also writes into the app's default shared preferences.
 * Between encodes TCFManager keeps state of its own, and the creation-date test depends on the
 * order of its two encodes.
 */
package com.lanrovo.helper

import android.content.Context
import androidx.preference.PreferenceManager
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.helper.core.tcf.TCStringEncoder
import com.lanrovo.helper.core.tcf.helper.RestrictionType
import com.lanrovo.helper.models.Purpose
import com.lanrovo.helper.models.PurposeExternal
import com.lanrovo.helper.models.SpecialFeature
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/**
 * The consent string the consent tool stores (IAB TCF v2): what TCFManager encodes decodes back
 * to the same choices, and a later save keeps the first consent's creation date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TCFManagerTest {

    /**
     * The Robolectric application, used both to encode and to read back the stored preferences.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The reflection fails with NoSuchFieldException in setup if CacheManager's static field is
     * renamed, so every test would fail before running.
     */
    @Before
    fun freshCache() {
        // CacheManager keeps the first context it is given for the life of the process.
        CacheManager::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun encodedConsentDecodesToTheSameChoices() {
        // Only vendor 755 declares external purpose 2, the purpose passed as mng, so the
        // restriction decoded below lists 755 alone. Every list handed to encode must contain 755,
        // because the helper picks it with first.
        val vendors = listOf(vendor(1, externalPurposes = "[]"), vendor(755, externalPurposes = "[2]"), vendor(1000))
        val encoded = encode(vendors, purposes = listOf(1, 3, 10), mng = listOf(2), previous = null)

        // The !! turns a failed decode into a NullPointerException at this line.
        val decoded = TCFManager.sharedInstance.decodedTCF(encoded)!!
        assertEquals(listOf(1, 755, 1000), decoded.vendorConsent.toList())
        assertEquals(listOf(1, 3, 10), decoded.purposesConsent.toList())
        assertEquals(listOf(1), decoded.specialFeatureOptIns.toList())
        // This is the one-vendor list that the helper passes, holding vendor 755.
        assertEquals(listOf(755), decoded.vendorLegitimateInterest.toList())
        assertEquals("FR", decoded.publisherCC)
        // 44 is not among the helper's arguments, so it comes from TCFManager itself.
        assertEquals(44, decoded.cmpId)
        assertEquals(66, decoded.cmpVersion)
        assertEquals(123, decoded.vendorListVersion)
        // managed purpose 2: consent required from the vendors that declare it
        val restriction = decoded.publisherRestrictions.single()
        assertEquals(2, restriction.purposeId)
        assertEquals(RestrictionType.REQUIRE_CONSENT, restriction.restrictionType)
        assertEquals(listOf(755), restriction.vendors.toList())

        // Input that is not a consent string gives null instead of an exception.
        assertNull(TCFManager.sharedInstance.decodedTCF("not a consent string"))
    }

    @Test
    fun laterSaveKeepsTheFirstCreationDate() {
        // A fixed instant in the past, so "created now" compares strictly greater. It is a whole
        // number of deciseconds, the unit TCF v2 stores dates in, so it decodes back equal.
        val firstCreated = Date(1_600_000_000_000L)
        val previous = TCStringEncoder.newBuilder().version(2).created(firstCreated).lastUpdated(firstCreated)
            .consentLanguage("FR").publisherCC("FR").encode()
        val vendors = listOf(vendor(755))

        // first run of the tool (no state stored yet): created now
        val first = TCFManager.sharedInstance.decodedTCF(encode(vendors, listOf(1), listOf(), TCFManager.sharedInstance.decodedTCF(previous)))!!
        // Nothing has been stored yet, so the previous string's creation date is ignored.
        assertEquals(true, first.created.time > firstCreated.time)
        // the first save stored the tool's state: the next save keeps the previous creation date
        val second = TCFManager.sharedInstance.decodedTCF(encode(vendors, listOf(1), listOf(), TCFManager.sharedInstance.decodedTCF(previous)))!!
        assertEquals(firstCreated, second.created)
        assertEquals(true, second.lastUpdated.time > firstCreated.time)
    }

    @Test
    fun publisherRestrictionIsStoredAtTheVendorsPositions() {
        // The managed purpose is 2. Vendors 3 and 5 declare it and 755 does not, so positions 3
        // and 5 get a character and the others get underscores.
        encode(listOf(vendor(3, externalPurposes = "[2]"), vendor(5, externalPurposes = "[2]"), vendor(755)), listOf(1), listOf(2), null)
        // one character per vendor id, the first for vendor 1
        assertEquals("__1_1", PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PublisherRestrictions2", null))
    }

    /**
     * Passes the previous string through unchanged. 66L comes back as cmpVersion and 123 as
     * vendorListVersion.
     */
    private fun encode(vendors: List<Vendor>, purposes: List<Int>, mng: List<Int>, previous: com.lanrovo.helper.core.tcf.TCString?): String =
        TCFManager.sharedInstance.encodedTCF(
            context, 1, "FR", 123,
            purposes.map { Purpose(JSONObject("""{"id":$it}""")) },
            vendors,
            listOf(SpecialFeature(JSONObject("""{"id":1}"""))),
            listOf(),
            listOf(),
            arrayListOf(vendors.first { it.id == 755 }),
            listOf<VendorFake>(),
            2,
            ArrayList(mng.map { PurposeExternal(JSONObject("""{"id":$it}""")) }),
            previous, 66L
        )

    /**
     * Every vendor declares purpose 1. externalPurposes is spliced in as raw JSON array text, so
     * it must be valid JSON.
     */
    private fun vendor(id: Int, externalPurposes: String = "[]") = Vendor(
        JSONObject(
            """{"id":$id,"name":"v$id","policyUrl":"https://v$id.test","purposes":[1],"specialPurposes":[],
            "legIntPurposes":[],"features":[],"specialFeatures":[],"externalpurpose":$externalPurposes}"""
        )
    )
}
