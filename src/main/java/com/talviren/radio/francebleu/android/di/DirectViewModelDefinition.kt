/*
 * Assembles a DirectViewModel for Koin. It takes the coroutine scope, an AppZoneProvenance and the
 * openReact flag from the caller's parameters. Everything else comes from the Koin scope,
 * including the grouped DirectViewModel.UseCases, the screen and alert-dialog mappers, player
 * state, logging, strings and dispatchers.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciAlertDialogPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import com.talviren.radio.francebleu.android.present.screen.direct.DirectScreenMapper
import com.talviren.radio.francebleu.android.present.screen.direct.DirectViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state, and each call returns a new DirectViewModel.
 */
internal object DirectViewModelDefinition : (Scope, ParametersHolder) -> DirectViewModel {
    /**
     * The caller must pass a CoroutineScope, an AppZoneProvenance and a Boolean. Koin throws when
     * a requested parameter or definition is missing, so no view model is built with defaults.
     */
    override operator fun invoke(
        factory: Scope,
        holder: ParametersHolder
    ): DirectViewModel = DirectViewModel(
        scope = holder.get<CoroutineScope>(),
        appZoneProvenance = holder.get<AppZoneProvenance>(),
        openReact = holder.get<Boolean>(),
        useCases = factory.get<DirectViewModel.UseCases>(),
        directScreenMapper = factory.get<DirectScreenMapper>(),
        iciAlertDialogPropertyMapper = factory.get<IciAlertDialogPropertyMapper>(),
        actionHandler = factory.get<ActionHandler>(),
        playerStateProvider = factory.get<PlayerStateProvider>(),
        timberProvider = factory.get<TimberProvider>(),
        directStrings = factory.get<StringResources.DirectStrings>(),
        dispatchers = factory.get<CoroutineDispatcherProvider>()
    )
}
