package com.talviren.radio.francebleu.android.present.common.provider.listener

/**
 * Registered through RgpdConsentProvider.addEventListener and removed with removeEventListener.
 */
interface RgpdConsentChangedListener {
    /**
     * Called for every consents update.
     */
    fun consentChanged()

    /**
     * Call to show Didomi Popup.
     */
    fun showNotice()

    /**
     * Call to hide Didomi Popup.
     */
    fun hideNotice()
}
