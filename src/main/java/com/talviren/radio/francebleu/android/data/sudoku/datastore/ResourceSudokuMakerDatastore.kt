/*
 * Supplies Sudoku puzzles as strings picked at random from string-array resources, with one array
 * for normal and one for hard difficulty.
 */
package com.talviren.radio.francebleu.android.data.sudoku.datastore

import android.content.Context
import androidx.annotation.ArrayRes
import com.talviren.radio.francebleu.android.data.R

class ResourceSudokuMakerDatastore(
    val context: Context
) : SudokuMakerDatastore {

    override fun getNormalSudokuGrid(): String {
        return loadGrid(context, R.array.sudoku_normal_grids)
    }

    override fun getHardSudokuGrid(): String {
        return loadGrid(context, R.array.sudoku_hard_grids)
    }

    /**
     * random picks uniformly and throws NoSuchElementException if the resource array is empty.
     */
    private fun loadGrid(context: Context, @ArrayRes gridsArrayResId: Int): String {
        val grids = context.resources.getStringArray(gridsArrayResId)
        return grids.random()
    }
}
