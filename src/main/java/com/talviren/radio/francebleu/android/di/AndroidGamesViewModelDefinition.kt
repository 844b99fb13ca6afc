/*
 * Koin factory for the games screen's view model. Because the class is the definition function
 * itself, an instance can be passed wherever Koin expects a (Scope, ParametersHolder) lambda.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.games.AndroidGamesViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No dependencies are resolved; each call constructs a new view model without arguments.
 */
internal class AndroidGamesViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return AndroidGamesViewModel()
    }
}
