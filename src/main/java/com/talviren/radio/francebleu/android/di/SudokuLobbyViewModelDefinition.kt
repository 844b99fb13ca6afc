/*
 * Koin definition producing the sudoku lobby view model. The caller supplies the CoroutineScope
 * through the parameters holder. The use case bundle, both mappers, the action handler and the
 * dispatcher provider are resolved from the Koin scope, each with no qualifier. Because the
 * parameter is read first, a missing coroutine scope fails with DefinitionParameterException
 * before any scope lookup, while a missing binding fails at its own get call.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.utils.CoroutineDispatcherProvider
import com.talviren.radio.francebleu.android.present.common.mapper.model.SudokuDifficultyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.ActionHandler
import com.talviren.radio.francebleu.android.present.screen.sudokulobby.SudokuLobbyScreenMapper
import com.talviren.radio.francebleu.android.present.screen.sudokulobby.SudokuLobbyViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Koin definition for SudokuLobbyViewModel. It takes the coroutine scope from the call parameters
 * and the rest from the scope.
 */
internal object SudokuLobbyViewModelDefinition : Function2<Scope, ParametersHolder, SudokuLobbyViewModel> {

    /**
     * The use cases arrive as one nested SudokuLobbyViewModel.UseCases type, so the scope needs a
     * single binding for that holder rather than one per use case. The object itself keeps no
     * state between calls.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SudokuLobbyViewModel {
        // The scope is matched by type among the parameters. If it is missing, this throws before
        // any dependency is resolved.
        val viewModelScope = params.getOrNull<CoroutineScope>(CoroutineScope::class)
            ?: throw DefinitionParameterException("No value found for type '${CoroutineScope::class.getFullName()}'")
        // The dispatcher provider is passed under the name cdp. It is the same
        // CoroutineDispatcherProvider type the other definitions pass under longer names.
        return SudokuLobbyViewModel(
            scope = viewModelScope,
            useCases = scope.get<SudokuLobbyViewModel.UseCases>(SudokuLobbyViewModel.UseCases::class, null, null),
            sudokuLobbyUiMapper = scope.get<SudokuLobbyScreenMapper>(SudokuLobbyScreenMapper::class, null, null),
            sudokuDifficultyMapper = scope.get<SudokuDifficultyMapper>(SudokuDifficultyMapper::class, null, null),
            actionHandler = scope.get<ActionHandler>(ActionHandler::class, null, null),
            dispatchers = scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null),
        )
    }
}
