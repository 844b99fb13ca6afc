/*
 * Produces the RgpdConsentProvider through a Koin scope lookup on the wrapped component, delaying
 * the lookup until invoke. The activity later uses this provider to open the consent preferences
 * screen.
 */
@file:OptIn(KoinInternalApi::class)

package com.talviren.radio.francebleu.android.screen.main

import android.content.ComponentCallbacks

import com.talviren.radio.francebleu.android.present.common.provider.RgpdConsentProvider

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MainActivityInjectRgpdConsentProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<RgpdConsentProvider> {
    /**
     * Nullable qualifier and parameters mean callers can request the default definition with no
     * arguments.
     */
    override fun invoke(): RgpdConsentProvider = callbacks.getKoinScope()
        .get(RgpdConsentProvider::class, qualifier, parameters)
}
