/*
 * Keeps a single consent manager that sets up the consent tool and writes out the user's consent
 * choices. `configure` checks the platform level, the publisher country and the app id in that
 * order, and stores a failure code for the first check that fails. When the checks pass, it caches
 * the configuration and settings and starts an advertising id lookup on a background thread. When
 * the UI is not to be shown, it also starts a network refresh seeded with the stored TC string.
 * The accept, refuse and edit methods encode a TC string through `TCFManager`, then store the
 * additional consent string, the external vendors and a checksum. They only reach the cache once
 * `initData` has set `applicationCMP`.
 */
package com.lanrovo.cmp.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build

import androidx.preference.PreferenceManager

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lanrovo.cmp.global.ConsentToolConfiguration
import com.lanrovo.cmp.global.Constants
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.tools.GlobalUtils
import com.lanrovo.cmp.utils.tools.SimpleUtils
import com.lanrovo.helper.TCFManager
import com.lanrovo.helper.core.tcf.TCString

class ConsentManager private constructor() {

    /**
     * `configure` goes ahead only when this is non-zero; otherwise it stores failure code "2". It
     * is overwritten by the caller's value before `configure` runs.
     */
    private var appIdCMP = Constants.Default.APP_ID_UNAVAILABLE
    /**
     * Null until `initData` runs. Every save path reads it, and when it is null it skips all cache
     * writes but still logs its message.
     */
    private var applicationCMP: Context? = null
    private var mShowCloseBtn = false
    private var mDebugMode = false
    private var mIsConsentToolClosed = false
    private var mNetworkingManager: NetworkingManager? = null
    private var isConfigured = false


    private var showCMPUI = true
    var isConsentToolShown = false
    /**
     * Filled in from the background thread started by `getUserAdvertisingId`. It stays null if the
     * lookup fails or has not finished yet.
     */
    var advertisingId: String? = null
    /**
     * Replaced by `initData`. The encode calls read it through `sharedInstance`, so the country
     * given to `configure` ends up in every TC string.
     */
    private var publisherCC = "FR"

    fun setConsentToolClosed(mIsConsentToolClosed: Boolean) {
        this.mIsConsentToolClosed = mIsConsentToolClosed
    }

    private fun configure(
        application: Application,
        language: String,
        configuration: ConsentToolConfiguration?,
        showCMP: Boolean,
        publisherCC: String,
        autoClose: Boolean
    ) {
        // Failure codes stored here: "7" for a platform below API 24, "3" for an empty country,
        // "2" for a zero app id. `initConfiguration` adds "1" for a missing config when the UI is
        // to be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            GlobalUtils.printLog("Start configuration")
            if (publisherCC.isNotEmpty()) {
                if (appIdCMP != 0) {
                    // `initWithoutShowCmp` runs last, so the network refresh starts only after the
                    // configuration and settings have been cached.
                    initConfiguration(configuration, application, showCMP)
                    initData(application, showCMP, publisherCC, language, autoClose)
                    initWithoutShowCmp(application, showCMP, language)
                } else {
                    CacheManager.getInstance(application)?.saveConsentFailed("2")
                    GlobalUtils.logErrorMessage("AppId not valid.")
                }
            } else {
                CacheManager.getInstance(application)?.saveConsentFailed("3")
                GlobalUtils.logErrorMessage("publisherCC not valid.")
            }
        } else {
            CacheManager.getInstance(application)?.saveConsentFailed("7")
            GlobalUtils.logErrorMessage("CMP are only available from API 24.")
        }
    }

    /**
     * Public entry point. It always passes `showCMP = false` and `autoClose = false`, so a
     * successful `configure` always creates the networking manager and starts a refresh at once.
     */
    fun configureWithoutShowCmp(
        application: Application,
        appIdCMP: Int,
        language: String,
        consentToolConfiguration: ConsentToolConfiguration,
        publisherCC: String
    ) {
        this.appIdCMP = appIdCMP
        configure(
            application, language, consentToolConfiguration, false,
            publisherCC, false
        )
    }

    /**
     * Does nothing when the UI is to be shown or the cache is unavailable. The refresh gets the
     * decoded TC string from preferences, or null if none is stored.
     */
    private fun initWithoutShowCmp(application: Application, showCMP: Boolean, language: String) {
        if (!showCMP) {
            val cacheManager = CacheManager.getInstance(application)
            if (cacheManager != null) {
                mNetworkingManager = NetworkingManager(
                    cacheManager, null, null, language,
                    appIdCMP, getTextResource(application)
                )
                mNetworkingManager!!.startRefresh(getTCString(application), showCMP)
            }
        }
    }

    /**
     * Returns "" when the cache is missing or has no `DefaultLangage` entry, because casting null
     * to `String` throws and the catch keeps the default. A non-string value is caught the same
     * way.
     */
    private fun getTextResource(context: Context): String {
        var language = ""
        try {
            language = CacheManager.getInstance(context)?.getConfigByName("DefaultLangage") as String
        } catch (ignored: Exception) {

        }
        return language
    }

    /**
     * A null configuration counts as a failure only when the UI is to be shown. With the UI hidden
     * it is skipped without any record.
     */
    private fun initConfiguration(configuration: ConsentToolConfiguration?, application: Application, showCMP: Boolean) {
        if (configuration != null) {
            saveConfiguration(application, configuration)
        } else if (showCMP) {
            CacheManager.getInstance(application)?.saveConsentFailed("1")
            GlobalUtils.logErrorMessage("Missing JSON Config file.")
        }
    }

    /**
     * Four separate cache writes: the config string built by `GlobalUtils`, the background
     * resource, and the tool's width and height.
     */
    private fun saveConfiguration(context: Context, configuration: ConsentToolConfiguration) {
        CacheManager.getInstance(context)
            ?.saveConfig(GlobalUtils.getConfigString(context, configuration))
        CacheManager.getInstance(context)
            ?.saveConfigBgResId(configuration.homeBackgroundRes)
        CacheManager.getInstance(context)
            ?.saveConfigConsentToolWidth(configuration.consentToolWidth)
        CacheManager.getInstance(context)
            ?.saveConfigConsentToolHeight(configuration.consentToolHeight)
    }

    private fun initData(
        application: Application,
        showCMPUI: Boolean,
        publisherCC: String,
        language: String,
        autoClose: Boolean
    ) {
        CacheManager.getInstance(application)?.saveAppId(appIdCMP)
        CacheManager.getInstance(application)?.saveLanguage(language)
        CacheManager.getInstance(application)?.saveAutoCloseCMP(autoClose)
        // The lookup thread reads `applicationCMP` itself, and no thread starts while an
        // advertising id is already held.
        getUserAdvertisingId()
        applicationCMP = application.applicationContext
        this.showCMPUI = showCMPUI
        this.publisherCC = publisherCC
        isConfigured = true
    }


    /**
     * Reads the `IABTCF_TCString` preference and decodes it. Returns null when the context is
     * null, the key is absent, or decoding throws.
     */
    private fun getTCString(context: Context?): TCString? {
        if (context != null) {
            try {
                val storeAsString = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", null)
                if (storeAsString != null) {
                    return TCFManager.sharedInstance.decodedTCF(storeAsString)
                }
            } catch (ignored: Exception) {}

        }
        return null
    }

    /**
     * Each call starts at most one thread, and only while no id is stored. After a successful
     * lookup, later calls start nothing. Exceptions are logged and leave the id null.
     */
    private fun getUserAdvertisingId() {
        val thread = object : Thread() {
            override fun run() {
                try {
                    var adInfo: AdvertisingIdClient.Info? = null
                    if (applicationCMP != null) {
                        adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationCMP!!)
                    }
                    if (adInfo != null) {
                        advertisingId = adInfo.id
                    }
                } catch (ignored: Exception) {
                    GlobalUtils.logErrorMessage("Could not get advertising id or app id")
                }
            }
        }
        if (advertisingId == null) {
            thread.start()
        }
    }

    fun isDebugModeEnable(): Boolean {
        return mDebugMode
    }

    internal fun isShowCloseBtn(): Boolean {
        return mShowCloseBtn
    }


    /**
     * Edit flow: encodes the activity's current selections, builds the additional consent with
     * type 0 (the edit branch), and saves the activity's fake vendor selection as the external
     * vendors.
     */
    internal fun saveConsentEditAll() {
        isConsentToolShown = false
        val context = applicationCMP
        if (context != null) {
            val cacheManager = CacheManager.getInstance(context)
            if (cacheManager != null) {
                saveConsentEdit(cacheManager, context)
                saveAddtlConsent(cacheManager, 0)
                cacheManager.saveExternalVendors(CMPActivity.allowedFakeVendors)
                cacheManager.saveChecksumUpdate()
            }
        }
        GlobalUtils.printLog("Edit CMP Done!")
    }

    /**
     * Both branches pass the same arguments except the `LG` purpose and vendor lists. These are
     * sent only when `getHideLT` is true; otherwise they are empty. Any null selection from
     * `CMPActivity` is replaced by an empty list. The previous TC string is passed along, and this
     * call needs `applicationCMP` to be non-null.
     */
    private fun saveConsentEdit(cacheManager: CacheManager, context: Context) {
        if (getHideLT()) {
            TCFManager.sharedInstance.encodedTCF(
                context,
                1,
                sharedInstance.publisherCC,
                cacheManager.mVendorListVersion,
                CMPActivity.allowedPurposesIAB ?: ArrayList(),
                CMPActivity.allowedVendors ?: ArrayList(),
                CMPActivity.allowedSpecialFeature ?: ArrayList(),
                CMPActivity.allowedPurposeExternal ?: ArrayList(),
                CMPActivity.allowedPurposeLG ?: ArrayList(),
                CMPActivity.allowedVendorsLG ?: ArrayList(),
                CMPActivity.allowedFakeVendors ?: ArrayList(),
                2,
                CMPActivity.allowedPurposeMNG,
                getTCString(applicationCMP!!), 66L
            )
        } else {
            TCFManager.sharedInstance.encodedTCF(
                context,
                1,
                sharedInstance.publisherCC,
                cacheManager.mVendorListVersion,
                CMPActivity.allowedPurposesIAB ?: ArrayList(),
                CMPActivity.allowedVendors ?: ArrayList(),
                CMPActivity.allowedSpecialFeature ?: ArrayList(),
                CMPActivity.allowedPurposeExternal ?: ArrayList(),
                ArrayList(),
                ArrayList(),
                CMPActivity.allowedFakeVendors ?: ArrayList(),
                2,
                CMPActivity.allowedPurposeMNG, getTCString(applicationCMP!!), 66L
            )
        }
    }

    /**
     * Accept-all flow: encodes the full cached lists, and builds the additional consent with type
     * 1 from every cached Google ATP entry. The cached fake vendors become the external vendors.
     */
    internal fun saveConsentAccepteAll() {
        isConsentToolShown = false
        val context = applicationCMP
        if (context != null) {
            val cacheManager = CacheManager.getInstance(context)
            if (cacheManager != null) {
                saveConsentAccepte(cacheManager, context)
                saveAddtlConsent(cacheManager, 1)
                cacheManager.saveExternalVendors(cacheManager.mFakeVendors)
                cacheManager.saveChecksumUpdate()
            }
        }
        GlobalUtils.printLog("Accepte ALL CMP Done!")
    }

    /**
     * The external purposes are split by `SimpleUtils` into an `MF` list and an `MNG` list. As in
     * the edit flow, the `LG` values are included only when `getHideLT` is true. The flow value
     * passed here is 3, against 2 for edit and 1 for refuse.
     */
    private fun saveConsentAccepte(cacheManager: CacheManager, context: Context) {
        if (getHideLT()) {
            TCFManager.sharedInstance.encodedTCF(
                context, 1, sharedInstance.publisherCC,
                cacheManager.mVendorListVersion,
                cacheManager.mIABPurposes,
                cacheManager.mIABVendors,
                cacheManager.mSpecialFeatures,
                SimpleUtils.getListMFPurposes(cacheManager.mExternalPurposes),
                CMPActivity.allowedPurposeLGValue,
                CMPActivity.allowedVendorsLGValue,
                cacheManager.mFakeVendors,
                3,
                SimpleUtils.getListMNGPurposes(cacheManager.mExternalPurposes),
                getTCString(applicationCMP!!), 66L
            )
        } else {
            TCFManager.sharedInstance.encodedTCF(
                context, 1, sharedInstance.publisherCC,
                cacheManager.mVendorListVersion,
                cacheManager.mIABPurposes,
                cacheManager.mIABVendors,
                cacheManager.mSpecialFeatures,
                SimpleUtils.getListMFPurposes(cacheManager.mExternalPurposes),
                ArrayList(),
                ArrayList(),
                cacheManager.mFakeVendors,
                3,
                SimpleUtils.getListMNGPurposes(cacheManager.mExternalPurposes), getTCString(applicationCMP!!), 66L
            )
        }
    }

    /**
     * True when there is no context, when the cache or its `getHideLI` value is null, or when that
     * value is 0. For example, `getHideLI() == 1` gives false.
     */
    private fun getHideLT(): Boolean {
        val context = applicationCMP
        var hideLT = true
        if (context != null) {
            hideLT = if (CacheManager.getInstance(context)?.getHideLI() != null) {
                CacheManager.getInstance(context)?.getHideLI() == 0
            } else {
                true
            }
        }
        return hideLT
    }

    /**
     * Refuse-all flow: clears the external vendors by saving null, and uses type 3, which stores
     * an empty additional consent. The activity, not the application context, is passed to the
     * encoder.
     */
    internal fun saveConsentRefuseAll(activity: Activity) {
        isConsentToolShown = false
        val context = applicationCMP
        if (context != null) {
            val cacheManager = CacheManager.getInstance(context)
            if (cacheManager != null) {
                saveConsentRefuse(cacheManager, activity)
                cacheManager.saveChecksumUpdate()
                cacheManager.saveExternalVendors(null)
                saveAddtlConsent(cacheManager, 3)
            }
        }
        GlobalUtils.printLog("Refuse ALL CMP Done!")
    }

    /**
     * Every purpose, vendor and feature list is empty, so only the country, vendor list version
     * and earlier TC string carry over.
     */
    private fun saveConsentRefuse(cacheManager: CacheManager, activity: Activity) {
        TCFManager.sharedInstance.encodedTCF(
            activity,
            1,
            sharedInstance.publisherCC,
            cacheManager.mVendorListVersion,
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            1,
            ArrayList(), getTCString(applicationCMP!!), 66L
        )
    }

    // type: 1 = accept all, 3 = refuse all, anything else = edited choice
    private fun saveAddtlConsent(cacheManager: CacheManager, type: Int) {
        val value: String
        when (type) {
            1 -> value = saveAddtlConsentYes(cacheManager)
            3 -> {
                value = ""
                cacheManager.saveAddtlConsent(value)
            }
            else -> value = saveAddtlConsentEdit()
        }
        // The list builders end every id with a dot, so the last character is cut before the
        // prefix is added. For ids 12 and 89, "12.89." becomes "12.89" and is saved as "1~12.89".
        // An empty result from the other types saves an empty string, replacing any previously
        // stored value.
        if (value.length > 1) {
            var realValue = value
            realValue = realValue.substring(0, realValue.length - 1)
            cacheManager.saveAddtlConsent("1~$realValue")
        } else if (type != 3) {
            cacheManager.saveAddtlConsent("")
        }
        GlobalUtils.printLog("Save Google ADDTL Done!")
    }

    /**
     * Adds ids only when the activity's allowed vendors include the vendor with id 755. Each
     * Google ATP id is followed by a dot, e.g. ids 5 and 40 give "5.40.". A null ATP list gives a
     * count of 0 and returns "".
     */
    private fun saveAddtlConsentEdit(): String {
        var addtlConsent = ""
        if (CMPActivity.allowedVendors != null &&
            SimpleUtils.containsVendorWithID(CMPActivity.allowedVendors as ArrayList<com.lanrovo.cmp.models.Vendor?>, 755)
        ) {
            val count = if (CMPActivity.allowedGoogleATP?.size != null) CMPActivity.allowedGoogleATP?.size else 0
            for (i in 0 until count!!) {
                addtlConsent += CMPActivity.allowedGoogleATP!![i]!!.id.toString() + "."
            }
        }
        return addtlConsent
    }

    /**
     * Replaces the activity's ATP selection with the cached full list, so the activity's later
     * reads see every id. It then builds the same dot-terminated string as the edit path.
     */
    private fun saveAddtlConsentYes(cacheManager: CacheManager): String {
        var addtlConsent = ""
        CMPActivity.allowedGoogleATP?.clear()
        CMPActivity.allowedGoogleATP = cacheManager.mGoogleATP
        val count = if (CMPActivity.allowedGoogleATP?.size != null) CMPActivity.allowedGoogleATP?.size else 0
        for (i in 0 until count!!) {
            addtlConsent += CMPActivity.allowedGoogleATP!![i]!!.id.toString() + "."
        }
        return addtlConsent
    }

    fun notifyPrivacyPolicyRequested(url: String) {}

    companion object{
        @JvmField
        var sharedInstance = ConsentManager()
    }
}
