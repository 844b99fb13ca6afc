/*
 * Keeps consent-tool settings and a downloaded configuration JSON in SharedPreferences, then
 * rebuilds model lists and button settings from them. It uses two stores: the default preferences
 * for the IABTCF_ keys, and a private "com.lanrovo.cmp.pref" store for everything else. saveData
 * parses one JSON string and splits it into per-field keys. Some fields fall back to defaults,
 * while a missing required field stops the remaining steps. Getters read the keys back and
 * re-parse the stored JSON text on every call. Getters with no default throw when their key was
 * never written, so the matching save call must run first.
 */
package com.lanrovo.cmp.manager

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.lanrovo.cmp.utils.tools.GlobalUtils
import com.lanrovo.helper.models.Feature
import com.lanrovo.helper.models.GoogleATP
import com.lanrovo.helper.models.Purpose
import com.lanrovo.helper.models.PurposeExternal
import com.lanrovo.helper.models.SpecialFeature
import com.lanrovo.helper.models.Stacks
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Callers obtain the single instance through getInstance, since the constructor is private. The
 * context is only used to open the two preference stores and is not kept as a field.
 */
class CacheManager private constructor(context: Context) {
    /**
     * Holds the IABTCF_-prefixed keys, which the IAB TCF standard places in the default shared
     * preferences so that other SDKs in the app can read them.
     */
    private val defaultPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * MODE_PRIVATE store for every key this class owns apart from the IABTCF_ ones.
     */
    private val cmpPreferences: SharedPreferences =
        context.getSharedPreferences("com.lanrovo.cmp.pref", Context.MODE_PRIVATE)

    companion object {
        private var sInstance: CacheManager? = null

        // The instance is created on the first call, so the context passed on any later call is
        // ignored.
        fun getInstance(context: Context): CacheManager {
            if (sInstance == null) {
                sInstance = CacheManager(context)
            }
            return sInstance!!
        }
    }

    /**
     * A non-empty list is serialized with Gson and passed through JSONArray, so the stored value
     * is JSON array text, for example two vendors give "[{...},{...}]". A null or empty list
     * writes an empty string rather than removing the key, so readers see "" in both cases.
     */
    fun saveExternalVendors(vendors: ArrayList<*>?) {
        if (vendors != null) {
            val gson = Gson()
            if (vendors.size > 0) {
                val jsonArray = JSONArray(gson.toJson(vendors))
                defaultPreferences.edit().putString(
                    "IABTCF_Madvertise_ExternalVendors",
                    jsonArray.toString()
                )
                    .apply()
            } else {
                defaultPreferences.edit().putString(
                    "IABTCF_Madvertise_ExternalVendors",
                    ""
                )
                    .apply()
            }
        } else {
            defaultPreferences.edit()
                .putString("IABTCF_Madvertise_ExternalVendors", "")
                .apply()
        }
    }

    /**
     * Stored verbatim under the standard additional-consent key, with no parsing or validation.
     */
    fun saveAddtlConsent(addtlConsent: String) {
        defaultPreferences.edit()
            .putString("IABTCF_AddtlConsent", addtlConsent)
            .apply()
    }

    /**
     * The height key puts "consent" before "configurations" and the width key uses the reverse
     * order. Each getter uses the same key as its setter, so a renamed key must change in both
     * places.
     */
    fun saveConfigConsentToolHeight(height: Int) {
        cmpPreferences.edit().putInt(
            "cache_manager_consent_configurations_tool_height",
            height
        ).apply()
    }

    fun saveConfigConsentToolWidth(width: Int) {
        cmpPreferences.edit().putInt(
            "cache_manager_configurations_consent_tool_width",
            width
        ).apply()
    }

    fun saveConfigBgResId(resId: Int) {
        cmpPreferences.edit().putInt(
            "cache_manager_configuration_bg_res_id",
            resId
        ).apply()
    }

    fun saveAppId(appID: Int) {
        cmpPreferences.edit().putInt("cache_manager_data_app_id", appID).apply()
    }

    fun saveLanguage(language: String) {
        cmpPreferences.edit().putString("cache_manager_data_lang_cmp", language).apply()
    }

    fun saveAutoCloseCMP(closeCMP: Boolean) {
        cmpPreferences.edit().putBoolean("cache_manager_data_autoclose_cmp", closeCMP)
            .apply()
    }

    /**
     * getInt never returns null, so the result is -1, not null, when no id was saved.
     */
    fun getAppId(): Int? {
        return cmpPreferences.getInt("cache_manager_data_app_id", -1)
    }

    fun getAutoCloseCMP(): Boolean {
        return cmpPreferences.getBoolean("cache_manager_data_autoclose_cmp", false)
    }

    fun saveConfig(data: String?) {
        cmpPreferences.edit().putString("cache_manager_configurations", data).apply()
    }

    /**
     * The key ends with the current app id, for example id 42 gives a suffix of _42. Call
     * saveAppId first, or the suffix becomes _-1.
     */
    fun saveConsentFailed(data: String) {
        cmpPreferences.edit().putString("Madvertise_Consent_Failed_" + getAppId(), data).apply()
    }

    /**
     * -1 marks an unset value, so the method throws until saveConfigBgResId has run. A saved value
     * of -1 would also be reported as missing.
     */
    fun getConfigBgResourceId(): Int {
        val resourceId =
            cmpPreferences.getInt("cache_manager_configuration_bg_res_id", -1)
        if (resourceId == -1) {
            throw java.lang.Exception("Resource id not available.")
        } else {
            return resourceId
        }
    }

    /**
     * Passing null to saveConfig removes the key, so this method throws both when saveConfig was
     * never called and when it was last called with null.
     */
    fun getConfig(): String {
        val str = cmpPreferences.getString("cache_manager_configurations", null)
        if (str == null)
            throw IllegalAccessException("No configuration was found")
        else
            return str
    }

    /**
     * Re-parses the whole configuration on each call. JSONObject's get throws JSONException when
     * the name is absent, and a missing configuration throws IllegalAccessException.
     */
    fun getConfigByName(name: String): Any {
        return JSONObject(getConfig())[name]
    }

    /**
     * -100 marks an unset width, so a width that was actually saved as -100 is also reported as
     * missing and throws.
     */
    fun getConsentToolWidth(): Int {
        val resourceId = cmpPreferences.getInt("cache_manager_configurations_consent_tool_width", -100)
        if (resourceId == -100) {
            throw java.lang.Exception("Resource id not available.")
        } else {
            return resourceId
        }
    }

    /**
     * Uses the same -100 sentinel as the width getter, read from the height key with its different
     * word order.
     */
    fun getConsentToolHeight(): Int {
        val resourceId = cmpPreferences.getInt("cache_manager_consent_configurations_tool_height", -100)
        if (resourceId == -100) {
            throw java.lang.Exception("Resource id not available.")
        } else {
            return resourceId
        }
    }

    fun setConfigIsBackground(isBg: Boolean) {
        cmpPreferences.edit().putBoolean("cache_is_background", isBg).apply()
    }

    /**
     * Returns 0 when the key has never been written to this store.
     */
    fun getStateCmp(): Int {
        return cmpPreferences.getInt("cache_state_cmp", 0)
    }

    /**
     * The steps run in order and each one applies its edit at once. The first required field that
     * is missing throws JSONException, which skips all later steps while keeping the earlier
     * writes. For example, with "stacks" absent, everything through saveSpecialFeatures is stored,
     * but buttons, googleATPVendors and closeButton keep their old values. Text that is not JSON
     * fails in the constructor and only logs.
     */
    fun saveData(str: String?) {
        if (str != null) {
            try {
                val jsonObject = JSONObject(str)
                // askAgain, hideLI, checksum, cache, vendorListVersion and closeButton fall back
                // to defaults. The other fields, including lastUpdated, are required.
                saveAskAgain(jsonObject)
                saveHideLI(jsonObject)
                saveConsentTool(jsonObject)
                saveChecksum(jsonObject)
                saveCache(jsonObject)
                saveLastUpdate(jsonObject)
                saveVendorListVersion(jsonObject)
                saveExPurpose(jsonObject)
                saveExVendor(jsonObject)
                savePurpose(jsonObject)
                saveSpecialPurpose(jsonObject)
                saveVendor(jsonObject)
                saveFeatures(jsonObject)
                saveSpecialFeatures(jsonObject)
                saveStacks(jsonObject)
                saveButtons(jsonObject)
                saveGoogleATP(jsonObject)
                // Runs last, so the close button setting is refreshed only when every required
                // field before it was present.
                saveCloseButton(jsonObject)
            } catch (ignored: JSONException) {
                GlobalUtils.logErrorMessage("Missing JSON Config file.")
            }
        } else {
            GlobalUtils.logErrorMessage("Missing JSON Config file.")
        }
    }

    /**
     * The fallback 604800000 ms equals 7 × 24 × 60 × 60 × 1000. Any exception, including a missing
     * key or a non-numeric value, leads to it.
     */
    private fun saveAskAgain(jsonObject: JSONObject) {
        // Fall back to asking again after one week when no value is configured.
        try {
            cmpPreferences.edit()
                .putLong(
                    "cache_manager_ask_again",
                    jsonObject.getLong("askAgain")
                ).apply()
        } catch (ignored: java.lang.Exception) {
            // 1 week = 604800000
            cmpPreferences.edit()
                .putLong("cache_manager_ask_again", 604800000L)
                .apply()
        }
    }

    /**
     * Any failure to read an integer, including a non-numeric value, stores 0.
     */
    private fun saveHideLI(jsonObject: JSONObject) {
        // Set by default is not needed to hide li if is not set.
        try {
            cmpPreferences.edit().putInt(
                "cache_manager_hide_li",
                jsonObject.getInt("hideLI")
            ).apply()
        } catch (ignored: java.lang.Exception) {
            cmpPreferences.edit().putInt(
                "cache_manager_hide_li",
                0
            ).apply()
        }
    }

    /**
     * The title is written before the text is read, so a JSON with a title but no text stores the
     * title and then throws, ending saveData.
     */
    private fun saveConsentTool(jsonObject: JSONObject) {
        cmpPreferences.edit().putString(
            "cache_consent_tool_title",
            jsonObject.getString("ConsentToolTitle")
        ).apply()
        cmpPreferences.edit().putString(
            "cache_consent_tool_text",
            jsonObject.getString("ConsentToolText")
        ).apply()
    }

    /**
     * A missing checksum becomes "", which the condition below treats like an unchanged checksum.
     */
    private fun saveChecksum(jsonObject: JSONObject) {
        val checksum: String = try {
            jsonObject.getString("checksum")
        } catch (e: JSONException) {
            ""
        }
        // Example: stored "a1", incoming "b2" sets the update flag and stores "b2", leaving the
        // timestamp alone. Incoming "a1" again, or "", only records the current time. The flag
        // stays true until saveChecksumUpdate writes false.
        if (checksum != getChecksum() && checksum.isEmpty().not()) {
            cmpPreferences.edit()
                .putBoolean("cache_manager_checksum_update", true)
                .apply()
            cmpPreferences.edit()
                .putString("cache_manager_checksum", checksum)
                .apply()
        } else {
            cmpPreferences.edit()
                .putLong("cache_manager_last_updated_cmp", System.currentTimeMillis())
                .apply()
        }
    }

    /**
     * Only a JSONException falls back to 0, which covers both a missing key and a non-integer
     * value.
     */
    private fun saveCloseButton(jsonObject: JSONObject) {
        try {
            cmpPreferences.edit()
                .putInt("cache_manager_close_btn", jsonObject.getInt("closeButton"))
                .apply()
        } catch (ignored: JSONException) {
            cmpPreferences.edit()
                .putInt("cache_manager_close_btn", 0)
                .apply()
        }
    }

    /**
     * Falls back to 0, which is also what getCache returns when the key was never written.
     */
    private fun saveCache(jsonObject: JSONObject) {
        try {
            cmpPreferences.edit()
                .putLong("cache_manager_cache", jsonObject.getLong("cache"))
                .apply()
        } catch (ignored: java.lang.Exception) {
            cmpPreferences.edit()
                .putLong("cache_manager_cache", 0L)
                .apply()
        }
    }

    /**
     * A missing or non-integer version stores 0, the same value mVendorListVersion returns when
     * unset.
     */
    private fun saveVendorListVersion(jsonObject: JSONObject) {
        try {
            cmpPreferences.edit()
                .putInt(
                    "cache_manager_list_vendor",
                    jsonObject.getInt("vendorListVersion")
                )
                .apply()
        } catch (ignored: JSONException) {
            cmpPreferences.edit()
                .putInt("cache_manager_list_vendor", 0)
                .apply()
        }
    }

    private fun saveLastUpdate(jsonObject: JSONObject) {
        // getString sits outside the try, so a missing lastUpdated throws out to saveData and
        // skips every later step.
        val date = jsonObject.getString("lastUpdated").toString()
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        var dateFormatted: Date
        try {
            // Text that does not match the pattern stores 0 instead of a timestamp.
            dateFormatted = format.parse(date)
            cmpPreferences.edit()
                .putLong("cache_manager_last_updated", dateFormatted.time)
                .apply()
        } catch (ignored: java.lang.Exception) {
            cmpPreferences.edit()
                .putLong("cache_manager_last_updated", 0L)
                .apply()
        }
    }

    /**
     * getString coerces a nested JSON value to its JSON text, so this stores raw JSON that
     * getAllButtonTitleJSON parses again later.
     */
    fun saveButtons(jsonObject: JSONObject) {
        cmpPreferences.edit()
            .putString("buttons", jsonObject.getString("buttons"))
            .apply()
    }

    /**
     * Stores the external purposes as JSON text. A missing key throws and ends saveData before the
     * vendor and purpose lists are written.
     */
    fun saveExPurpose(jsonObject: JSONObject) {
        cmpPreferences.edit()
            .putString(
                "cache_manager_purpose_ex",
                jsonObject.getString("externalPurposes")
            )
            .apply()
    }

    /**
     * Stored as JSON text, which getJsonPurposes re-parses on every read of mIABPurposes.
     */
    fun savePurpose(jsonObject: JSONObject) {
        cmpPreferences.edit()
            .putString(
                "cache_manager_purpose",
                jsonObject.getString("purposes")
            )
            .apply()
    }

    fun saveSpecialPurpose(jsonObject: JSONObject) {
        cmpPreferences.edit()
            .putString(
                "cache_manager_purpose_sp",
                jsonObject.getString("specialPurposes")
            )
            .apply()
    }

    fun saveStacks(jsonObject: JSONObject) {
        cmpPreferences.edit()
            .putString(
                "cache_manager_stacks",
                jsonObject.getString("stacks")
            )
            .apply()
    }

    /**
     * Read back by getJsonExternalVendorsList for mFakeVendors. This key is separate from the
     * IABTCF_ vendor string that saveExternalVendors writes.
     */
    fun saveExVendor(jsonObject: JSONObject) {
        cmpPreferences.edit()
            .putString(
                "cache_manager_vendor_list_ex",
                jsonObject.getString("externalVendors")
            )
            .apply()
    }

    fun saveVendor(jsonObject: JSONObject) {
        cmpPreferences.edit()
            .putString(
                "cache_manager_vendor_list",
                jsonObject.getString("vendors")
            )
            .apply()
    }

    fun saveFeatures(jsonObject: JSONObject) {
        cmpPreferences.edit()
            .putString(
                "cache_manager_features",
                jsonObject.getString("features")
            )
            .apply()
    }

    fun saveSpecialFeatures(jsonObject: JSONObject) {
        cmpPreferences.edit()
            .putString(
                "cache_manager_features_sp",
                jsonObject.getString("specialFeatures")
            )
            .apply()
    }

    /**
     * Stored as JSON text. getJsonGoogleATP throws until this has run at least once.
     */
    fun saveGoogleATP(jsonObject: JSONObject) {
        cmpPreferences.edit()
            .putString(
                "cache_manager_google_atp_vendors",
                jsonObject.getString("googleATPVendors")
            )
            .apply()
    }

    /**
     * The only place that clears the flag set by saveChecksum when a new checksum arrives.
     */
    fun saveChecksumUpdate() {
        cmpPreferences.edit()
            .putBoolean("cache_manager_checksum_update", false)
            .apply()
    }

    fun getCache(): Long {
        return cmpPreferences.getLong("cache_manager_cache", 0L)
    }

    /**
     * Returns "" when unset. saveChecksum compares against this value, so the first non-empty
     * checksum always counts as changed.
     */
    fun getChecksum(): String {
        return cmpPreferences.getString("cache_manager_checksum", "").toString()
    }

    fun getConsentToolTitle(): String {
        return cmpPreferences.getString("cache_consent_tool_title", "").toString()
    }

    fun getConsentToolText(): String {
        return cmpPreferences.getString("cache_consent_tool_text", "").toString()
    }

    /**
     * The catch covers the ClassCastException that SharedPreferences throws if the key holds a
     * value of another type. In that case the one-week default is returned.
     */
    fun getAskAgain(): Long {
        return try {
            cmpPreferences.getLong("cache_manager_ask_again", 604800000L)
        } catch (e: Exception) {
            604800000L
        }
    }

    fun getHideLI(): Int {
        return try {
            cmpPreferences.getInt("cache_manager_hide_li", 0)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 0 means either the version was never saved or the configuration had no valid
     * vendorListVersion.
     */
    val mVendorListVersion: Int get() {
        return cmpPreferences.getInt(
            "cache_manager_list_vendor",
            0
        )
    }

    /**
     * Written only by saveChecksum when the checksum is unchanged or empty, so it stays 0 until
     * that first happens.
     */
    fun getLastUpdateDateCMP(): Long {
        return cmpPreferences.getLong("cache_manager_last_updated_cmp", 0L)
    }

    fun getCloseButton(): Int {
        return cmpPreferences.getInt("cache_manager_close_btn", 0)
    }

    /**
     * Configuration functions
     */
    fun getAcceptButtonTitle(): String {
        // Every button getter parses the stored buttons JSON and then the nested button object
        // again. A missing field such as name, id, opacity, margin-top or margin-bottom throws
        // JSONException. Numeric values come back as strings because getString coerces them.
        return getAcceptButtonTitleJSON().getString("name")
    }

    fun getRefuseButtonTitle(): String {
        return getRefuseButtonTitleJSON().getString("name")
    }

    fun getSettingsButtonTitle(): String {
        return getSettingsButtonTitleJSON().getString("name")
    }

    /**
     * Reads the refuse button's id field. No id getter is offered for the accept button.
     */
    fun getRefuseButtonId(): String {
        return getRefuseButtonTitleJSON().getString("id")
    }

    fun getSettingsButtonId(): String {
        return getSettingsButtonTitleJSON().getString("id")
    }

    fun getAcceptButtonOpacity(): String {
        return getAcceptButtonTitleJSON().getString("opacity")
    }

    fun getRefuseButtonOpacity(): String {
        return getRefuseButtonTitleJSON().getString("opacity")
    }

    fun getSettingsButtonOpacity(): String {
        return getSettingsButtonTitleJSON().getString("opacity")
    }

    /**
     * The margins keep their JSON key names with hyphens and are returned as strings, for example
     * "8" rather than an Int.
     */
    fun getAcceptButtonTop(): String {
        return getAcceptButtonTitleJSON().getString("margin-top")
    }

    fun getAcceptButtonBottom(): String {
        return getAcceptButtonTitleJSON().getString("margin-bottom")
    }

    fun getRefuseButtonTop(): String {
        return getRefuseButtonTitleJSON().getString("margin-top")
    }

    fun getRefuseButtonBottom(): String {
        return getRefuseButtonTitleJSON().getString("margin-bottom")
    }

    fun getSettingsButtonTop(): String {
        return getSettingsButtonTitleJSON().getString("margin-top")
    }

    fun getSettingsButtonBottom(): String {
        return getSettingsButtonTitleJSON().getString("margin-bottom")
    }

    /**
     * Throws IllegalAccessException until saveButtons or saveData has stored the buttons field.
     */
    private fun getAllButtonTitleJSON(): JSONObject {
        cmpPreferences.getString("buttons", null)?.let {
            return JSONObject(it)
        }
        throw IllegalAccessException("buttons title is not available.")
    }

    private fun getAcceptButtonTitleJSON(): JSONObject {
        // getString turns a nested object into its JSON text, and JSONObject(it) parses it back. A
        // missing title key throws JSONException from getString before the let block runs.
        getAllButtonTitleJSON().getString("ConsentToolAcceptButtonTitle")?.let {
            return JSONObject(it)
        }
        throw IllegalAccessException("buttons title is not available.")
    }

    private fun getRefuseButtonTitleJSON(): JSONObject {
        getAllButtonTitleJSON().getString("ConsentToolRefuseButtonTitle")?.let {
            return JSONObject(it)
        }
        throw IllegalAccessException("buttons title is not available.")
    }

    private fun getSettingsButtonTitleJSON(): JSONObject {
        getAllButtonTitleJSON().getString("ConsentToolSettingsButtonTitle")?.let {
            return JSONObject(it)
        }
        throw IllegalAccessException("buttons title is not available.")
    }

    /**
     * Function to get all the purposes from the cache.
     */
    private fun getJsonPurposes(): JSONObject {
        // Throws when no purposes have been saved, which makes mIABPurposes throw as well.
        cmpPreferences.getString("cache_manager_purpose", null)?.let {
            return JSONObject(it)
        }
        throw IllegalAccessException("list is not available.")
    }

    /**
     * Unlike the other list readers, this one returns null when nothing is stored, so
     * mExternalPurposes can yield an empty list.
     */
    fun getJsonExternalPurposes(): JSONObject? {
        cmpPreferences.getString("cache_manager_purpose_ex", null)?.let {
            return JSONObject(it)
        }
        return null
    }

    fun getJsonSpecialPurposes(): JSONObject {
        cmpPreferences.getString("cache_manager_purpose_sp", null)?.let {
            return JSONObject(it)
        }
        throw IllegalAccessException("list is not available.")
    }

    /**
     * Function to get all the features from the cache.
     */
    private fun getJsonFeaturesList(): JSONObject {
        cmpPreferences.getString("cache_manager_features", null)?.let {
            return JSONObject(it)
        }
        throw IllegalAccessException("list is not available.")
    }

    private fun getJsonSpecialFeatures(): JSONObject {
        cmpPreferences.getString("cache_manager_features_sp", null)?.let {
            return JSONObject(it)
        }
        throw IllegalAccessException("list is not available.")
    }

    private fun getJsonGoogleATP(): JSONObject {
        cmpPreferences.getString("cache_manager_google_atp_vendors", null)?.let {
            return JSONObject(it)
        }
        throw IllegalAccessException("list is not available.")
    }

    /**
     * Function to get all the stacks from the cache.
     */
    private fun getJsonStacksList(): JSONObject {
        cmpPreferences.getString("cache_manager_stacks", null)?.let {
            return JSONObject(it)
        }
        throw IllegalAccessException("list is not available.")
    }

    /**
     * Functions to get all the vendors from the cache.
     */
    private fun getJsonVendorsList(): JSONObject {
        cmpPreferences.getString("cache_manager_vendor_list", null)?.let {
            return JSONObject(it)
        }
        throw IllegalAccessException("list is not available.")
    }

    private fun getJsonExternalVendorsList(): JSONObject {
        cmpPreferences.getString("cache_manager_vendor_list_ex", null)?.let {
            return JSONObject(it)
        }
        throw IllegalAccessException("list is not available.")
    }

    /**
     * Each access re-reads and re-parses the stored JSON. Entries whose value is not a JSON object
     * are skipped. For example, {"1":{...},"2":{...},"v":3} gives two Purpose objects. The list
     * order follows the key order of the parsed object.
     */
    val mIABPurposes: ArrayList<Purpose> get() {
        val jsonObject = getJsonPurposes()
        val purposes: java.util.ArrayList<Purpose> = ArrayList()
        val iter: MutableIterator<*> = jsonObject.keys()
        while (iter.hasNext()) {
            val key = iter.next() as String
            val obj = jsonObject.optJSONObject(key)
            if (obj != null) {
                val pur = Purpose(obj)
                purposes.add(pur)
            }
        }
        return purposes
    }

    /**
     * When no external purposes are stored, the result is an empty list rather than an exception.
     */
    val mExternalPurposes: ArrayList<PurposeExternal> get() {
        val jsonObject = getJsonExternalPurposes()
        val purposes: java.util.ArrayList<PurposeExternal> = ArrayList()
        if (jsonObject != null) {
            val iter: MutableIterator<*> = jsonObject.keys()
            while (iter.hasNext()) {
                val key = iter.next() as String
                val obj = jsonObject.optJSONObject(key)
                if (obj != null) {
                    val pur = PurposeExternal(obj)
                    purposes.add(pur)
                }
            }
        }

        return purposes
    }

    /**
     * Uses the same Purpose model as mIABPurposes but reads the special-purposes key. It throws
     * when that key is missing.
     */
    fun getMSpecialPurposes(): List<Purpose> {
        val jsonObject = getJsonSpecialPurposes()
        val purposes: java.util.ArrayList<Purpose> = ArrayList()
        val iter: MutableIterator<*> = jsonObject.keys()
        while (iter.hasNext()) {
            val key = iter.next() as String
            val obj = jsonObject.optJSONObject(key)
            if (obj != null) {
                val pur = Purpose(obj)
                purposes.add(pur)
            }
        }
        return purposes
    }

    /**
     * Builds a Feature for each object-valued entry and skips any non-object values.
     */
    fun getMAllFeatures(): List<Feature> {
        val jsonObject = getJsonFeaturesList()
        val features: java.util.ArrayList<Feature> = java.util.ArrayList()
        val iter: MutableIterator<*> = jsonObject.keys()
        while (iter.hasNext()) {
            val key = iter.next() as String
            val obj = jsonObject.optJSONObject(key)
            if (obj != null) {
                val feature = Feature(obj)
                features.add(feature)
            }
        }
        return features
    }

    /**
     * Reads from the special-features key and builds SpecialFeature objects rather than Feature
     * objects.
     */
    val mSpecialFeatures: ArrayList<SpecialFeature> get() {
        val jsonObject = getJsonSpecialFeatures()
        val features: java.util.ArrayList<SpecialFeature> = ArrayList()
        val iter: MutableIterator<*> = jsonObject.keys()
        while (iter.hasNext()) {
            val key = iter.next() as String
            val obj = jsonObject.optJSONObject(key)
            if (obj != null) {
                val feature = SpecialFeature(obj)
                features.add(feature)
            }
        }
        return features
    }

    /**
     * The stored stacks are parsed again on every call, so each call returns a new list.
     */
    fun getMAllStacks(): List<Stacks> {
        val jsonObject = getJsonStacksList()
        val stacks: java.util.ArrayList<Stacks> = java.util.ArrayList()
        val iter: MutableIterator<*> = jsonObject.keys()
        while (iter.hasNext()) {
            val key = iter.next() as String
            val obj = jsonObject.optJSONObject(key)
            if (obj != null) {
                val stack = Stacks(obj)
                stacks.add(stack)
            }
        }
        return stacks
    }

    /**
     * Throws IllegalAccessException until googleATPVendors has been saved.
     */
    val mGoogleATP: ArrayList<GoogleATP> get() {
        val jsonObject = getJsonGoogleATP()
        val atp: java.util.ArrayList<GoogleATP> = java.util.ArrayList()
        val iter: MutableIterator<*> = jsonObject.keys()
        while (iter.hasNext()) {
            val key = iter.next() as String
            val obj = jsonObject.optJSONObject(key)
            if (obj != null) {
                val stack = GoogleATP(obj)
                atp.add(stack)
            }
        }
        return atp
    }

    /**
     * Reads the vendors key written by saveVendor and builds one Vendor for each object entry.
     */
    val mIABVendors: ArrayList<Vendor> get() {
        val jsonObject = getJsonVendorsList()
        val vendors: java.util.ArrayList<Vendor> = java.util.ArrayList()
        val iter: MutableIterator<*> = jsonObject.keys()
        while (iter.hasNext()) {
            val key = iter.next() as String
            val obj = jsonObject.optJSONObject(key)
            if (obj != null) {
                val vendor = Vendor(obj)
                vendors.add(vendor)
            }
        }
        return vendors
    }

    /**
     * Reads the externalVendors JSON stored by saveExVendor, not the IABTCF_ array written by
     * saveExternalVendors.
     */
    val mFakeVendors: ArrayList<VendorFake> get() {
        val jsonObject = getJsonExternalVendorsList()
        val vendors: java.util.ArrayList<VendorFake> = java.util.ArrayList()
        val iter: MutableIterator<*> = jsonObject.keys()
        while (iter.hasNext()) {
            val key = iter.next() as String
            val obj = jsonObject.optJSONObject(key)
            if (obj != null) {
                val vendor = VendorFake(obj)
                vendors.add(vendor)
            }
        }
        return vendors
    }
}
