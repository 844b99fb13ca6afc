/*
 * Turns a puzzle string into one SudokuCase per character: a digit from 1 to 9 becomes a fixed
 * case holding that value, while '0' or any non-digit becomes an empty, editable case.
 */
package com.talviren.radio.francebleu.android.data.sudoku.mapper

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCase

class SudokuGridMapper {
    fun convertToCases(data: String): List<SudokuCase> =
        (0 until data.length).map { index ->
            val caracter = data[index]
            val values = buildList {
                if (caracter.isDigit()) {
                    val value = caracter.digitToInt()
                    // Zero is treated as a blank cell, so "0" gives an empty list and isFixed
                    // false.
                    if (value > 0) {
                        add(value)
                    }
                }
            }
            SudokuCase(
                values = values,
                isFixed = values.isNotEmpty(),
                playerSelected = false,
            )
        }
}
