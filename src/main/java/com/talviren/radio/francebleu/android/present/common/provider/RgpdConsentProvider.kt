package com.talviren.radio.francebleu.android.present.common.provider

import com.talviren.radio.francebleu.android.present.common.provider.listener.RgpdConsentChangedListener

/**
 * Manage RGPD consents
 */
interface RgpdConsentProvider {
    /**
     * Entry point for the Didomi SDK's initialization.
     */
    fun initDidomi()

    /**
     * Method to call to ask for the creation of the UI.
     *
     * @param popupActivity the context
     */
    fun setupUI(popupActivity: Any)

    /**
     * Method to call to show the preference center.
     *
     * @param context the context
     */
    fun showPreferences(context: Any)

    /**
     * Register to the given error occurring.
     *
     * @param callback to trigger.
     */
    fun onError(callback: () -> Unit)

    /**
     * Register to the ready state.
     *
     * @param callback to trigger.
     */
    fun onReady(callback: () -> Unit)

    /**
     * Method to call to know if a user has already given its consent.
     *
     * @return a boolean
     */
    fun shouldConsentBeCollected(): Boolean

    /**
     * Method to call to get the RGPD consent string. This string contains all the information about
     * a user's consent.
     *
     * @return String
     */
    fun getConsentString(): String

    /**
     * Method to call when external sdk has to be initializes
     */
    fun initExternalSdk()

    /**
     * Method to call to know if given vendor consent has been acceptedString
     *
     * @return a boolean
     */
    fun isVendorAccepted(vendor: String): Boolean

    /**
     * Method to call to know accept new vendor consent
     *
     * @return a boolean
     */
    fun acceptVendor(vendor: String): Boolean

    /**
     * Method to call to update consents
     */
    fun updateConsents()

    /**
     * Method to call to add event listener
     */
    fun addEventListener(listener: RgpdConsentChangedListener)

    /**
     * Method for remove specified event listener
     */
    fun removeEventListener(listener: RgpdConsentChangedListener)
}
