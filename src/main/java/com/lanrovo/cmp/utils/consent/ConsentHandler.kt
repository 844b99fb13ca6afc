/*
 * Builds a Consent record from the caller's purpose and vendor id lists plus values read from the
 * shared CacheManager, and saves it back through that cache. saveMAdvertiseConsent is the entry
 * point: it flattens the VendorFake and PurposeExternal lists to ids, then getCurrentConsent sets
 * both timestamps to the current time, picks the device language, and pulls the vendor-list
 * version and highest vendor id from the cache. Cache reads that throw fall back to 0 or an empty
 * list instead of failing. One instance is shared through getInstance.
 */
package com.lanrovo.cmp.utils.consent

import android.content.Context
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import java.util.Date
import java.util.Locale

class ConsentHandler private constructor(context: Context) {
    private var mCache: CacheManager? =
        CacheManager.getInstance(context)

    /**
     * Both created and lastUpdated are set to the current time, so every call yields a record
     * dated at the moment of the call; the first argument passed to Consent is fixed at 1.
     */
    fun getCurrentConsent(policyVersion: Int, allowedPurposes: List<Int>, allowedVendors: List<Int>): Consent {
        val created = Date()
        val rawLanguage = Locale.getDefault().language
        // Fall back to English when the device language is not a valid two-letter code
        val localeDefaultLanguage = try {
            Language(rawLanguage)
        } catch (e: IllegalArgumentException) {
            Language("en")
        }

        // Stays 0 if mCache is null or the read throws, because the empty catch swallows the
        // exception.
        var cachedVendorListVersion = 0
        try {
            cachedVendorListVersion =
                mCache!!.mVendorListVersion
        } catch (e: Exception) {
        }

        val lastUpdated = Date()
        val cachedMaxVendor = geCurrentMaxVendorId()
        val cmpId = 44
        val cmpVersion = 57

        return Consent(
            1,
            created,
            lastUpdated,
            policyVersion,
            localeDefaultLanguage,
            cmpId,
            cmpVersion,
            cachedVendorListVersion,
            allowedPurposes,
            allowedVendors,
            cachedMaxVendor
        )
    }

    /**
     * Keeps the input order and any duplicate ids; an empty input list yields an empty list.
     */
    fun getVendorsFake(allowedMadvertiseVendors: ArrayList<VendorFake>): ArrayList<Int> {
        val allowedMadvertiseVendorsId = ArrayList<Int>()
        for (i in 0 until allowedMadvertiseVendors.size){
            allowedMadvertiseVendorsId.add(allowedMadvertiseVendors[i].id)
        }
        return allowedMadvertiseVendorsId
    }

    /**
     * Works the same way as getVendorsFake, but for purposes.
     */
    fun getPurposesFake(allowedMadvertisePurposes: ArrayList<PurposeExternal>): ArrayList<Int> {
        val allowedMadvertisePurposesId = ArrayList<Int>()
        for (i in 0 until allowedMadvertisePurposes.size){
            allowedMadvertisePurposesId.add(allowedMadvertisePurposes[i].id)
        }
        return allowedMadvertisePurposesId
    }

    /**
     * Unlike the cache reads inside getCurrentConsent, this throws if mCache is null instead of
     * falling back.
     */
    fun saveMAdvertiseConsent(policyVersion: Int,
        allowedMadvertiseVendors: ArrayList<VendorFake>,
        allowedMadvertisePurposes: ArrayList<PurposeExternal>) {
        val cache = mCache!!
        val currentConsent = getCurrentConsent(policyVersion, getPurposesFake(allowedMadvertisePurposes), getVendorsFake(allowedMadvertiseVendors))
        cache.saveMadvertiseConsent(currentConsent)
    }

    /**
     * Scans the cached IAB vendors for the largest id: for ids 3, 12 and 7 it returns 12, and with
     * no vendors or a failed cache read it returns 0. Negative ids never raise the result above 0.
     */
    private fun geCurrentMaxVendorId(): Int {
        val vendorList: List<Vendor> = try {
            mCache!!.mIABVendors
        } catch (e: Exception) {
            ArrayList<Vendor>()
        }
        var maxId = 0
        for (vendor in vendorList) {
            if (maxId < vendor.id) {
                maxId = vendor.id
            }
        }
        return maxId
    }

    companion object {

        /**
         * Holds the single instance; only the context from the first getInstance call is used to
         * reach the cache, and later contexts are ignored.
         */
        private var sConversions: ConsentHandler? = null

        fun getInstance(context: Context): ConsentHandler {
            if (sConversions == null) {
                sConversions =
                    ConsentHandler(context)
            }
            return sConversions!!
        }
    }
}
