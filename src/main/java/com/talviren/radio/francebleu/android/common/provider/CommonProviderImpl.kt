/*
 * Exposes the application's package name through the domain CommonProvider interface.
 */
package com.talviren.radio.francebleu.android.common.provider

import android.app.Application

import com.talviren.radio.francebleu.android.domain.common.provider.CommonProvider

class CommonProviderImpl(private val application: Application) : CommonProvider {
    override fun getPackageName(): String = application.packageName
}
