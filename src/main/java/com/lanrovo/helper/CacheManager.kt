package com.lanrovo.helper

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.lanrovo.helper.core.tcf.helper.BitSetIntIterable
import com.lanrovo.helper.models.PurposeExternal

class CacheManager private constructor(context: Context) {
    private val defaultPreferences: SharedPreferences
    private val cmpPreferences: SharedPreferences

    /**
     * Receive the state of CMP
     *
     * @return an int representing the state of CMP
     */
    fun getStateCmp(): Int {
        return cmpPreferences.getInt("cache_state_cmp", 0)
    }


    /**
     * Store the publisher restrictions in to SharedPreferences file
     *
     * @param tag is the position or relation of Purpose with the restriction type
     * @param listIABVendors the vendor ids under this restriction; each id is written as a run
     * of "_" followed by "1"
     */
    fun savePublisherRestrictions(tag: String, listIABVendors: BitSetIntIterable) {
        // An empty list gives -1 here, so the loop is skipped and an empty string is stored under
        // the key.
        val last = listIABVendors.count() - 1
        var valueString = ""
        if (last >= 0) {
            var i = 0
            while (true) {
                valueString = if (i != 0) {
                    val j = listIABVendors.elementAt(i - 1)
                    // For each later id, one "_" is added per id strictly between the previous id
                    // and this one, then a "1". For example, ids [2, 5] give "_1__1". If the ids are
                    // equal or descending, the range is empty and only "1" is appended.
                    for (start in j + 1 until listIABVendors.elementAt(i)) {
                        valueString += "_"
                    }
                    "${valueString}1"
                } else {
                    // The first id gets id - 1 underscores before its "1". For example, id 2 gives
                    // "_1". A first id below 2 gets no underscores.
                    val j = listIABVendors.elementAt(0)
                    if (j >= 0) {
                        for (start in 1 until j) {
                            valueString += "_"
                        }
                    }
                    "${valueString}1"
                }

                if (i == last) {
                    break
                }
                i++
            }

        }
        // The key is the prefix followed by tag as given. For example, tag "3" writes
        // IABTCF_PublisherRestrictions3.
        defaultPreferences.edit().putString("IABTCF_PublisherRestrictions$tag", valueString)
            .apply()
    }

    /**
     * Clean all publisher restrictions of MANDATORY and NECESSARY type
     */
    fun cleanAllPublisherRestrictionsMNG() {
        // On Android, putString with a null value removes the key instead of storing an empty
        // value.
        defaultPreferences.edit().putString("IABTCF_PublisherRestrictions1", null).apply()
        defaultPreferences.edit().putString("IABTCF_PublisherRestrictions2", null).apply()
    }

    /**
     * Clean all publisher restrictions of MANDATORY and FLEXIBLE type
     */
    fun cleanAllPublisherRestrictionsMF() {
        defaultPreferences.edit().putString("IABTCF_PublisherRestrictions4", null).apply()
        defaultPreferences.edit().putString("IABTCF_PublisherRestrictions5", null).apply()
        defaultPreferences.edit().putString("IABTCF_PublisherRestrictions8", null).apply()
    }

    /**
     * Set a flag of allowance to use the restriction with key Purpose
     *
     * @param tag is the position or relation of Purpose with the restriction type
     */
    fun savePublisherRestrictionsMF(tag: String) {
        // This stores the flag "1", not a vendor string like savePublisherRestrictions writes.
        // Readers of the same key must handle both forms.
        defaultPreferences.edit().putString("IABTCF_PublisherRestrictions$tag", "1").apply()
    }

    /**
     * Store the IABTCFv2 keys in SharedPreferences files
     *
     * @param publisherCC                 publisher country code
     * @param listIABVendors               list of vendors IAB TCF
     * @param listIABPurpose            list of purposes
     * @param listSpecialFeatures    list of special features
     * @param listIABLegInt     list of legal interest for vendors
     * @param listMFPurposes list of MF purposes
     * @param encodeTC                    encoded IABTCFv2 string representing all related keys consent
     * @param purposeLegitimateInterests       list of purposes with legal interests
     * @param cacheStateCmp               state of the CMP to store
     * @param auxMFPurpose               list of MF purpose ids for the publisher consent, may be null
     * @param cmpSdkVersion               Cmp Sdk version library
     */
    fun saveTCFKeys(
        publisherCC: String,
        listIABVendors: BitSetIntIterable,
        listIABPurpose: BitSetIntIterable,
        listSpecialFeatures: BitSetIntIterable,
        listIABLegInt: BitSetIntIterable,
        listMFPurposes: BitSetIntIterable,
        encodeTC: String,
        purposeLegitimateInterests: BitSetIntIterable,
        cacheStateCmp: Int,
        auxMFPurpose: List<PurposeExternal>?,
        cmpSdkVersion: Long
    ) {
        // Each key uses its own edit().apply(), so the set is not written as one transaction.
        // Listeners are notified once per key.
        defaultPreferences.edit().putInt("IABTCF_PolicyVersion", 2)
            .apply()
        defaultPreferences.edit().putInt("IABTCF_CmpSdkID", 44).apply()
        defaultPreferences.edit().putLong("IABTCF_CmpSdkVersion", cmpSdkVersion).apply()
        defaultPreferences.edit().putInt("IABTCF_UseNonStandardStacks", 0).apply()
        defaultPreferences.edit().putInt("IABTCF_PurposeOneTreatment", 0).apply()
        defaultPreferences.edit().putInt("IABTCF_gdprApplies", 1).apply()
        defaultPreferences.edit().putString("IABTCF_PublisherCC", publisherCC).apply()
        defaultPreferences.edit()
            .putString("IABTCF_VendorConsents", parsedConsents(listIABVendors)).apply()
        defaultPreferences.edit()
            .putString("IABTCF_PurposeConsents", parsedConsents(listIABPurpose)).apply()
        defaultPreferences.edit()
            .putString("IABTCF_SpecialFeaturesOptIns", parsedConsents(listSpecialFeatures)).apply()
        defaultPreferences.edit()
            .putString("IABTCF_VendorLegitimateInterests", parsedConsents(listIABLegInt)).apply()
        defaultPreferences.edit()
            .putString("IABTCF_PurposeLegitimateInterests", parsedConsents(purposeLegitimateInterests)).apply()
        defaultPreferences.edit().putString("IABTCF_TCString", encodeTC).apply()
        // CMP state and the timestamp go to the private CMP file, not to the default preferences
        // that hold the IABTCF keys.
        cmpPreferences.edit().putInt("cache_state_cmp", cacheStateCmp).apply()
        // Wall-clock milliseconds, so the value can jump if the device clock changes.
        cmpPreferences.edit().putLong("cache_manager_last_updated_cmp", System.currentTimeMillis()).apply()


        // When auxMFPurpose is null, any IABTCF_PublisherConsent value stored earlier stays
        // unchanged.
        if (auxMFPurpose != null) {
            defaultPreferences.edit().putString(
                "IABTCF_PublisherConsent",
                parsedConsents(BitSetIntIterable.fromPurposeExternalWithoutLocation(auxMFPurpose))

            ).apply()
        }
    }



    /**
     * Build a string of consent flags for the ids 1 up to the highest id in the list
     *
     * @param consentIds list of ids that have consent
     * @return a string with "1" for each id in the list and "0" for each missing id
     */
    fun parsedConsents(consentIds: BitSetIntIterable): String {
        // Character n corresponds to id n. For example, {1, 3} gives "101" and {2} gives "01". An
        // empty set gives "". Ids of 0 or below never appear, and if the max is 0 or below the
        // string is also "".
        var parsedString = ""
        if (!consentIds.isEmpty()) {
            for (i in 1..consentIds.max()) {
                val value: String = if (consentIds.contains(i)) {
                    "1"
                } else {
                    "0"
                }
                parsedString += value
            }
        }
        return parsedString
    }

    companion object {
        private var sInstance: CacheManager? = null

        /**
         * Singleton pattern, avoid multiple instance for this class
         *
         * @param context is the context where the CacheManager is used
         * @return an instance of CacheManager after create it
         */
        fun getInstance(context: Context): CacheManager? {
            // Later calls ignore their context. The preferences come from the first context passed
            // in and stay for the life of the process.
            if (sInstance == null) {
                sInstance = CacheManager(context)
            }
            return sInstance
        }
    }

    /**
     * Private constructor
     *
     * @param context is the context where the CacheManager is used
     */
    init {
        // init SharedPreferences
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // MODE_PRIVATE keeps this file readable only by this app. Other code reading the default
        // preferences never sees these keys.
        cmpPreferences = context.getSharedPreferences("com.lanrovo.cmp.pref", Context.MODE_PRIVATE)
    }
}
