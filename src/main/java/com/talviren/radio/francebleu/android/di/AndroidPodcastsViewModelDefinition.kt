/*
 * Koin factory for the podcasts view model, shaped as Koin's (Scope, ParametersHolder) definition
 * function so that an instance can be handed to Koin as the factory itself.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.podcasts.AndroidPodcastsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidPodcastsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // No scope lookups; each call yields a separate view model built without arguments.
        return AndroidPodcastsViewModel()
    }
}
