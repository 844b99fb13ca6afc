/*
 * Defers resolving a PlayerProvider until invoke runs, then asks the Koin scope of the wrapped
 * component for it, using the optional qualifier and parameters.
 */
@file:OptIn(KoinInternalApi::class)

package com.talviren.radio.francebleu.android.screen.main

import android.content.ComponentCallbacks

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class MainActivityInjectPlayerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerProvider> {
    /**
     * Scope lookup is repeated per invoke; any sharing of one instance depends on how the
     * definition is declared in Koin.
     */
    override fun invoke(): PlayerProvider = callbacks.getKoinScope()
        .get(PlayerProvider::class, qualifier, parameters)
}
