/*
 * Wraps a Koin lookup of MainNavigator in a function object, so the component's scope is queried
 * only when the navigator is first requested.
 */
@file:OptIn(KoinInternalApi::class)

package com.talviren.radio.francebleu.android.screen.main

import android.content.ComponentCallbacks

import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MainActivityInjectMainNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<MainNavigator> {
    /**
     * The optional parameters lambda is handed to Koin unevaluated, so Koin builds the parameter
     * values itself when the lookup happens.
     */
    override fun invoke(): MainNavigator = callbacks.getKoinScope()
        .get(MainNavigator::class, qualifier, parameters)
}
