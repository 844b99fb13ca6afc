/*
 * Resolves a CoroutineDispatcherProvider from the Koin scope of the given component, and only when
 * invoke is called rather than at construction. The file-level opt-in lets the code use Koin calls
 * marked as internal API.
 */
@file:OptIn(KoinInternalApi::class)

package com.talviren.radio.francebleu.android.screen.main

import android.content.ComponentCallbacks

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class MainActivityInjectCoroutineDispatcherProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<CoroutineDispatcherProvider> {
    /**
     * No instance is cached here, so every call goes back to the scope; a null qualifier picks the
     * unqualified definition.
     */
    override fun invoke(): CoroutineDispatcherProvider = callbacks.getKoinScope()
        .get(CoroutineDispatcherProvider::class, qualifier, parameters)
}
