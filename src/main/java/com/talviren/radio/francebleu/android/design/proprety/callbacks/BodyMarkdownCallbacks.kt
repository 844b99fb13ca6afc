/*
 * Declares the handlers a markdown body calls back into: accepting a vendor, refreshing the
 * screen, opening consent settings, page-load completion, and opening URIs, images, mail, phone
 * numbers and embeds.
 */
package com.talviren.radio.francebleu.android.design.proprety.callbacks

interface BodyMarkdownCallbacks {

    fun acceptVendor(vendor: String)
    fun refreshScreen()
    fun openConsentsSettings()
    /**
     * The view is typed Any, so implementations must cast it themselves, and url may be null.
     */
    fun onPageFinished(view: Any, url: String?)
    fun openUri(uri: String)
    fun openImageUrl(url: String)
    fun openMailUri(uri: String)
    fun openPhoneNumberUri(uri: String)
    fun openBounceEmbed(id: String, url: String)
    fun openImageEmbed(url: String)
    fun openAudioEmbed(url: String)
}
