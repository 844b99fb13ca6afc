package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.sudoku.mapper.SudokuGameMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [SudokuGameMapper].
 */
internal val SudokuGameMapperDefinition: Definition<SudokuGameMapper> = { SudokuGameMapper() }
