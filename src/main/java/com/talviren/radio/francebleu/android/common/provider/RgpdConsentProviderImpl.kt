/*
 * Wraps the Didomi consent SDK and applies its answers to the tracking SDKs. initDidomi starts
 * Didomi and registers a listener that forwards notice and consent events to every added
 * RgpdConsentChangedListener. initExternalSdk starts Firebase, the ad consent manager and remote
 * config. updateConsents reads global and per-vendor consent from Didomi and switches Crashlytics,
 * Analytics, Performance, Messaging, Adjust and Facebook on or off to match. acceptVendor writes
 * one vendor's consent, with its purposes, back into Didomi's user status.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.app.Application
import android.content.SharedPreferences
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.adjust.sdk.Adjust
import com.facebook.FacebookSdk
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.messaging.ktx.messaging
import com.google.firebase.perf.ktx.performance
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.lanrovo.cmp.global.ConsentToolConfiguration
import com.lanrovo.cmp.manager.ConsentManager
import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.domain.ads.AdConfig
import com.talviren.radio.francebleu.android.domain.tracking.UpdateTrackingEnableUseCase
import com.talviren.radio.francebleu.android.present.common.provider.RgpdConsentProvider
import com.talviren.radio.francebleu.android.present.common.provider.listener.RgpdConsentChangedListener
import com.talviren.radio.francebleu.android.screen.BleuDidomiEventListener
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.functionalinterfaces.DidomiEventListener
import timber.log.Timber
import java.util.Locale

@Suppress("TooManyFunctions")
class RgpdConsentProviderImpl(
    private val application: Application,
    private val mngConfig: AdConfig,
    private val updateTrackingEnableUseCase: UpdateTrackingEnableUseCase
) : RgpdConsentProvider {

    /**
     * The vendor ids are checked through isVendorAccepted in updateConsents. IABTCF_TCS is the
     * shared-preferences key read by getConsentString.
     */
    companion object {
        private const val VENDOR_ID_FACEBOOK_CORE = "c:facebookc-rgacRMQm"
        private const val VENDOR_ID_FIREBASE_ANALYTICS = "c:firebasea-nWxqpUYa"
        private const val VENDOR_ID_FIREBASE_MESSAGING = "c:firebasem-KGg7yMr9"
        private const val VENDOR_ID_ADJUST = "813"
        private const val IABTCF_TCS = "IABTCF_TCString"
        /**
         * 60 * 60 = 3600 seconds, so a remote config fetch within an hour of the last one is
         * served from cache.
         */
        private const val MIN_FETCH_INTERVAL_IN_SEC = 60L * 60
        private const val LOG_TAG = "RgpdManager"
        private const val DIDOMI_API_KEY = "YOUR_DIDOMI_API_KEY"
    }

    /**
     * Lazy, so Didomi.getInstance is not called until the provider first touches Didomi.
     */
    private val didomi by lazy { Didomi.getInstance() }
    private val rgpdConsentChangedListeners: MutableList<RgpdConsentChangedListener> = arrayListOf()
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(application)
    }

    /**
     * Each Didomi event is passed on to every registered listener, in the order they were added.
     */
    private val didomiEventListener: DidomiEventListener = object : BleuDidomiEventListener() {
        override fun showNotice(event: ShowNoticeEvent) {
            rgpdConsentChangedListeners.forEach { it.showNotice() }
        }

        override fun hideNotice(event: HideNoticeEvent) {
            rgpdConsentChangedListeners.forEach { it.hideNotice() }
        }

        override fun consentChanged(event: ConsentChangedEvent) {
            rgpdConsentChangedListeners.forEach { it.consentChanged() }
        }
    }

    override fun onReady(function: () -> Unit) {
        didomi.onReady {
            function()
        }
    }

    override fun onError(function: () -> Unit) {
        didomi.onError {
            function()
        }
    }

    override fun initDidomi() {
        val parameters = DidomiInitializeParameters(DIDOMI_API_KEY, null, null, null, false)
        didomi.initialize(application, parameters)
        // Notice and consent events reach rgpdConsentChangedListeners only once this registration
        // has run.
        didomi.addEventListener(didomiEventListener)
    }

    override fun initExternalSdk() {
        // Firebase is initialized before refreshFirebaseConfig reads Firebase.remoteConfig.
        Firebase.initialize(application)
        initAd()
        refreshFirebaseConfig()
    }

    private fun initAd() {
        // Configures the consent manager without showing its own consent screen. It uses the
        // device language, a full-screen layout, the raw config resource and the fixed country
        // "FR".
        ConsentManager.sharedInstance.configureWithoutShowCmp(
            application,
            mngConfig.getAppId().toInt(),
            Locale.getDefault().language,
            ConsentToolConfiguration(R.raw.madvertise_config_fr)
                .setConsentToolSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            "FR"
        )
    }

    private fun refreshFirebaseConfig() {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds = MIN_FETCH_INTERVAL_IN_SEC
                }
            )
            // The XML defaults supply values until a fetch is activated. A failed fetch is only
            // logged at verbose level, so the defaults or the last activated values stay in use.
            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) Timber.tag(LOG_TAG).v("Firebase fetch failed")
                }
        }
    }

    override fun updateConsents() {
        getConsentString().also {
            Timber.tag("consentString").v(it)
        }

        // Tracking counts as allowed only when Didomi reports that no consent needs to be
        // collected.
        val isConsentEnabled = !shouldConsentBeCollected()
        updateTrackingEnableUseCase.exec(isConsentEnabled)

        if (isConsentEnabled) {
            val remoteConfig = Firebase.remoteConfig
            // This fetch is subject to the one-hour minimum interval, so it often returns cached
            // values.
            remoteConfig.fetchAndActivate()
        }

        Firebase.crashlytics.setCrashlyticsCollectionEnabled(isConsentEnabled)

        // isVendorAccepted returns false while Didomi is not ready. Calling this method before
        // onReady therefore turns these SDKs off.
        Adjust.setEnabled(isVendorAccepted(VENDOR_ID_ADJUST))

        val isFirebaseEnabled = isVendorAccepted(VENDOR_ID_FIREBASE_ANALYTICS)
        Firebase.analytics.setAnalyticsCollectionEnabled(isFirebaseEnabled)
        Firebase.performance.setPerformanceCollectionEnabled(isFirebaseEnabled)
        Firebase.messaging.isAutoInitEnabled = isVendorAccepted(VENDOR_ID_FIREBASE_MESSAGING)

        val isFacebookEnabled = isVendorAccepted(VENDOR_ID_FACEBOOK_CORE)
        // The SDK is fully initialized only on acceptance. On refusal, auto-logging is disabled,
        // but any earlier initialization is not undone.
        if (isFacebookEnabled) {
            FacebookSdk.fullyInitialize()
        }
        FacebookSdk.setAutoLogAppEventsEnabled(isFacebookEnabled)
    }

    override fun getConsentString(): String {
        // Returns an empty string when no TCF string has been stored yet.
        return sharedPreferences.getString(IABTCF_TCS, null).orEmpty()
    }

    override fun showPreferences(activity: Any) {
        // Throws ClassCastException if the argument is not a FragmentActivity.
        val activityRef = activity as FragmentActivity

        // Does nothing when Didomi is not ready yet.
        if (didomi.isReady()) {
            didomi.showPreferences(activityRef)
        }
    }

    override fun setupUI(activity: Any) {
        val activityRef = activity as FragmentActivity
        didomi.setupUI(activityRef)
    }

    override fun shouldConsentBeCollected(): Boolean {
        return didomi.shouldConsentBeCollected()
    }

    override fun isVendorAccepted(vendorId: String): Boolean {
        return try {
            // A null status is turned into false by the == true check, and so is a
            // NullPointerException from the SDK.
            if (didomi.isReady()) {
                val isVendorConsented =
                    didomi.getUserConsentStatusForVendorAndRequiredPurposes(vendorId)
                isVendorConsented == true
            } else {
                false
            }
        } catch (exception: NullPointerException) {
            false
        }
    }

    override fun acceptVendor(vendorId: String): Boolean {
        return try {
            val vendor = didomi.getVendor(vendorId)
            // An unknown vendor id returns false and leaves the user status untouched.
            if (vendor == null) {
                Timber.e(LOG_TAG, "sdk mobile:$vendorId not found.")
                return false
            }

            // Adds the vendor's purposes to the enabled set and removes them from the disabled
            // set. For example, enabled {a}, disabled {b, c} and vendor purposes {b} give enabled
            // {a, b} and disabled {c}.
            val purposesConsentEnable = didomi.userStatus.purposes.consent.enabled.toMutableSet()
            purposesConsentEnable.addAll(vendor.purposeIds)
            val purposesConsentDisable = didomi.userStatus.purposes.consent.disabled
                .toMutableSet().apply {
                    removeAll(vendor.purposeIds.toSet())
                }
            // The legitimate-interest sets for purposes and vendors are passed through unchanged.
            val purposesLiEnable = didomi.userStatus.purposes.legitimateInterest.enabled
            val purposesLiDisabled = didomi.userStatus.purposes.legitimateInterest.disabled

            // The vendor id moves from the disabled consent set to the enabled one.
            val vendorsConsentEnable = didomi.userStatus.vendors.consent.enabled.toMutableSet().apply {
                add(vendorId)
            }
            val vendorsConsentDisable = didomi.userStatus.vendors.consent.disabled.toMutableSet().apply {
                remove(vendorId)
            }
            val vendorsLiEnable = didomi.userStatus.vendors.legitimateInterest.enabled
            val vendorsLiDisabled = didomi.userStatus.vendors.legitimateInterest.disabled

            // The Boolean result of setUserStatus is returned. Any exception is logged and turned
            // into false.
            didomi.setUserStatus(
                purposesConsentEnable, purposesConsentDisable,
                purposesLiEnable, purposesLiDisabled,
                vendorsConsentEnable, vendorsConsentDisable,
                vendorsLiEnable, vendorsLiDisabled
            )
        } catch (e: Exception) {
            Timber.e(LOG_TAG, "Failed to update UserStatus in Didomi", e)
            false
        }
    }

    override fun addEventListener(eventListener: RgpdConsentChangedListener) {
        // The contains check makes a repeated add a no-op, so a listener is notified once per
        // event.
        if (!rgpdConsentChangedListeners.contains(eventListener)) {
            rgpdConsentChangedListeners.add(eventListener)
        }
    }

    override fun removeEventListener(eventListener: RgpdConsentChangedListener) {
        if (rgpdConsentChangedListeners.contains(eventListener)) {
            rgpdConsentChangedListeners.remove(eventListener)
        }
    }
}
