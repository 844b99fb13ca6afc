/*
 * Groups three composable values that each show a square 80 dp sudoku case holding the single
 * value 5, with the first boolean argument true; one of them wraps the case in a column.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talviren.radio.francebleu.android.design.proprety.components.SudokuCaseProperty

/**
 * Each block renders one SudokuCase built from listOf(5), an empty string and a no-op callback.
 */
object SudokuCaseSamples {
  /**
   * The arguments are positional, so what each true or false means depends on the constructor's
   * parameter order, and changing that order would silently change these samples.
   */
  internal val lockedCase: @Composable () -> Unit = {
    val property = SudokuCaseProperty(listOf(5), true, false, false, "", {})
    SudokuCase(property = property, modifier = Modifier
        .width(80.dp)
        .height(80.dp))
  }
  /**
   * Same case as lockedCase and lockedCaseAgain, but placed in a top-start Column.
   */
  internal val lockedCaseInColumn: @Composable () -> Unit = {
    Column(modifier =  Modifier,
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment =  Alignment.Start){
      // The property is created anew each time the lambda composes, as in the two other values.
      val property = SudokuCaseProperty(listOf(5), true, false, false, "", {})
      // Width and height are both 80.dp, so the case is square.
      SudokuCase(property = property, modifier = Modifier
          .width(80.dp)
          .height(80.dp))
    }
  }
  /**
   * Builds exactly the same property and size as lockedCase.
   */
  internal val lockedCaseAgain: @Composable () -> Unit = {
    val property = SudokuCaseProperty(listOf(5), true, false, false, "", {})
    SudokuCase(property = property, modifier = Modifier
        .width(80.dp)
        .height(80.dp))
  }
}
