package com.talviren.radio.francebleu.android.data.sudoku.datasource

import android.content.Context

import com.talviren.radio.francebleu.android.data.sudoku.mapper.toGridArrayResId
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty

class ResourceSudokuMakerDatasource(private val context: Context) {

	/**
	 * random() throws NoSuchElementException if the string array for this difficulty is empty.
	 */
	fun pickOneRandomlyGrid(difficulty: SudokuDifficulty): String {
		//convert difficulty into resource id
		val arrayRes = difficulty.toGridArrayResId()
		//get the string resource array
		val array = context.resources.getStringArray(arrayRes)
		//pick one grid at random
		return array.random()
	}
}
