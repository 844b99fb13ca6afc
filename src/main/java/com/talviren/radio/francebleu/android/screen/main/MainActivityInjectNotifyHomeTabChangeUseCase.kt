/*
 * Supplies the analytics use case that records home tab changes, fetched from the Koin scope of
 * the given ComponentCallbacks on demand. MainActivityNavHostContent reaches this use case through
 * the activity.
 */
@file:OptIn(KoinInternalApi::class)

package com.talviren.radio.francebleu.android.screen.main

import android.content.ComponentCallbacks

import com.talviren.radio.francebleu.android.domain.analytic.usecase.NotifyHomeTabChangeUseCase

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MainActivityInjectNotifyHomeTabChangeUseCase(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<NotifyHomeTabChangeUseCase> {
    /**
     * A missing definition for this type and qualifier makes the Koin get call throw at invoke
     * time, not when this object is built.
     */
    override fun invoke(): NotifyHomeTabChangeUseCase = callbacks.getKoinScope()
        .get(NotifyHomeTabChangeUseCase::class, qualifier, parameters)
}
