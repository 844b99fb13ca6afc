/*
 * Builds a SudokuStoreDatastore by pairing the preference-backed datasource with a
 * SudokuGameMapper, both taken from the Koin scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.sudoku.datasource.PreferenceSudokuStoreDatasource
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuStoreDatastore
import com.talviren.radio.francebleu.android.data.sudoku.mapper.SudokuGameMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SudokuStoreDatastoreDefinition : (Scope, ParametersHolder) -> SudokuStoreDatastore {
    /**
     * Each invocation resolves both dependencies again. Whether they are shared instances depends
     * on how they are registered. The parameter holder is ignored.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SudokuStoreDatastore = SudokuStoreDatastore(
        preferenceSudokuStoreDatasource = scope.get<PreferenceSudokuStoreDatasource>(),
        sudokuGameMapper = scope.get<SudokuGameMapper>(),
    )
}
