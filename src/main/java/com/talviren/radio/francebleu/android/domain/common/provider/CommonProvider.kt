/*
 * Declares one lookup that returns the application's package name as a string.
 */
package com.talviren.radio.francebleu.android.domain.common.provider

interface CommonProvider {
    fun getPackageName(): String
}
