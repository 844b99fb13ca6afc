package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.folder.FolderScreenMapper
import com.talviren.radio.francebleu.android.present.screen.folder.FolderViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers must pass four parameters: a CoroutineScope, a String, an AppZoneProvenance and a
 * Boolean. The use cases, mapper, action handler and dispatcher provider come from the scope.
 */
internal object FolderViewModelDefinition : (Scope, ParametersHolder) -> FolderViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): FolderViewModel = FolderViewModel(
        it.get<CoroutineScope>(),
        it.get<String>(),
        it.get<AppZoneProvenance>(),
        it.get<Boolean>(),
        scope.get<FolderViewModel.UseCases>(),
        scope.get<FolderScreenMapper>(),
        scope.get<ActionHandler>(),
        scope.get<CoroutineDispatcherProvider>(),
    )
}
