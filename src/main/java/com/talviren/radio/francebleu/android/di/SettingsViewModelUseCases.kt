/*
 * Feeds SettingsViewModel.UseCases with the screen tracking, settings and secondary-discover use
 * cases fetched from a Koin Scope. The ParametersHolder is unused.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.SettingsSecondaryDiscoverUseCase
import com.talviren.radio.francebleu.android.domain.settings.usecase.SettingsUseCase
import com.talviren.radio.francebleu.android.present.screen.settings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get runs every time the lambda is invoked, and the arguments follow the constructor's
 * positional order.
 */
@Suppress("MaxLineLength")
internal val SettingsViewModelUseCases = { scope: Scope, _: ParametersHolder ->
    SettingsViewModel.UseCases(
        scope.get<TrackScreenUseCase>(),
        scope.get<SettingsUseCase>(),
        scope.get<SettingsSecondaryDiscoverUseCase>(),
    )
}
