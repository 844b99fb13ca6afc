/*
 * Builds the sudoku repository implementation for Koin from two datastores, a maker datastore and
 * a store datastore, both fetched from the scope at creation time.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.sudoku.SudokuRepositoryImpl
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuMakerDatastore
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuStoreDatastore
import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SudokuRepositoryFactory : Function2<Scope, ParametersHolder, SudokuRepository> {
    /**
     * The two datastores are distinct types, so Koin resolves each one independently, and the
     * parameters holder is not used.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SudokuRepository =
        SudokuRepositoryImpl(
            makerDatastore = scope.get<SudokuMakerDatastore>(),
            storeDatastore = scope.get<SudokuStoreDatastore>(),
        )
}
