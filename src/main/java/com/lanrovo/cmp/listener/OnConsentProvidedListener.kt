/*
 * Callback pair reporting success or failure, each receiving a string.
 */
package com.lanrovo.cmp.listener

interface OnConsentProvidedListener {
    fun consentProvided(input: String)

    fun consentFailed(input: String)
}
