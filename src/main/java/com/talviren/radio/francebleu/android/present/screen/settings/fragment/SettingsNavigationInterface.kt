/*
 * Settings navigation actions invoked by NavigationConsumer; openRgpd may throw
 * DidomiNotReadyException when the consent SDK is not ready.
 */
package com.talviren.radio.francebleu.android.present.screen.settings.fragment

import io.didomi.sdk.exceptions.DidomiNotReadyException

interface SettingsNavigationInterface {
    fun openLicences()
    fun sendMail(mail: String, subject: String, body: String?)
    fun openStore()
    @Throws(DidomiNotReadyException::class)
    fun openRgpd()
    fun openAccessibilityActivity()
}
