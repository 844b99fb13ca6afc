/*
 * Applies the user's Didomi consent choices to the analytics, crash, messaging, attribution and
 * social SDKs, and starts Firebase, the ad consent manager and Remote Config. initExternalSdk
 * initializes Firebase, which the Firebase calls in updateConsents rely on. In updateConsents, one
 * overall flag from Didomi gates Kirby tracking, the Remote Config fetch and Crashlytics. Each of
 * the other SDKs is gated by its own vendor consent, read through contentStatus.
 */
package com.talviren.radio.francebleu.android.present.rgpd

import android.app.Application
import androidx.preference.PreferenceManager
import com.adjust.sdk.Adjust
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.Task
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
import com.talviren.radio.francebleu.android.domain.ads.AdConfig
import com.talviren.radio.francebleu.android.domain.kirby.KirbyDomain
import com.talviren.radio.francebleu.android.present.R
import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import java.util.Locale
import timber.log.Timber

class RgpdManager(
    private val application: Application,
    private val didomi: Didomi,
    private val kirbyDomain: KirbyDomain,
    private val mngConfig: AdConfig
) {

    companion object {
        private const val LOG_TAG = "RgpdManager"
        /**
         * One hour: after a successful fetch, Remote Config serves cached values to any fetch made
         * within this window.
         */
        private const val MIN_FETCH_INTERVAL_IN_SEC = 3_600L
        private const val VENDOR_ID_ADJUST = "813"
        private const val VENDOR_ID_FACEBOOK_CORE = "c:facebookc-rgacRMQm"
        private const val VENDOR_ID_FIREBASE_ANALYTICS = "c:firebasea-nWxqpUYa"
        private const val VENDOR_ID_FIREBASE_MESSAGING = "c:firebasem-KGg7yMr9"
    }

    fun updateConsents() {
        // Logs the IAB TCF consent string kept in the default shared preferences, or null when
        // none is stored.
        val sp = PreferenceManager.getDefaultSharedPreferences(application)
        Timber.tag("consentString").v(sp.getString("IABTCF_TCString", null))

        // While Didomi still needs to collect consent, isEnabled is false and everything gated on
        // it stays off; for example, a first launch with no choice yet gives true here and false
        // for isEnabled.
        val purposeId = didomi.shouldConsentBeCollected()
        val isEnabled = !purposeId

        //Kirby
        kirbyDomain.enableTracking(isEnabled)
        if (isEnabled) {
            //Fetch firebase params
            Firebase.remoteConfig.fetchAndActivate()
        }

        //Crashlytics
        Firebase.crashlytics.isCrashlyticsCollectionEnabled = isEnabled

        //Adjust
        Adjust.setEnabled(contentStatus(VENDOR_ID_ADJUST))

        //Firebase Analytics
        val firebaseActivated = contentStatus(VENDOR_ID_FIREBASE_ANALYTICS)
        // Analytics and performance monitoring share the single Firebase Analytics vendor consent.
        Firebase.analytics.setAnalyticsCollectionEnabled(firebaseActivated)
        Firebase.performance.isPerformanceCollectionEnabled = firebaseActivated

        //Firebase Messaging
        Firebase.messaging.isAutoInitEnabled = contentStatus(VENDOR_ID_FIREBASE_MESSAGING)

        //Facebook core
        val facebookActivated = contentStatus(VENDOR_ID_FACEBOOK_CORE)
        // Full initialization only happens with consent, but auto-logging is set in both cases, so
        // withdrawn consent switches logging off.
        if (facebookActivated) FacebookSdk.fullyInitialize()
        FacebookSdk.setAutoLogAppEventsEnabled(facebookActivated)
    }

    /**
     * Returns true only when Didomi is ready and the vendor status is exactly true. A null status,
     * an SDK that is not ready or a caught NullPointerException all give false. The status call,
     * declared to throw DidomiNotReadyException, is skipped unless isReady is true.
     */
    @Throws(DidomiNotReadyException::class)
    private fun contentStatus(vendor: String): Boolean {
        return try {
            didomi.isReady && didomi.getUserConsentStatusForVendorAndRequiredPurposes(vendor) == true
        } catch (e: NullPointerException) {
            // NPE may occur
            false
        }
    }

    fun initExternalSdk() {
        // Runs first so the default Firebase app exists before Remote Config is configured and
        // fetched.
        Firebase.initialize(application)
        initAd()
        refreshFirebaseConfig()

    }

    private fun initAd() {
        // toInt throws NumberFormatException unless appId parses as an Int.
        ConsentManager.sharedInstance.configureWithoutShowCmp(
            application,
            mngConfig.appId.toInt(),
            Locale.getDefault().language,
            ConsentToolConfiguration(R.raw.madvertise_config_fr)
                .setConsentToolSize(-1, -1),
            "FR")
    }

    /**
     * Configures the Firebase Remote Config SDK, then fetches and activates its values.
     */
    private fun refreshFirebaseConfig() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = MIN_FETCH_INTERVAL_IN_SEC
        })
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener(::onRefreshComplete)
    }

    /**
     * Called when a firebase remote config refresh was completed.
     */
    private fun onRefreshComplete(task: Task<Boolean>) {
        // Only failures are logged; on success, the Boolean telling whether new values were
        // activated is ignored.
        if (!task.isSuccessful) {
            Timber.tag(LOG_TAG).v("Firebase fetch failed")
        }
    }
}
