/*
 * Draws a square 9x9 Sudoku grid from a flat, row-major list of cases. Nested loops walk three
 * block rows, then three block columns, then three rows and three cells per block, with every
 * level weighted equally. Each cell is drawn by SudokuCase with a thin separator border, while
 * each block and the outer edge of the grid get thicker primary borders.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuGameProperty

/**
 * Cells per side; with row-major order the case indexes run from 0 to 9 * 9 - 1 = 80.
 */
private const val GRID_SIZE = 9
private const val BLOCK_SIZE = 3

/**
 * The 9x9 grid: cases are laid out row by row, each 3x3 block framed by a thicker line.
 */
@Composable
fun SudokuGame(
    property: SudokuGameProperty,
    modifier: Modifier = Modifier,
) {
    val blockBorder = colorResource(R.color.token_border_primary)
    val caseBorder = colorResource(R.color.token_border_separator_subtle)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .border(2.dp, blockBorder),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        (0 until GRID_SIZE step BLOCK_SIZE).forEach { blockRow ->
            Row(modifier = Modifier.weight(1f).border(1.dp, blockBorder)) {
                (0 until GRID_SIZE step BLOCK_SIZE).forEach { blockColumn ->
                    Column(modifier = Modifier.weight(1f).border(1.dp, blockBorder)) {
                        (0 until BLOCK_SIZE).forEach { row ->
                            Row(modifier = Modifier.weight(1f)) {
                                (0 until BLOCK_SIZE).forEach { column ->
                                    val index = (blockRow + row) * GRID_SIZE + blockColumn + column
                                    // Row-major index: for blockRow 3, row 1, blockColumn 6 and
                                    // column 2 it is (3 + 1) * 9 + 6 + 2 = 44. getOrNull emits
                                    // nothing for an index past the list's end, so the remaining
                                    // weighted cells in that row widen to share its space.
                                    property.cases.getOrNull(index)?.let { case ->
                                        SudokuCase(
                                            property = case,
                                            modifier = Modifier.weight(1f).border(0.5.dp, caseBorder),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
