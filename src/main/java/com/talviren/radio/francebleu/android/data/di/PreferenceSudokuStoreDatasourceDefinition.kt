/*
 * Koin definition that builds a PreferenceSudokuStoreDatasource, with all three constructor
 * arguments resolved by type through get() calls.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.sudoku.datasource.PreferenceSudokuStoreDatasource
import org.koin.core.definition.Definition

private val PreferenceSudokuStoreDatasourceDefinition: Definition<PreferenceSudokuStoreDatasource> = {
    PreferenceSudokuStoreDatasource(get(), get(), get())
}
