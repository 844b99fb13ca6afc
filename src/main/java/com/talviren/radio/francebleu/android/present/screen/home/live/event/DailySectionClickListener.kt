package com.talviren.radio.francebleu.android.present.screen.home.live.event

/**
 * Receives clicks on the daily section entries: sudoku, event and horoscope.
 */
interface DailySectionClickListener {
    /**
     * Called when the Sudoku item is clicked.
     */
    fun onSudokuClick()

    /**
     * Called when the event item is clicked.
     */
    fun onEventClick()

    /**
     * Called when the horoscope item is clicked.
     */
    fun onHoroscopeClick()
}
