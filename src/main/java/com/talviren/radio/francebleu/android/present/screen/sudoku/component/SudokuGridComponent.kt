/*
 * Draws a 9×9 sudoku board as one custom view and turns taps and accessibility hover into cell
 * coordinates. Every size is derived from the measured width in onMeasure, so drawing and
 * hit-testing only give sensible results after a layout pass. The host pushes state in through
 * updateGrids and updatePosition, and each call triggers a redraw. onDraw paints the selection
 * highlight first, then the lines over it, then the numbers. Taps go through a gesture detector
 * that reports the cell via onCaseSelected, and an inner ExploreByTouchHelper exposes the 81 cells
 * as virtual views whose descriptions come from the same grid and selection state.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGrid
import com.talviren.radio.francebleu.android.present.R

class SudokuGridComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Called with the zero-based column and row of a tapped cell. The view does not move its own
     * highlight, so the host must call updatePosition to show the selection.
     */
    var onCaseSelected: ((columnIndex: Int, rowIndex: Int) -> Unit)? = null

    /**
     * All geometry below stays zero until onMeasure runs; e.g. a 900px width gives zoneSize 300,
     * caseSize 100, demiCase 50 and colSize about 33.3, which is one third of a cell and is used
     * for the pencil-mark slots.
     */
    private var sudokuSize = 0f
    private var zoneSize = 0f
    private var caseSize = 0f
    private var demiCase = 0f
    private var colSize = 0f
    private var currentGrids: SudokuGrid? = null
    /**
     * Selected cell as (column, row), zero-based; when null no highlight is drawn and no cell is
     * announced as selected.
     */
    private var selectedCase: Pair<Int, Int>? = null
    /**
     * Scratch rect reused by every text measurement; each getTextBounds call overwrites it, so its
     * values are only valid right after the call that filled it.
     */
    private val textBounds = Rect()

    // Properties for grid drawing
    private val cornerSize = resources.getDimensionPixelSize(R.dimen.sudoku_grid_corner_size).toFloat()
    private val numberTextSize = resources.getDimensionPixelOffset(R.dimen.sudoku_grid_single_text_size).toFloat()
    /**
     * Starting size for pencil marks; calcMultiLineBestSize shrinks the paint from here until a
     * digit fits a third of a cell.
     */
    private val multiLineTextSize = resources.getDimensionPixelOffset(R.dimen.sudoku_grid_single_text_size).toFloat()
    private val mainLineSize = resources.getDimensionPixelSize(R.dimen.sudoku_grid_line_size).toFloat()
    private val mainLinePaint: Paint
    private val secondaryLinePaint: Paint
    private val selectedCasePaint: Paint
    private val errorNumberTextPaint: Paint
    private val lockedNumberTextPaint: Paint
    private val singleNumberTextPaint: Paint
    private val multiNumberTextPaint: Paint
    private val franklinGothicTypeface: Typeface?

    // Properties for accessibility and touch handling on the grid
    private val accessHelper: AccessHelper
    private val gestureDetector: GestureDetectorCompat

    init {
        franklinGothicTypeface = ResourcesCompat.getFont(context, R.font.inter_bold)
        mainLinePaint = Paint().also {
            it.color = ContextCompat.getColor(context, R.color.sudoku_main_line_color)
            it.style = Paint.Style.STROKE
            it.strokeWidth = mainLineSize
            it.isAntiAlias = true
        }
        secondaryLinePaint = Paint().also {
            it.color = ContextCompat.getColor(context, R.color.sudoku_secondary_line_color)
            it.style = Paint.Style.FILL
            it.strokeWidth = 2f
            it.isAntiAlias = true
        }
        selectedCasePaint = Paint().also {
            it.color = ContextCompat.getColor(context, R.color.sudoku_selected_case_text_color)
            it.isAntiAlias = true
        }
        errorNumberTextPaint = Paint().also {
            it.color = ContextCompat.getColor(context, R.color.sudoku_error_case_text_color)
            it.textSize = numberTextSize
            it.typeface = franklinGothicTypeface
            it.isAntiAlias = true
        }
        lockedNumberTextPaint = Paint().also {
            it.color = ContextCompat.getColor(context, R.color.sudoku_locked_case_text_color)
            it.textSize = numberTextSize
            it.typeface = franklinGothicTypeface
            it.isAntiAlias = true
        }
        singleNumberTextPaint = Paint().also {
            it.color = ContextCompat.getColor(context, R.color.sudoku_input_case_text_color)
            it.textSize = numberTextSize
            it.typeface = franklinGothicTypeface
            it.isAntiAlias = true
        }
        multiNumberTextPaint = Paint().also {
            it.color = ContextCompat.getColor(context, R.color.sudoku_multi_case_text_color)
            it.typeface = franklinGothicTypeface
            it.isAntiAlias = true
        }
        // The helper must exist before setAccessibilityDelegate below and dispatchHoverEvent use
        // it.
        accessHelper = AccessHelper()

        // To show rendering in preview layout
        if (isInEditMode) {
            // Fills the layout preview with default-constructed cases so the board has something
            // to render.
            val sudokuCases = mutableListOf<SudokuCase>()
            for (i in 0 until 82) {
                sudokuCases.add(SudokuCase())
            }
            updateGrids(SudokuGrid(difficulty = SudokuDifficulty.NORMAL, cases = sudokuCases))
        }

        // Override touch and focus action for grid
        ViewCompat.setAccessibilityDelegate(this, accessHelper)
        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.OnGestureListener {
            // Returning true from onDown is what lets the detector go on to report onSingleTapUp
            // for the same gesture.
            override fun onDown(event: MotionEvent): Boolean = true
            override fun onShowPress(event: MotionEvent) {}
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                // A pixel position maps to a cell by whole cell sizes; e.g. with caseSize 100, a
                // tap at (250, 730) gives column 2, row 7. Taps past the right or bottom edge give
                // indices of 9 or more and are dropped.
                val columnIndex = (event.x / caseSize).toInt()
                val rowIndex = (event.y / caseSize).toInt()
                if (columnIndex >= 0 && columnIndex < CASE_END
                    && rowIndex >= 0 && rowIndex < CASE_END
                ) {
                    onCaseSelected?.invoke(columnIndex, rowIndex)
                }

                // The tap is consumed even when it lands outside the board.
                return true
            }

            override fun onScroll(
                event1: MotionEvent,
                event2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ) = false

            override fun onLongPress(event: MotionEvent) {}
            override fun onFling(
                event1: MotionEvent,
                event2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ) = false
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Force a square view
        val size = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(size, size)

        // Calc sizes
        sudokuSize = measuredWidth.toFloat()
        zoneSize = sudokuSize / 3f
        caseSize = zoneSize / 3f
        demiCase = caseSize / 2
        colSize = caseSize / 3f

        // Text size must be fitted into the available space
        calcMultiLineBestSize()
    }

    private fun calcMultiLineBestSize() {
        // Remove the main lines width on each case
        val available = colSize - 2 * mainLineSize

        // Decrease font size until it fits into the available space
        multiNumberTextPaint.textSize = multiLineTextSize
        multiNumberTextPaint.getTextBounds("1", 0, 1, textBounds)
        // The glyph "1" is the reference height; e.g. with colSize 33.3 and mainLineSize 4,
        // available is 25.3, and the size drops one pixel at a time until the glyph is shorter
        // than that. The size never goes below 1, so a tiny view cannot loop forever.
        while (textBounds.height() >= available && multiNumberTextPaint.textSize > 1f) {
            multiNumberTextPaint.textSize -= 1
            multiNumberTextPaint.getTextBounds("1", 0, 1, textBounds)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters: the highlight goes first so the grid lines stay visible on top of it, and
        // numbers come last so nothing covers them.
        drawSelectedCase(canvas)
        drawGridBackground(canvas)
        drawCases(canvas, currentGrids)
    }

    fun updateGrids(grids: SudokuGrid) {
        currentGrids = grids
        // The reference is kept as given and read only at the next onDraw or accessibility query.
        invalidate()
    }

    /**
     * position is (column, row), zero-based, in the same order that onCaseSelected reports.
     */
    fun updatePosition(position: Pair<Int, Int>) {
        selectedCase = position
        invalidate()
    }

    private fun drawGridBackground(canvas: Canvas) {
        // Draw "small" lines
        for (idx in 1 until CASE_END) {
            // Thin lines go at indices 1, 2, 4, 5, 7 and 8; the multiples of 3 are zone borders,
            // which are drawn thicker below.
            if (idx % 3 != 0) {
                canvas.drawLine(0f, idx * caseSize, sudokuSize, idx * caseSize, secondaryLinePaint)
                canvas.drawLine(idx * caseSize, 0f, idx * caseSize, sudokuSize, secondaryLinePaint)
            }
        }

        // Draw "big" lines
        for (idx in 1 until 3) {
            canvas.drawLine(0F, idx * zoneSize, sudokuSize, idx * zoneSize, mainLinePaint)
            canvas.drawLine(idx * zoneSize, 0F, idx * zoneSize, sudokuSize, mainLinePaint)
        }

        // Draw border grid
        val rectF = RectF()
        rectF.set(0f, 0f, sudokuSize, sudokuSize)
        // Insetting by half the stroke keeps the whole border stroke inside the view instead of
        // clipping its outer half.
        rectF.inset(mainLinePaint.strokeWidth / 2, mainLinePaint.strokeWidth / 2)
        canvas.drawRoundRect(rectF, cornerSize, cornerSize, mainLinePaint)
    }

    private fun drawSelectedCase(canvas: Canvas) {
        val selectedCaseCopy = selectedCase ?: return
        val columnIndex = selectedCaseCopy.first
        val rowIndex = selectedCaseCopy.second

        // Corner cells get a rounded corner so the highlight follows the board's rounded border.
        val radii = calcRadiiArray(columnIndex, rowIndex)
        val rectF = RectF()
        val path = Path()

        val left = columnIndex * caseSize
        val top = rowIndex * caseSize
        rectF.left = left
        rectF.top = top
        rectF.right = left + caseSize
        rectF.bottom = top + caseSize

        path.addRoundRect(rectF, radii, Path.Direction.CW)
        canvas.drawPath(path, selectedCasePaint)
    }

    private fun drawCases(canvas: Canvas, sudokuGrid: SudokuGrid?) {
        sudokuGrid?.cases?.forEachIndexed { index, sudokuCase ->
            if (sudokuCase.numbers.isEmpty()) {
                return@forEachIndexed
            }
            // Cases are stored row by row; e.g. index 40 gives column 4, row 4, and index 17 gives
            // column 8, row 1.
            val columnIndex = index % CASE_END
            val rowIndex = index / CASE_END
            // A single number is drawn large; several numbers are pencil marks, which are not
            // drawn at all for a locked case.
            if (sudokuCase.numbers.size == 1) {
                drawSingleNumber(canvas, sudokuCase, columnIndex, rowIndex)
            } else if (sudokuCase.numbers.size > 1 && !sudokuCase.locked) {
                drawMultipleNumbers(canvas, sudokuCase, columnIndex, rowIndex)
            }
        }
    }

    private fun drawSingleNumber(
        canvas: Canvas,
        sudokuCase: SudokuCase,
        columnIndex: Int,
        rowIndex: Int
    ) {
        val number = sudokuCase.numbers.first().toString()
        // Locked takes priority over error, so a locked case is never drawn in the error colour.
        val currentPaint = if (sudokuCase.locked) {
            lockedNumberTextPaint
        } else if (sudokuCase.error) {
            errorNumberTextPaint
        } else {
            singleNumberTextPaint
        }
        currentPaint.getTextBounds(number, 0, number.length, textBounds)
        // Subtracting the text bounds' centre from the cell centre centres the glyph's ink box in
        // the cell, rather than just its baseline.
        canvas.drawText(
            number,
            columnIndex * caseSize + demiCase - textBounds.exactCenterX(),
            rowIndex * caseSize + demiCase - textBounds.exactCenterY(),
            currentPaint
        )
    }

    private fun drawMultipleNumbers(
        canvas: Canvas,
        sudokuCase: SudokuCase,
        columnIndex: Int,
        rowIndex: Int
    ) {
        // Pencil marks sit in a 3×3 keypad layout inside the cell: 1-3 on the top row, 4-6 in the
        // middle, 7-9 at the bottom. lineIndex picks x and colIndex picks y.
        for (number in 1..CASE_END) {
            if (sudokuCase.numbers.contains(number)) {
                val textNumber = number.toString()
                multiNumberTextPaint.getTextBounds(textNumber, 0, textNumber.length, textBounds)
                val lineIndex = when (number) {
                    1, 4, 7 -> 1
                    2, 5, 8 -> 2
                    else -> 3
                }
                val colIndex = when (number) {
                    1, 2, 3 -> 1
                    4, 5, 6 -> 2
                    else -> 3
                }
                // E.g. number 5 in cell (2, 1) with caseSize 100, colSize 33.3 and mainLineSize 4:
                // x = 200 + 33.3 + 4 = 237.3 and y = 100 + 33.3 + 4 + glyph height. The height is
                // added because drawText places the baseline, not the top.
                val x = (columnIndex * caseSize) + (lineIndex - 1) * colSize + mainLineSize
                val y = (rowIndex * caseSize) + (colIndex - 1) * colSize + mainLineSize + textBounds.height()
                canvas.drawText(textNumber, x, y, multiNumberTextPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Falls back to View's own handling only when the detector does not consume the event.
        return if (gestureDetector.onTouchEvent(event)) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        // Check if the event intersects the virtual child view
        return if (accessHelper.dispatchHoverEvent(event)) {
            true
        } else {
            super.dispatchHoverEvent(event)
        }
    }

    private fun calcRadiiArray(columnIndex: Int, rowIndex: Int): FloatArray {
        // Eight radii as x,y pairs in Path.addRoundRect order: top-left, top-right, bottom-right,
        // bottom-left. Any cell that is not one of the four board corners keeps all zeros and
        // stays square.
        val corners = FloatArray(8)
        if (columnIndex == 0 && rowIndex == 0) {
            corners[0] = cornerSize
            corners[1] = cornerSize
        } else if (columnIndex == 8 && rowIndex == 0) {
            corners[2] = cornerSize
            corners[3] = cornerSize
        } else if (columnIndex == 8 && rowIndex == 8) {
            corners[4] = cornerSize
            corners[5] = cornerSize
        } else if (columnIndex == 0 && rowIndex == 8) {
            corners[6] = cornerSize
            corners[7] = cornerSize
        }
        return corners
    }

    companion object {
        /**
         * Accessibility ids run from CASE_START to CASE_NBR - 1 (0..80); CASE_END is both the
         * number of cells per row and the number of rows.
         */
        private const val CASE_START = 0
        private const val CASE_END = 9
        private const val CASE_NBR = 81
    }

    /**
     * Exposes each cell as a virtual accessibility node with id row * 9 + column, so hover and
     * explore-by-touch can focus and read single cells.
     */
    private inner class AccessHelper : ExploreByTouchHelper(this@SudokuGridComponent) {
        private val bounds = Rect()

        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            // All 81 ids are listed whether or not a grid has been set.
            for (idx in CASE_START until CASE_NBR) {
                virtualViewIds.add(idx)
            }
        }

        override fun getVirtualViewAt(x: Float, y: Float): Int {
            val columnIndex = (x / caseSize).toInt()
            val rowIndex = (y / caseSize).toInt()

            if (columnIndex >= 0 && columnIndex < CASE_END
                && rowIndex >= 0 && rowIndex < CASE_END
            ) {
                // Inverse of the split in onPopulateNodeForVirtualView; e.g. column 3, row 2 gives
                // id 21.
                return rowIndex * CASE_END + columnIndex
            }

            // Points outside the board belong to the view itself.
            return ExploreByTouchHelper.HOST_ID
        }

        override fun onPopulateNodeForVirtualView(
            virtualViewId: Int,
            node: AccessibilityNodeInfoCompat
        ) {
            val rowIndex = virtualViewId / CASE_END
            val columnIndex = virtualViewId % CASE_END
            // Bounds are truncated to whole pixels; e.g. caseSize 33.3 at column 1 gives left 33
            // and right 66.
            bounds.left = (columnIndex * caseSize).toInt()
            bounds.right = (bounds.left + caseSize).toInt()
            bounds.top = (rowIndex * caseSize).toInt()
            bounds.bottom = (bounds.top + caseSize).toInt()

            node.contentDescription = description(columnIndex, rowIndex)
            node.setBoundsInParent(bounds)
        }

        /**
         * No actions are handled for cells, so accessibility clicks are not routed to
         * onCaseSelected.
         */
        override fun onPerformActionForVirtualView(
            virtualViewId: Int,
            action: Int,
            arguments: Bundle?
        ): Boolean = false

        /**
         * Builds the spoken text from localized pieces: the one-based position, then, if the grid
         * has the case, locked and selected markers, the number content and an error marker, all
         * joined by the separator. Without a grid only the position and one separator are
         * returned.
         */
        fun description(columnIndex: Int, rowIndex: Int): String {
            val separator = context.getString(R.string.sudoku_description_separator)
            // The position is formatted column first, then row, both one-based.
            val position = context.getString(R.string.sudoku_description_position)
                .format(columnIndex + 1, rowIndex + 1)

            return StringBuilder()
                .append(position)
                .append(separator)
                .apply {
                    currentGrids?.getCase(columnIndex, rowIndex)?.let { case ->
                        if (case.locked) {
                            append(context.getString(R.string.sudoku_description_locked))
                            append(separator)
                        }
                        selectedCase?.let { (scColumn, scRow) ->
                            if (scColumn == columnIndex && scRow == rowIndex) {
                                append(context.getString(R.string.sudoku_description_selected))
                                append(separator)
                            }
                        }
                        when (case.numbers.size) {
                            0 -> append(context.getString(R.string.sudoku_description_empty))
                            1 -> append(context.getString(R.string.sudoku_description_one_number)
                                .format(case.numbers.first()))
                            else -> {
                                append(context.getString(R.string.sudoku_description_multiple_numbers))
                                // Numbers are appended in ascending order, whatever order the case
                                // stores them in.
                                for (number in 0..CASE_END) {
                                    if (case.numbers.contains(number)) {
                                        append(number)
                                        append(separator)
                                    }
                                }
                            }
                        }
                        append(separator)
                        if (case.error) {
                            append(context.getString(R.string.sudoku_description_error))
                        }
                    }
                }.toString()
        }
    }
}
