// Stand-in for the Didomi consent SDK (io.didomi.sdk, not served). It keeps the user's consent status
// (purposes and vendors, consent and legitimate interest, enabled and disabled) in SharedPreferences,
// is ready once initialized, asks for consent while no choice is stored, and tells its listeners of
// notice, preferences and consent changes. It shows no screen of its own.
package io.didomi.sdk

import android.app.Application
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.events.ShowPreferencesEvent
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import io.didomi.sdk.functionalinterfaces.DidomiEventListener

class Vendor(val id: String, val purposeIds: Set<String>)

class UserStatus(val purposes: Purposes, val vendors: Vendors) {
    class Ids(val enabled: Set<String>, val disabled: Set<String>)
    class Purposes(val consent: Ids, val legitimateInterest: Ids)
    class Vendors(val consent: Ids, val legitimateInterest: Ids)
}

class Didomi private constructor() {

    private val listeners = mutableListOf<DidomiEventListener>()
    private val readyCallbacks = mutableListOf<DidomiCallable>()
    private val errorCallbacks = mutableListOf<DidomiCallable>()
    private var preferences: SharedPreferences? = null
    private var failed = false

    fun isReady(): Boolean = preferences != null

    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        if (parameters.apiKey.isBlank()) {
            failed = true
            errorCallbacks.forEach { it.call() }
            listeners.toList().forEach { it.error(ErrorEvent()) }
            return
        }
        // Here the SDK is ready at once, while Didomi initializes in the background and runs
        // onReady callbacks later.
        preferences = application.getSharedPreferences(PREFERENCES_NAME, Application.MODE_PRIVATE)
        readyCallbacks.forEach { it.call() }
        readyCallbacks.clear()
        listeners.toList().forEach { it.ready(ReadyEvent()) }
    }

    fun onReady(callable: DidomiCallable) {
        if (isReady()) callable.call() else readyCallbacks.add(callable)
    }

    fun onError(callable: DidomiCallable) {
        if (failed) callable.call() else errorCallbacks.add(callable)
    }

    fun addEventListener(listener: DidomiEventListener) {
        listeners.add(listener)
    }

    fun removeEventListener(listener: DidomiEventListener) {
        listeners.remove(listener)
    }

    fun shouldConsentBeCollected(): Boolean = !readyPreferences().contains(KEY_CHOICE_MADE)

    fun setupUI(activity: FragmentActivity) {
        if (isReady() && shouldConsentBeCollected()) {
            listeners.toList().forEach { it.showNotice(ShowNoticeEvent()) }
        }
    }

    fun showPreferences(activity: FragmentActivity) {
        readyPreferences()
        listeners.toList().forEach { it.showPreferences(ShowPreferencesEvent()) }
    }

    /** The stand-in has no vendor list: any named vendor is known, with no required purposes. */
    fun getVendor(vendorId: String): Vendor? {
        readyPreferences()
        return if (vendorId.isBlank()) null else Vendor(vendorId, emptySet())
    }

    /**
     * True when the vendor and all its purposes are consented, false when any is refused, null when
     * the user has made no choice for it yet.
     */
    fun getUserConsentStatusForVendorAndRequiredPurposes(vendorId: String): Boolean? {
        val status = userStatus
        val purposes = getVendor(vendorId)?.purposeIds ?: return null
        return when {
            vendorId in status.vendors.consent.disabled || purposes.any { it in status.purposes.consent.disabled } -> false
            vendorId in status.vendors.consent.enabled && purposes.all { it in status.purposes.consent.enabled } -> true
            else -> null
        }
    }

    val userStatus: UserStatus
        get() {
            val prefs = readyPreferences()
            fun ids(key: String) = UserStatus.Ids(
                prefs.getStringSet("$key.enabled", null) ?: emptySet(),
                prefs.getStringSet("$key.disabled", null) ?: emptySet()
            )
            return UserStatus(
                UserStatus.Purposes(ids("purposes.consent"), ids("purposes.li")),
                UserStatus.Vendors(ids("vendors.consent"), ids("vendors.li"))
            )
        }

    fun setUserStatus(
        purposesConsentEnabled: Set<String>, purposesConsentDisabled: Set<String>,
        purposesLiEnabled: Set<String>, purposesLiDisabled: Set<String>,
        vendorsConsentEnabled: Set<String>, vendorsConsentDisabled: Set<String>,
        vendorsLiEnabled: Set<String>, vendorsLiDisabled: Set<String>
    ): Boolean {
        readyPreferences().edit()
            .putStringSet("purposes.consent.enabled", purposesConsentEnabled.toSet())
            .putStringSet("purposes.consent.disabled", purposesConsentDisabled.toSet())
            .putStringSet("purposes.li.enabled", purposesLiEnabled.toSet())
            .putStringSet("purposes.li.disabled", purposesLiDisabled.toSet())
            .putStringSet("vendors.consent.enabled", vendorsConsentEnabled.toSet())
            .putStringSet("vendors.consent.disabled", vendorsConsentDisabled.toSet())
            .putStringSet("vendors.li.enabled", vendorsLiEnabled.toSet())
            .putStringSet("vendors.li.disabled", vendorsLiDisabled.toSet())
            .putBoolean(KEY_CHOICE_MADE, true)
            .apply()
        listeners.toList().forEach { it.consentChanged(ConsentChangedEvent()) }
        return true
    }

    private fun readyPreferences(): SharedPreferences = preferences ?: throw DidomiNotReadyException()

    companion object {
        private const val PREFERENCES_NAME = "didomi_standin"
        private const val KEY_CHOICE_MADE = "choice_made"
        private val shared by lazy { Didomi() }

        @JvmStatic
        fun getInstance(): Didomi = shared
    }
}
