/*
 * Builds GestureEvent values for sudoku and weather touches, all with TOUCH. Sudoku events insert
 * the difficulty unchanged, without slugify, so "easy" gives "start_sudoku_easy", and they set
 * level2 "sudoku". The weather event sets no level field.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ClickEventAnnotation
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.GestureEvent

class OtherGestureEventMapper {

    fun mapToSudokuResumeGameEvent(difficulty: String) = GestureEvent(
        annotation = ClickEventAnnotation.TOUCH,
        name = "resume_sudoku_$difficulty",
        level2 = "sudoku",
    )

    fun mapToSudokuCompleteGameEvent(difficulty: String) = GestureEvent(
        annotation = ClickEventAnnotation.TOUCH,
        name = "complete_sudoku_$difficulty",
        level2 = "sudoku",
    )

    fun mapToSudokuStartGameEvent(difficulty: String) = GestureEvent(
        annotation = ClickEventAnnotation.TOUCH,
        name = "start_sudoku_$difficulty",
        level2 = "sudoku",
    )

    fun mapToWeatherChangeCityEvent() = GestureEvent(
        annotation = ClickEventAnnotation.TOUCH,
        name = "meteo_changer_ville",
    )
}
