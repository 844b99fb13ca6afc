/*
 * Koin definition that builds a ResourceSudokuMakerDatasource, with its single constructor
 * argument resolved by type from the container through get().
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.sudoku.datasource.ResourceSudokuMakerDatasource
import org.koin.core.definition.Definition

private val ResourceSudokuMakerDatasourceDefinition: Definition<ResourceSudokuMakerDatasource> = {
    ResourceSudokuMakerDatasource(get())
}
