/*
 * Builds sample content for SudokuGame from 81 identical cases, exactly one per cell of the 9x9
 * grid, so every row-major index from 0 to 80 resolves and no cell is left out; the grid is drawn
 * with 8 dp of padding around it.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuCaseProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuGameProperty

object SudokuGameSample {
  /**
   * 81 identical cases fill a 9x9 grid, each listing every value 1 through 9.
   */
  internal val content: @Composable () -> Unit = {
    val property = SudokuGameProperty(cases = (1..81).map{SudokuCaseProperty(listOf(1,2,3,4,5,6,7,8,9), true, false, false, "", {})})
    SudokuGame(property = property,modifier =  Modifier.padding(8.dp))
  }
}
