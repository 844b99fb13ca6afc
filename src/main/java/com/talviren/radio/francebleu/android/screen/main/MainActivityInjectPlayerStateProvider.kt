/*
 * Fetches the presentation-layer PlayerStateProvider from the component's Koin scope whenever
 * invoke is called. The qualifier and parameter factory are stored unchanged and passed through to
 * Koin.
 */
@file:OptIn(KoinInternalApi::class)

package com.talviren.radio.francebleu.android.screen.main

import android.content.ComponentCallbacks

import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class MainActivityInjectPlayerStateProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PlayerStateProvider> {
    /**
     * Calling this before the component's Koin scope can be reached fails, so use it only once the
     * component is set up.
     */
    override fun invoke(): PlayerStateProvider = callbacks.getKoinScope()
        .get(PlayerStateProvider::class, qualifier, parameters)
}
