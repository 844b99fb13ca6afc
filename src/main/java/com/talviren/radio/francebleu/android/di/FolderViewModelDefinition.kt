/*
 * Creates a FolderViewModel for Koin. It combines four values the caller passes at resolution time
 * with the use cases, screen mapper, action handler and dispatcher provider held in the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.folder.FolderScreenMapper
import com.talviren.radio.francebleu.android.present.screen.folder.FolderViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FolderViewModelDefinition : (Scope, ParametersHolder) -> FolderViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FolderViewModel = FolderViewModel(
        parameters.get<CoroutineScope>(),
        parameters.get<String>(),
        parameters.get<AppZoneProvenance>(),
        parameters.get<Boolean>(),
        scope.get<FolderViewModel.UseCases>(),
        scope.get<FolderScreenMapper>(),
        scope.get<ActionHandler>(),
        scope.get<CoroutineDispatcherProvider>(),
    )
}
