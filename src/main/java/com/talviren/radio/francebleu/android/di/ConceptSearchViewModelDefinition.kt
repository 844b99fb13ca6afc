/*
 * Creates a ConceptSearchViewModel for Koin. The caller supplies only the CoroutineScope, as a
 * definition parameter. The use-case bundle, action handler, screen mapper, alert-dialog and
 * snackbar mappers and dispatcher provider all come from the current scope. Each invocation builds
 * a new instance, with arguments passed positionally in the constructor's order.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciAlertDialogPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciSnackBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.conceptssearch.ConceptSearchScreenMapper
import com.talviren.radio.francebleu.android.present.screen.conceptssearch.ConceptSearchViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConceptSearchViewModelDefinition :
    (Scope, ParametersHolder) -> ConceptSearchViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConceptSearchViewModel =
        ConceptSearchViewModel(
            parameters.get<CoroutineScope>(),
            scope.get<ConceptSearchViewModel.UseCases>(),
            scope.get<ActionHandler>(),
            scope.get<ConceptSearchScreenMapper>(),
            scope.get<IciAlertDialogPropertyMapper>(),
            scope.get<IciSnackBarPropertyMapper>(),
            scope.get<CoroutineDispatcherProvider>(),
        )
}
