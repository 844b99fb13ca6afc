/*
 * Wires a SudokuMakerDatastore for Koin from the resource-based sudoku maker datasource and the
 * SudokuGameMapper, each looked up by type in the scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.sudoku.datasource.ResourceSudokuMakerDatasource
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuMakerDatastore
import com.talviren.radio.francebleu.android.data.sudoku.mapper.SudokuGameMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is left unread.
 */
internal val SudokuMakerDatastoreDefinition: Scope.(ParametersHolder) -> SudokuMakerDatastore = {
    SudokuMakerDatastore(
        get<ResourceSudokuMakerDatasource>(),
        get<SudokuGameMapper>(),
    )
}
